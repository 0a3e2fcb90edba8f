package f.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the obfuscated stored-values library, outside code that cannot be had here. The
 * values are strings kept in the app's default SharedPreferences.
 */
public class a {
    private final SharedPreferences preferences;

    private a(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static a b(Context context) {
        return new a(context);
    }

    // The stored string under key, or defaultValue when there is none.
    public String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
