package v1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.cynemex.ai33.ui.DrawingHistoryFragment;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import config.AppConfigReader;
import q1.AppMetaUtil;

/**
 * Clipboard, network, time-format and file helpers. The members without a Context use the
 * application context.
 */
public class ClipboardHelper {

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null text is stored as an empty clip text.
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * Text of the first clipboard item, or "" when the clipboard is empty.
     */
    public static String getText() {
        Context app = Utils.getApp();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The item count check keeps getItemAt(0) from failing on a clip with no items.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns URI and intent items into text, so non-text clips still give a
        // string.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(app);
        return text == null ? "" : text.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String formatTime(long time, String pattern) {
        // A new formatter is built per call, since a SimpleDateFormat must not be shared across
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * GET stream of the URL, or null when the server does not answer 200.
     */
    public static InputStream openUrlStream(String url) {
        return DrawingHistoryFragment.openUrlStream(url);
    }

    /**
     * A new, not yet existing file named prefix + time + suffix in the app's folder under the
     * public Pictures (images) or Documents (other files) folder, so saved pictures show in the
     * gallery. Falls back to the app's own external folder when the public one cannot be made;
     * returns null when neither can.
     */
    public static File createFile(Context context, String suffix, String prefix) {
        // Only the suffix picks the folder: .png, .jpg and .jpeg go to Pictures. The match is
        // case-sensitive, so .PNG goes to Documents.
        boolean image = suffix.endsWith(".png") || suffix.endsWith(".jpg") || suffix.endsWith(".jpeg");
        String type = image ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOCUMENTS;
        // The folder is named after the app label, so a changed label means a new folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), getAppName());
        // When the public folder cannot be made, the app-specific external folder is used instead,
        // which needs no storage permission.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(type);
            if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
        }
        // The millisecond stamp keeps names apart. The loop below adds _1, _2 ... when a name is
        // already taken.
        String base = prefix + formatTime(System.currentTimeMillis(), "yyyyMMdd_HHmmss_SSS");
        File file = new File(dir, base + suffix);
        // Only a free name is chosen here; the file itself is not created, so the caller writes
        // it.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "_" + i + suffix);
        }
        return file;
    }

    /**
     * Same as createFile; the suffix still decides between Pictures and Documents.
     */
    public static File createImageFile(Context context, String suffix, String prefix) {
        return createFile(context, suffix, prefix);
    }

    public static String getAppName() {
        return AppMetaUtil.getAppName(Utils.getApp());
    }

    public static String getMetaValue(String key) {
        return AppConfigReader.getValue(Utils.getApp(), key);
    }
}
