/*
 * Process-wide application object. During onCreate it stores the application context, a
 * main-thread Handler and the display density in static fields. It also installs MultiDex in
 * attachBaseContext. The statics keep their defaults (null, 1.0f) until onCreate has run, so code
 * that reads them earlier sees those defaults.
 */
package com.norlatix.birthday.gif;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.support.multidex.MultiDex;

public class BirthdayMyApplication extends Application {

			/**
			 * volatile, so other threads see the Handler once onCreate has assigned it.
			 */
			public static volatile Handler mainHandler = null;
	        public static Context appContext = null;
	        public static Point screenSize       = new Point();
	        public static float density= 1.0f;
		    @Override
		    public void onCreate() {
		        super.onCreate();
		 
		        // Storing context of application globally
		        appContext = getApplicationContext();
		        // Bound to the main looper, so runnables posted to it run on the UI thread.
		        mainHandler = new Handler(appContext.getMainLooper());
		        // Display density factor from the resources, kept so code outside an activity can
		        // convert dp to pixels.
		        density = appContext.getResources().getDisplayMetrics().density;
		        
		    }
		 
		    @Override
		    protected void attachBaseContext(Context base) {
		        super.attachBaseContext(base);
		        // attachBaseContext runs before onCreate, so secondary dex files are installed
		        // before application code that needs them is loaded.
		        MultiDex.install(this);
		    }
		 
		    @Override
		    public void onTrimMemory(int level) {
		        super.onTrimMemory(level);
		    }
		 
		    @Override
		    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
		        super.unregisterActivityLifecycleCallbacks(callback);
		    }
		 
		    @Override
		    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
		        super.registerActivityLifecycleCallbacks(callback);
		    }
		 
		    @Override
		    public void onLowMemory() {
		        super.onLowMemory();
		    }

}
