/*
 * Shows the app list screen: on creation it inflates activity_main and adds a new AppListFragment
 * into its R.id.container.
 */
package com.norlatix.birthday.gif;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

	/**
	 * Hosts AppListFragment in R.id.container, the way BirthdayMainActivity hosts CategoryFragment.
	 */
	public class AppListActivity extends AppCompatActivity {
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			getSupportFragmentManager().beginTransaction().add(R.id.container,new AppListFragment()).commit();
		}
	}
