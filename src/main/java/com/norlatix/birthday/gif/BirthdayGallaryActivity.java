/*
 * Shows a grid of GIFs for one category, chosen by the caller, with a banner ad and an
 * interstitial ad. onCreate reads the "pos" string extra, parses it as an int, and passes it to
 * ImageGridAdapter and to updateTitle, so the extra must be present and numeric. Leaving by Up or
 * by Back shows the interstitial if it has loaded, then finishes the activity.
 */
package com.norlatix.birthday.gif;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import com.a.d.m;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

	public class BirthdayGallaryActivity extends AppCompatActivity 
	{
		private InterstitialAd interstitialAd;
		private AdView bannerAd;	
		ActionBar actionBar;
		private SharedPreferences preferences;
		/**
		 * Kept as the raw extra string and parsed again at each use. A missing or non-numeric
		 * extra makes Integer.parseInt throw NumberFormatException.
		 */
		String selectedPosition;
		String title=null;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{	
			super.onCreate(savedInstanceState);
			setContentView(R.layout.grid_images);
			// Must run before updateTitle, because updateTitle writes to the actionBar field that
			// this call sets.
			setupActionBar();
			bannerAd=(AdView) findViewById(R.id.adView);
			AdRequest adRequest=new AdRequest.Builder().build();
			bannerAd.loadAd(adRequest);
			
			//interstitial ad
			interstitialAd=new InterstitialAd(this);
			// The ad unit id must be set before loadAd. Loading now gives the ad time to be ready
			// when the user leaves.
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
			interstitialAd.loadAd(new AdRequest.Builder().build());

			Intent intent=getIntent();
			selectedPosition=intent.getStringExtra("pos");	
			m.a(this);
			com.a.a.d.a(this);
			GridView grid = (GridView) findViewById(R.id.gridView1);
			// The adapter gets the GridView itself along with the category index.
			grid.setAdapter(new ImageGridAdapter(this,Integer.parseInt(selectedPosition),grid));
			this.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());	
			updateTitle();
		}
		
		private void updateTitle() {
			// Positions 0 to 6 map to fixed titles that replace the "Share Gif" set in
			// setupActionBar; for example, "3" gives "Hi Gif". Any other number leaves title null,
			// and null is passed to setTitle.
			if(Integer.parseInt(selectedPosition)==0)
				title="Birthday Gif";
			else if(Integer.parseInt(selectedPosition)==1)
				title="Cat Gif";
			else if(Integer.parseInt(selectedPosition)==2)
				title="Happy Gif";
			else if(Integer.parseInt(selectedPosition)==3)
				title="Hi Gif";
			else if(Integer.parseInt(selectedPosition)==4)
				title="Kis Gif";
			else if(Integer.parseInt(selectedPosition)==5)
				title="Thanks Gif";
			else if(Integer.parseInt(selectedPosition)==6)
				title="Fight Gif";
			
			actionBar.setTitle(title);
		}
						
		public MenuInflater getMenuInflater() {
			return super.getMenuInflater();
		}		
		public View findViewById(int id) {
			return super.findViewById(id);
		}
		@Override
		public void onSupportActionModeStarted(ActionMode mode) {
			super.onSupportActionModeStarted(mode);
		}
		
		/**
		 * result stays false after Home is handled, so the framework sees that item as not
		 * consumed, even though the activity finishes.
		 */
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean result = false;
			switch (item.getItemId()) {
			case android.R.id.home:
				// The interstitial appears only if its load has finished; otherwise the activity
				// just closes.
				if(interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}			
				BirthdayGallaryActivity.this.finish();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
			}

			return result;
		}
		
		private void setupActionBar() {
			actionBar = getSupportActionBar();
			actionBar.setBackgroundDrawable(new ColorDrawable(0xFFFBA8DC));
			actionBar.setTitle("Share Gif");
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		
		public void onBackPressed() {
			super.onBackPressed();
			if(interstitialAd.isLoaded())
			{
				interstitialAd.show();
			}
			BirthdayGallaryActivity.this.finish();
		}
	}
