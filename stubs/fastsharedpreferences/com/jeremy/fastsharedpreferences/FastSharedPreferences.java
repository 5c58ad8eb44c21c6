// Stand-in for FastSharedPreferences: callers only initialise it with the app context.
package com.jeremy.fastsharedpreferences;

import android.content.Context;

public class FastSharedPreferences {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
