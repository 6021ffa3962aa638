/*
 * Preference screen built from R.xml.preferences. Its only active behaviour is a click handler on
 * the app-selection preference that opens AppListActivity. onCreate reads the keys for the
 * icon-placement and share-using preferences from string resources so they match the keys in the
 * XML. The class implements OnSharedPreferenceChangeListener, but its callback body is empty.
 */
package com.norlatix.birthday.gif;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import java.util.List;

public class BirthdaySettingPreferenceActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{

	SharedPreferences preferences;
	private String placeAppsIconKey;
	private String placeWhatsappIconKey;
	private String shareUsingKey;
	private static boolean whatsappIconEnabled=true;
	private static boolean appsIconEnabled=true;
	private static String whatsappPackage="com.whatsapp";

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		// The SharedPreferences store behind this screen, which the XML-declared preferences read
		// from and write to.
		preferences=getPreferenceScreen().getSharedPreferences();
		placeAppsIconKey=getString(R.string.pref_key_place_apps_icon);
		placeWhatsappIconKey=getString(R.string.pref_key_place_whatsapp_icon);
		shareUsingKey=getString(R.string.pref_key_share_using);
		// findPreference returns null if the XML has no preference with this key, and the next
		// line would then throw a NullPointerException.
		Preference applockPref=findPreference(getString(R.string.pref_key_select_apps)); 
		applockPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				Intent intent=new Intent(BirthdaySettingPreferenceActivity.this,AppListActivity.class);
				startActivity(intent);
				// Returning false marks the click as not consumed, so the preference's default
				// click handling also runs after AppListActivity is started.
				return false;
			}
		});

	}

	@Override
	public Header onGetInitialHeader() {
		return super.onGetInitialHeader();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only called if registered as a listener; nothing happens here even then.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
	}

	@Override
	public void onBuildHeaders(List<Header> target) {
		super.onBuildHeaders(target);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
	}
}
