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

    private String getAppVersion(String appName){
        try{
            PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(appName, 0);
            return packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e){
            // null means the package is not installed.
            return null;
        }
    }

    /**
     * Returns false only when the game is installed, gtaVersion is non-null and its versionName is
     * below 1.27. A versionName such as "1.27.1" throws NumberFormatException.
     */
    public boolean gtaIsUpdated(){
        String appVersion = getAppVersion("com.sampmobile.game");
        if(appVersion != null) {
            float appVersionFloat = Float.parseFloat(appVersion);

            if(gtaVersion != null && appVersionFloat < 1.27f){
                return false;
            }
        }
        return true;
    }
}
