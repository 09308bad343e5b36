/*
 * Checks the installed com.sampmobile.game package's versionName against a fixed minimum of 1.27
 * through the package manager; the gtaVersion passed to the constructor is only tested for null.
 */
package com.dorvobex.sampmobile.Helpers;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpdateHelper{
    private Activity activity;
    private String gtaVersion;

    public UpdateHelper(Activity activity, String gtaVersion){
        this.activity = activity;
        this.gtaVersion = gtaVersion;
    }

    /**
     * Returns null when the package is not installed, which gtaIsUpdated treats as up to date.
     */
    private String getAppVersion(String appName){
        try{
            PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(appName, 0);
            return packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e){
            return null;
        }
    }

    /**
     * Returns false only when the game is installed, gtaVersion is non-null and its versionName is
     * below 1.27, comparing its major and minor numbers.
     */
    public boolean gtaIsUpdated(){
        String appVersion = getAppVersion("com.sampmobile.game");
        if(appVersion != null) {
            // E.g. "1.08" splits into 1 and 8, below 27, so false; "2" alone gives minor 0. Parts
            // that are not plain integers, such as "1.27b", throw NumberFormatException.
            String[] appVersionParts = appVersion.split("\\.");
            int appVersionMajor = Integer.parseInt(appVersionParts[0]);
            int appVersionMinor = appVersionParts.length > 1 ? Integer.parseInt(appVersionParts[1]) : 0;

            if(gtaVersion != null && (appVersionMajor < 1 || appVersionMajor == 1 && appVersionMinor < 27)){
                return false;
            }
        }
        return true;
    }
}
