/*
 * Fills DialogHeightBase with nine shot words and a cap of one, so tapping another word swaps the
 * choice.
 */
package com.cynemex.ai33.dialog;

import com.cynemex.ai33.MyApplication;

import java.util.List;

/**
 * Shot of the person (人物镜头); it goes to MyApplication.shotList.
 */
public class DialogHeightJT extends DialogHeightBase {

    /**
     * The only factory here; it calls setup() for bottom placement, full width and outside-tap
     * closing.
     */
    public static DialogHeightJT newInstance() {
        DialogHeightJT dialog = new DialogHeightJT();
        dialog.setup();
        return dialog;
    }

    @Override
    protected String title() {
        return "人物镜头";
    }

    @Override
    protected String[] words() {
        return new String[]{"特写", "近景", "中景", "全身", "半身", "背影", "侧脸", "大头照", "远景"};
    }

    @Override
    protected int maxCount() {
        return 1;
    }

    @Override
    protected List<String> target() {
        return MyApplication.getInstance().shotList;
    }
}
