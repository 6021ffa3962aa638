/*
 * Hosts the category screen. onCreate sets the layout, styles the action bar, adds a
 * CategoryFragment into R.id.container, and starts loading an interstitial ad. loadInterstitialAd
 * is public, so other code can ask the same InterstitialAd instance for a fresh ad. Up in the
 * action bar finishes the activity.
 */
package com.norlatix.birthday.gif;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norlatix.birthday.gif.category.CategoryFragment;

	public class BirthdayMainActivity extends AppCompatActivity  {
		private InterstitialAd interstitialAd;

		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			setupActionBar();	
			// The fragment goes into R.id.container, which activity_main must provide.
			getSupportFragmentManager().beginTransaction().add(R.id.container,new CategoryFragment()).commit();
			interstitialAd=new InterstitialAd(this);
			// setAdUnitId must come before loadAd, so the id is set here before loadInterstitialAd
			// runs.
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
			loadInterstitialAd();
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
			// Consumes Up by closing this screen, which returns to whichever activity started it.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		}
		
		public void onBackPressed() {
			super.onBackPressed();			
		}

		public void loadInterstitialAd()
		{
			//interstitial ad
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
		
		public void addContentView(View view, ViewGroup.LayoutParams params) {
			super.addContentView(view, params);
		}
		private void setupActionBar() {		
			ActionBar actionBar = getSupportActionBar();
			actionBar.setBackgroundDrawable(new ColorDrawable(0xFFFBA8DC));
			actionBar.setTitle("Catogary");
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}	
	}
