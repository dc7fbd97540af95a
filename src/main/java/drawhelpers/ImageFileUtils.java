package drawhelpers;

import com.cynemex.ai33.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Where generated drawings are kept: the app's own "drawings" folder.
 */
public class ImageFileUtils {

    /**
     * Keeps names distinct when several are made within the same millisecond in this process.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * A new, unused absolute path for one result PNG; the folder is created when missing.
     */
    public static String newImagePath() {
        File dir = new File(MyApplication.getInstance().getFilesDir(), "drawings");
        if (!dir.exists()) dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file;
        // Skips names that already exist on disk. The file itself is not created here.
        do {
            // Gives names of the form draw_<stamp>_<n>.png.
            file = new File(dir, "draw_" + stamp + "_" + counter.incrementAndGet() + ".png");
        } while (file.exists());
        return file.getAbsolutePath();
    }
}
