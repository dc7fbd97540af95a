package com.cynemex.ai33.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

import ads.AdControl;

/**
 * Base of the app's screens: sets the layout that initContentView names as a data-bound content
 * view, then calls init(). Screens that return true from useEventBus are EventBus subscribers while
 * they exist; those that return true from useAdControl get an adControl.
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    public V viewBinding;
    public AdControl adControl;
    /** A popup a screen opens; closed with the screen. */
    public PopupWindow popupWindow;
    private LoadDialog loadDialog;

    public abstract int initContentView(@Nullable Bundle savedInstanceState);

    /** Runs once the content view and viewBinding exist. */
    public abstract void init();

    public boolean useEventBus() {
        return false;
    }

    public boolean useAdControl() {
        return false;
    }

    /**
     * Status-bar style: 0 draws the page under a transparent status bar (the page pads itself with
     * fitsSystemWindows); any other value keeps the theme's status bar.
     */
    public int getImmersionTag() {
        // The default is 1, so screens keep the theme's status bar unless they override this to
        // return 0.
        return 1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getImmersionTag() == 0) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // viewBinding is assigned here. It is null before this line, and it exists when init()
        // runs.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (useAdControl()) {
            adControl = new AdControl();
        }
        // EventBus refuses a second registration of the same subscriber, so registration happens
        // only when not already registered.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init() runs last, after the binding, adControl and the EventBus subscription exist.
        init();
    }

    /** Shows the title in the screen's title bar (include_bar); its back arrow acts as Back. */
    public void setCustomTitle(String title) {
        TextView titleView = findViewById(R.id.mTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.imgClickFinish);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void showLoadDialog(boolean cancelable) {
        // Closing any earlier dialog first keeps at most one tracked. Otherwise a replaced dialog
        // would stay open with no reference to close it.
        hideLoadDialog();
        loadDialog = LoadDialog.newInstance(cancelable);
        loadDialog.show(getSupportFragmentManager(), "LoadDialog");
    }

    public void hideLoadDialog() {
        if (loadDialog != null) {
            // The state-loss variant still works after onSaveInstanceState, when a plain dismiss
            // would throw.
            loadDialog.dismissAllowingStateLoss();
            loadDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The check is not tied to useEventBus, so this is a no-op for screens that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoadDialog();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
