package v1;

import android.util.Base64;

/**
 * Base64 for API levels without java.util.Base64.
 */
public class Base64Helper {

    /**
     * Standard alphabet, padded, on one line (the same text java.util.Base64's encoder gives).
     */
    public static String encode(byte[] bytes) {
        // NO_WRAP drops the line breaks that android.util.Base64 adds by default.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
