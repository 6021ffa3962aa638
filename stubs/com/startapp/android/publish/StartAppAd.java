// Stand-in for the StartApp ad network's full-screen ad. It counts as ready once loadAd was
// called, and showAd uses it up; nothing is fetched or drawn.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
    }
}
