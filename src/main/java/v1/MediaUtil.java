package v1;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about a newly saved file so the gallery shows it.
 */
public class MediaUtil {

    public static void scanFile(Context context, String path) {
        if (context != null && path != null) {
            // The application context is used, so the scan does not hold on to the calling screen.
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        }
    }
}
