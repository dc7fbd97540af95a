package density;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixel conversion. The one such helper of the app: the screens that imported it from
 * display use this class.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
