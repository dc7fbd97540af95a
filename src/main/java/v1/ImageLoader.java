package v1;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a local path or URL in an ImageView through Glide.
 */
public class ImageLoader {

    public static void load(Context context, String path, ImageView view) {
        // Glide ties the request to the context's lifecycle and drops it when an activity is
        // destroyed.
        Glide.with(context).load(path).into(view);
    }
}
