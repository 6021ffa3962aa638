// Stand-in for an unidentified library that the gallery calls with its activity; it does nothing.
package com.a.d;

import android.app.Activity;

public class m {
    public static void a(Activity activity) {
    }
}
