package v1;

import android.content.Context;

/**
 * The drawing-detail screen's name for telling the gallery about a saved picture; MediaUtil does it.
 */
public class GalleryUtil {

    public static void notifyGallery(Context context, String path) {
        MediaUtil.scanFile(context, path);
    }
}
