package drawhelpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Marks a picture as AI-made by drawing a label onto a copy of it.
 */
public class WatermarkUtils {

    /**
     * Returns a new bitmap with text in its bottom-left corner. size is the text height and x, y
     * the distances from the left and bottom edges, all in hundredths of the picture's shorter
     * side, so the mark reads the same on any size; a dark shadow keeps it readable on light areas.
     */
    public static Bitmap addWatermark(Bitmap src, String text, int size, int color, int x, int y) {
        // A mutable copy, so src is left unchanged; the caller holds both bitmaps.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        // One hundredth of the shorter side. For 1080×1920 it is 10.8 px, so size 4 gives 43.2 px
        // text.
        float unit = Math.min(result.getWidth(), result.getHeight()) / 100f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Text is never smaller than 10 px, even on tiny pictures.
        paint.setTextSize(Math.max(size * unit, 10f));
        // The shadow blur is half a unit, at least 1 px.
        paint.setShadowLayer(Math.max(unit / 2, 1f), 1f, 1f, Color.argb(160, 0, 0, 0));
        Canvas canvas = new Canvas(result);
        // The baseline is raised by the descent, so letters hanging below it still stay y units
        // above the bottom edge.
        canvas.drawText(text, x * unit, result.getHeight() - y * unit - paint.descent(), paint);
        return result;
    }
}
