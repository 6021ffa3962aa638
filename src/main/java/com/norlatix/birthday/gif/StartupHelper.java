package com.norlatix.birthday.gif;

import android.app.Activity;

/**
 * Start-up work of the splash screen: stores the display size in BirthdayMyApplication.screenSize.
 */
public class StartupHelper {
	public static void init(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getSize(BirthdayMyApplication.screenSize);
	}
}
