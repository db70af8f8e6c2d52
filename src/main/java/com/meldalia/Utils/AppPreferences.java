// The app's key/value settings, one SharedPreferences file named after the package
package com.meldalia.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every instance reads and writes the same store, so a value put on one screen is seen by the
 * service and the receivers. A missing key reads as "", never null.
 */
public class AppPreferences {

    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    // Same as getString; some callers read under this name
    public String getValue(String key) {
        return getString(key);
    }
}
