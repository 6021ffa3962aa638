/*
 * Robolectric tests of the launch screen. The launch helper checks that the package's launch
 * intent names BirthdaySplashActivity and builds the activity from that intent. Each test then
 * drives one feature: start-up state in BirthdayMyApplication, the Rate and More buttons' intents,
 * the storage permission request and its results, back presses with the interstitial, and the
 * Start button with the StartApp ad. Ads count as ready after loadAd and are used up when shown,
 * so a flip in readiness shows that an ad was shown.
 */
package com.norlatix.birthday.gif;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start, and the splash screen as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static BirthdaySplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher entry points at another activity, so every test starts where
        // a user would.
        assertEquals(BirthdaySplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BirthdaySplashActivity.class, intent).setup().get();
    }

    @Test
    public void appStartsOnTheSplashWithItsButtons() {
        BirthdaySplashActivity splash = launch();
        // The application object must set its shared static fields before any activity runs: the
        // app context, a handler on the main looper, the display density and the screen size
        // filled in during splash start-up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BirthdayMyApplication);
        assertSame(RuntimeEnvironment.getApplication(), BirthdayMyApplication.appContext);
        assertSame(Looper.getMainLooper(), BirthdayMyApplication.mainHandler.getLooper());
        assertEquals(splash.getResources().getDisplayMetrics().density, BirthdayMyApplication.density, 0f);
        assertTrue(BirthdayMyApplication.screenSize.x > 0 && BirthdayMyApplication.screenSize.y > 0);
        assertEquals("Rate", ((Button) splash.findViewById(R.id.rate_button)).getText().toString());
        assertEquals("More apps", ((Button) splash.findViewById(R.id.more_button)).getText().toString());
        // isShown needs the button and all its ancestors to be visible.
        assertTrue(splash.findViewById(R.id.start_button).isShown());
    }

    @Test
    public void rateCommitsRatedAndOpensTheStorePage() {
        BirthdaySplashActivity splash = launch();
        splash.findViewById(R.id.rate_button).performClick();
        // Rate commits rated=1 to the default preferences before leaving; 0 is the fallback when
        // the key is missing.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(splash).getInt("rated", 0));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The store page must be this app's own package, opened with ACTION_VIEW.
        assertEquals("market://details?id=com.norlatix.birthday.gif", opened.getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        BirthdaySplashActivity splash = launch();
        splash.findViewById(R.id.more_button).performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", opened.getDataString());
    }

    @Test
    public void storagePermissionIsRequestedAndOnlyAGrantPassesQuietly() {
        BirthdaySplashActivity splash = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request uses code 1, with read then write storage, in that order.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // A full grant shows no toast.
        splash.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {granted, granted});
        assertEquals(0, ShadowToast.shownToastCount());
        // When everything is denied, the not-granted message appears.
        splash.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {denied, denied});
        assertEquals(splash.getString(R.string.permission_not_granted_msg), ShadowToast.getTextOfLatestToast());
        // An empty result array, as a cancelled request gives, also counts as not granted, making
        // two toasts in total.
        splash.onRequestPermissionsResult(1, request.requestedPermissions, new int[0]);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void grantedStorageIsNotRequested() {
        // Holding WRITE_EXTERNAL_STORAGE before launch is enough to skip the request altogether.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void firstBackOffersTheInterstitialAndTheSecondLeaves() {
        BirthdaySplashActivity splash = launch();
        InterstitialAd interstitial = ReflectionHelpers.getField(splash, "interstitialAd");
        assertTrue(interstitial.isLoaded());
        // The first back press shows the loaded interstitial and keeps the activity open.
        splash.onBackPressed();
        assertFalse(interstitial.isLoaded());
        assertFalse(splash.isFinishing());
        // With no loaded ad left, the second press finishes the activity.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startButtonOpensTheCategoriesAndShowsTheStartAppAd() {
        BirthdaySplashActivity splash = launch();
        StartAppAd startAppAd = ReflectionHelpers.getField(splash, "startAppAd");
        assertTrue(startAppAd.isReady());
        // Start must open BirthdayMainActivity, show the ready StartApp ad and record
        // startAppAdShown=true in the default preferences.
        splash.findViewById(R.id.start_button).performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(BirthdayMainActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(startAppAd.isReady());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(splash);
        assertTrue(preferences.getBoolean("startAppAdShown", false));
    }
}
