package v1;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Small key-value store on SharedPreferences. The value's type follows the default given to get
 * and the value given to put (Boolean or Integer, the types the app stores).
 */
public class PrefsHelper {

    private static final String FILE = "app_prefs";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            // Lazy fallback for callers that run before init was called.
            init(Utils.getApp());
        }
        return prefs;
    }

    /**
     * The stored value, or def when the key is absent.
     */
    public static Object get(String key, Object def) {
        // Any default that is not a Boolean is cast to Integer, so another type throws
        // ClassCastException. A stored value of the other type throws as well.
        if (def instanceof Boolean) {
            return prefs().getBoolean(key, (Boolean) def);
        }
        return prefs().getInt(key, (Integer) def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        // apply writes to disk later; reads in this process see the new value at once.
        editor.apply();
    }
}
