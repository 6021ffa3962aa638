/*
 * Robolectric tests for the settings screen found through ACTION_APPLICATION_PREFERENCES, the app
 * list that AppListActivity hosts, and LockedAppsDbHelper's lock rows. The lockStates helper
 * queries the apps_locked table directly, so tests see every row for a package, duplicates
 * included, rather than only what the helper's own methods report. Check-box clicks in the list
 * are expected to write rows that lockStates can then read.
 */
package com.norlatix.birthday.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, and the app list whose check boxes write lock states. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns islocked for each row of the package in cursor order; an empty list means the
     * package has no row.
     */
    private static List<Integer> lockStates(LockedAppsDbHelper db, String packageName) {
        List<Integer> states = new ArrayList<>();
        Cursor cursor = db.getReadableDatabase().rawQuery(
                "select islocked from apps_locked where package=?", new String[] {packageName});
        while (cursor.moveToNext()) {
            states.add(cursor.getInt(0));
        }
        cursor.close();
        return states;
    }

    @Test
    public void settingsScreenIsFoundAndSelectAppsOpensTheAppList() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so only its own preferences activity can
        // match.
        Intent intent = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(BirthdaySettingPreferenceActivity.class.getName(), found.activityInfo.name);

        BirthdaySettingPreferenceActivity settings =
                Robolectric.buildActivity(BirthdaySettingPreferenceActivity.class, intent).setup().get();
        ListView list = settings.getListView();
        // Four preference rows are expected; the fourth, at position 3, must open the app list.
        assertEquals(4, list.getAdapter().getCount());
        // The click carries only position 3 and id 3; no row view is passed.
        list.performItemClick(null, 3, 3);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(AppListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void appListShowsLauncherAppsAndItsCheckBoxWritesTheLockState() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers two launcher entries with the shadow package manager, so the list has known
        // labels and packages to find.
        for (String label : new String[] {"Notes", "Clock"}) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = label;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.applicationInfo = new ApplicationInfo();
            // The package is org.example plus the lower-cased label; for example, Clock gives
            // org.example.clock, the name checked below.
            info.activityInfo.packageName = "org.example." + label.toLowerCase();
            info.activityInfo.name = info.activityInfo.packageName + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        }

        AppListActivity host = Robolectric.buildActivity(AppListActivity.class).setup().get();
        ListView list = (ListView) host.findViewById(R.id.listViewApps);
        List<String> labels = new ArrayList<>();
        CheckBox clockBox = null;
        // Only rows attached as children are walked, so both entries must fit on screen; other
        // launcher entries may also appear, which is why contains is used rather than an exact
        // match.
        for (int i = 0; i < list.getChildCount(); i++) {
            String label = ((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString();
            labels.add(label);
            if (label.equals("Clock")) {
                clockBox = (CheckBox) list.getChildAt(i).findViewById(R.id.btnCheckbox);
            }
        }
        // The label list is the failure message, showing what was found.
        assertTrue(labels.toString(), labels.contains("Notes") && labels.contains("Clock"));

        LockedAppsDbHelper db = new LockedAppsDbHelper(host);
        // The first click leaves one row for clock, holding 1.
        clockBox.performClick();
        assertEquals(Arrays.asList(1), lockStates(db, "org.example.clock"));
        // The second click is expected to leave two rows for clock, both 0.
        clockBox.performClick();
        assertEquals(Arrays.asList(0, 0), lockStates(db, "org.example.clock"));
        // Notes was never clicked, so it has no row at all.
        assertTrue(lockStates(db, "org.example.notes").isEmpty());
    }

    @Test
    public void lockStateRules() {
        LockedAppsDbHelper db = new LockedAppsDbHelper(RuntimeEnvironment.getApplication());
        // With no row, the package counts as unlocked.
        assertFalse(db.isAppLocked("org.example.notes"));
        db.insertApp("org.example.notes", 1);
        db.insertApp("org.example.clock", 1);
        assertTrue(db.isAppLocked("org.example.notes"));
        // updateLockState rewrites the existing row rather than adding one, and leaves the other
        // package's row at 1.
        db.updateLockState("org.example.notes", 0);
        assertFalse(db.isAppLocked("org.example.notes"));
        assertEquals(Arrays.asList(0), lockStates(db, "org.example.notes"));
        assertEquals(Arrays.asList(1), lockStates(db, "org.example.clock"));
    }
}
