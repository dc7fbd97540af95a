/*
 * Stand-in for the ad SDK's banner/feed control behind BaseActivity.adControl and
 * BaseFragment.adControl (the ad SDK is not served here). It shows no ad: each call empties the
 * given ad container and hides it, so the screen keeps no blank ad slot.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdControl {

    public void showAd(ViewGroup container, Activity activity) {
        hide(container);
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
        hide(container);
    }

    public void addBannerAd(ViewGroup container, Activity activity) {
        hide(container);
    }

    public void loadBanner(ViewGroup container, Activity activity) {
        hide(container);
    }

    /** The short name CreationActivity calls for its banner. */
    public void w(ViewGroup container, Activity activity) {
        hide(container);
    }

    private static void hide(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
