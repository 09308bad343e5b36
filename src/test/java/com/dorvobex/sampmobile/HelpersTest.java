/*
 * Robolectric tests for two helpers. One is UpdateHelper's check of the installed game's version
 * against a required one, using a fake package installed through the shadow package manager. The
 * other is SharedPreferencesHelper's stored cart and its total.
 */
package com.dorvobex.sampmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.dorvobex.sampmobile.Activities.StoreActivity;
import com.dorvobex.sampmobile.Helpers.SharedPreferencesHelper;
import com.dorvobex.sampmobile.Helpers.UpdateHelper;
import com.dorvobex.sampmobile.Utils.StoreProduct;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest{
    private final Activity activity = Robolectric.setupActivity(StoreActivity.class);

    @Test
    public void gameIsOutdatedOnlyWhenInstalledBelow127AndAVersionIsAsked(){
        // With no game package installed yet, the check reports the game as up to date.
        assertTrue(new UpdateHelper(activity, "1.27").gtaIsUpdated());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.sampmobile.game";
        game.versionName = "1.26";
        shadowOf(activity.getPackageManager()).installPackage(game);

        assertFalse(new UpdateHelper(activity, "1.27").gtaIsUpdated());
        // A null required version makes any installed version count as up to date.
        assertTrue(new UpdateHelper(activity, null).gtaIsUpdated());

        game.versionName = "1.100";
        shadowOf(activity.getPackageManager()).installPackage(game);
        // 1.100 passes against 1.27, so the parts are compared as numbers; compared as text, 1.100
        // would sort first. 1.27.1 also passes, being above 1.27.
        assertTrue(new UpdateHelper(activity, "1.27").gtaIsUpdated());
        game.versionName = "1.27.1";
        shadowOf(activity.getPackageManager()).installPackage(game);
        assertTrue(new UpdateHelper(activity, "1.27").gtaIsUpdated());
    }

    @Test
    public void cartKeepsItsProductsAndTotalUntilCleaned(){
        SharedPreferencesHelper cart = new SharedPreferencesHelper(activity);
        cart.setProducts(new ArrayList<>(Arrays.asList(
                new StoreProduct("VIP", 10.5, null), new StoreProduct("1000 Coins", 5.0, "thumb"))));

        // A second helper instance sees the same products, so the cart lives in the preferences,
        // not in the object.
        ArrayList<StoreProduct> products = new SharedPreferencesHelper(activity).getProducts();
        assertEquals(2, products.size());
        assertEquals("1000 Coins", products.get(1).getTitle());
        // The total is the sum of the prices: 10.5 + 5.0 = 15.5.
        assertEquals(15.5, cart.getTotalPrice(), 0.001);

        cart.cleanData("products");
        assertTrue(cart.getProducts().isEmpty());
        assertEquals(0.0, cart.getTotalPrice(), 0.0);
    }
}
