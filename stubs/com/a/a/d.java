// Stand-in for an unidentified library that the gallery calls with its activity; it does nothing.
package com.a.a;

import android.app.Activity;

public class d {
    public static void a(Activity activity) {
    }
}
