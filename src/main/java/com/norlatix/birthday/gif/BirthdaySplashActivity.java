/*
 * Entry screen. It shows a banner ad, initializes StartApp with ids from resources, loads an
 * interstitial ad, and asks for storage permission when write access is not granted. Two buttons
 * fade in and out until tapped: one saves a "rated" flag and opens this app's store listing, the
 * other opens a store page. tap starts BirthdayMainActivity for a result and may show a StartApp
 * ad; onActivityResult plays the reverse slide when that activity returns. The first Back press is
 * used to show the interstitial.
 */
package com.norlatix.birthday.gif;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.VoiceInteractor;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

	public class BirthdaySplashActivity extends Activity
	{
		private PlusOneButton plusOneButton;
		private SharedPreferences preferences;
		private InterstitialAd interstitialAd;
		private AdView bannerAd;
		/**
		 * Counts back presses for the whole life of the activity; only the first press is held
		 * back.
		 */
		private int backPressCount;
		/**
		 * Both storage permissions are requested together, but the checks before the request look
		 * only at WRITE_EXTERNAL_STORAGE.
		 */
		private static String[] permissions={permission.READ_EXTERNAL_STORAGE,permission.WRITE_EXTERNAL_STORAGE};
		/**
		 * Built during field initialization, before onCreate, with this activity as its context.
		 */
		private StartAppAd startAppAd=new StartAppAd(this);
		@Override
		protected void onStart() 
		{
			super.onStart();
		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
		}

		@SuppressWarnings("deprecation")
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.splashactivity);

			bannerAd=(AdView) findViewById(R.id.adView);
			AdRequest adRequest=new AdRequest.Builder().build();
			bannerAd.loadAd(adRequest);
			StartupHelper.init(this);

			// init the SDK
			StartAppSDK.init(this,getResources().getString(R.string.startapp_dev_id),getResources().getString(R.string.startapp_app_id), true);
			// Turns off the SDK's own splash ad before the first loadAd.
			StartAppAd.disableSplash();
			startAppAd.loadAd();

			getSharedPreferences("my_pref", Context.MODE_WORLD_WRITEABLE);
			this.preferences=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			plusOneButton=(PlusOneButton)findViewById(R.id.plus_one_button);

			interstitialAd=new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
			loadInterstitialAd();

			Animation anim = new AlphaAnimation(1.0f, 0.0f);
			// Each fade lasts 1000 ms. With REVERSE and INFINITE repeats, the view goes from fully
			// visible to invisible and back every two seconds.
			anim.setDuration(1000); //You can manage the blinking time with this parameter

			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setRepeatMode(Animation.REVERSE);

			Button rateButton=(Button)findViewById(R.id.rate_button);
			// Both buttons share one Animation instance, so they fade in step.
			rateButton.startAnimation(anim);
			rateButton.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) {
					// Stops the fading for the tapped button only.
					v.clearAnimation();
					SharedPreferences.Editor editor = preferences.edit();
					// Saved as int 1 in the default preferences. commit writes synchronously
					// before the store listing opens.
					editor.putInt("rated", 1);
					editor.commit();
					// If no installed app handles the market scheme, startActivity throws
					// ActivityNotFoundException.
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
					startActivity(intent);
				}
			});

			Button moreButton=(Button)findViewById(R.id.more_button);
			moreButton.startAnimation(anim);
			moreButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					v.clearAnimation();
					Intent moreAppIntent=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
					startActivity(moreAppIntent);						
				}
			});
			// When write access is already granted, no request is made; the posted runnable has an
			// empty body.
			if(ActivityCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
				runOnUiThread(new Runnable() {

					@SuppressLint("NewApi")
					public void run() {

					}
				});
			}
			else{
				requestStoragePermission(this);
			}
		}

		private void requestStoragePermission(Activity activity){
			// Checks again, so the system dialog only appears while the permission is still
			// missing.
			if(ActivityCompat.checkSelfPermission(activity, permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)
				ActivityCompat.requestPermissions(activity,permissions, 1);
		}

		public void onRequestPermissionsResult(
				int requestCode,String[] permissions, int[] grantResult) 
		{
			switch (requestCode) 
			{
			case 1:
				// Only the first result is checked, which is READ_EXTERNAL_STORAGE given the order
				// in permissions. A cancelled request returns an empty array, which also leads to
				// the toast.
				if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED)
				{

				}
				else
					Toast.makeText(this, getString(R.string.permission_not_granted_msg),Toast.LENGTH_SHORT).show();            
				break;
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
			super.onCreate(savedInstanceState, persistentState);
		}

		@Override
		protected void onRestoreInstanceState(Bundle savedInstanceState) {
			super.onRestoreInstanceState(savedInstanceState);
		}

		@Override
		protected void onRestart() {
			super.onRestart();
		}

		@Override
		public void onBackPressed() {
			backPressCount++;
			// The first press shows the interstitial if loaded and returns without leaving. If the
			// ad has not loaded, that press has no visible effect. Every later press takes the
			// default path and finishes the activity.
			if(backPressCount==1)
			{
				showInterstitialAd();
				return;
			}
			super.onBackPressed();			
		}

		public void loadInterstitialAd()
		{
			interstitialAd.loadAd(new AdRequest.Builder().build());			
		}
		public void showInterstitialAd()
		{
			if(interstitialAd.isLoaded())
				interstitialAd.show();
		}
		protected void onPause() 
		{
			// The banner is paused before super.onPause and resumed after super.onResume, so it
			// runs only while the activity is in the foreground.
			bannerAd.pause();
			super.onPause();
		}

		protected void onDestroy()
		{
			bannerAd.destroy();
			super.onDestroy();
		}

		protected void onResume()
		{
			super.onResume();
			bannerAd.resume();			
			String path = "https://play.google.com/store/apps/details?id="+getPackageName();
			// Re-initialized on each resume with this package's store URL and activity request
			// code 0, so the button state refreshes when the user returns.
			plusOneButton.initialize(path, 0);
		}

		@SuppressLint("NewApi")
		public VoiceInteractor getVoiceInteractor() {
			return super.getVoiceInteractor();
		}

		public void tap(View view)
		{
			Intent birthdayMainActivity=new Intent(this,BirthdayMainActivity.class);
			// This local variable hides the field but reads the same default preferences store.
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			// Starting for a result with request code 500 makes onActivityResult run when the main
			// activity finishes.
			startActivityForResult(birthdayMainActivity, 500);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

			// The StartApp ad is shown only if it is already ready, and the startAppAdShown flag
			// is written in that case alone.
			if(startAppAd.isReady())
			{
				startAppAd.loadAd();
				startAppAd.showAd();
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("startAppAdShown", true);
				editor.commit();
			}
			
		}
		protected void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			// Runs for every request code, including 500 from tap, and plays the slide back from
			// the right.
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
		
		
	}
