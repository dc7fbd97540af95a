/*
 * Stand-in for CircleDialog's CircleDialog.Builder (com.mylhyl:circleDialog, not served here), the
 * progress part only, under the library's own member names: setWidth, setCancelable,
 * setCanceledOnTouchOutside, setProgressText, setProgressStyle, show(FragmentManager).
 */
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

public final class CircleDialog {

    /** ProgressParams.STYLE_SPINNER of the library: a round spinner; any other value is a bar. */
    public static final int STYLE_SPINNER = 1;

    private CircleDialog() {
    }

    public static class Builder {
        private float width = 0.9f;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String progressText;
        private int progressStyle;

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setProgressText(String text) {
            this.progressText = text;
            return this;
        }

        public Builder setProgressStyle(int style) {
            this.progressStyle = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.progressText = progressText;
            dialog.progressStyle = progressStyle;
            dialog.setWidth(width);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
