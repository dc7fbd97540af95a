package v1;

import android.graphics.BitmapFactory;

/**
 * Reads an image's size without decoding its pixels.
 */
public class ImageSizeUtils {

    /**
     * {width, height, ratio} where ratio is the reduced "w:h" (1920x1080 gives "16:9"); a file
     * that cannot be read gives {"0", "0", "0:0"}.
     */
    public static String[] readSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth and outHeight stay -1 when the file cannot be decoded; clamping turns them into
        // 0.
        int w = Math.max(options.outWidth, 0);
        int h = Math.max(options.outHeight, 0);
        int g = gcd(w, h);
        // gcd(0, 0) is 0, hence the guard. 1920 and 1080 share 120, giving 16:9.
        String ratio = g == 0 ? "0:0" : (w / g) + ":" + (h / g);
        return new String[]{String.valueOf(w), String.valueOf(h), ratio};
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
