/*
 * Both methods give the same dp to pixel conversion, through SizeUtils.
 */
package density;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
