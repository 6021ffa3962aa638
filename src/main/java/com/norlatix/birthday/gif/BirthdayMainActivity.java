package com.norlatix.birthday.gif;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norlatix.birthday.gif.category.CategoryFragment;

	/**
	 * Hosts CategoryFragment in R.id.container. This class only loads the interstitial and never
	 * shows it.
	 */
	public class BirthdayMainActivity extends android.support.v7.a.d  {
		private InterstitialAd interstitialAd;

		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			setupActionBar();	
			f().a().a(R.id.container,new CategoryFragment()).a();
			interstitialAd=new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
			loadInterstitialAd();
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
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

		/**
		 * Public so a fresh interstitial can be requested. Each call builds a new AdRequest.
		 */
		public void loadInterstitialAd()
		{
			//interstitial ad
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
		
		public void addContentView(View view, ViewGroup.LayoutParams params) {
			super.addContentView(view, params);
		}
		private void setupActionBar() {		
			android.support.v7.a.a actionBar = g();
			actionBar.a(new ColorDrawable(0xFFFBA8DC));
			actionBar.a("Catogary");
			actionBar.b(false);
			actionBar.b(true);
			actionBar.a(true);
		}	
	}
