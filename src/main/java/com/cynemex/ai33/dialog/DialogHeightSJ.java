/*
 * Fills DialogHeightBase with nine viewpoint words and a cap of one, so tapping another word swaps
 * the choice.
 */
package com.cynemex.ai33.dialog;

import com.cynemex.ai33.MyApplication;

import java.util.List;

/**
 * Viewpoint (视角); it goes to MyApplication.viewpointList.
 */
public class DialogHeightSJ extends DialogHeightBase {

    /**
     * The only factory here; it calls setup() for bottom placement, full width and outside-tap
     * closing.
     */
    public static DialogHeightSJ newInstance() {
        DialogHeightSJ dialog = new DialogHeightSJ();
        dialog.setup();
        return dialog;
    }

    @Override
    protected String title() {
        return "视角";
    }

    @Override
    protected String[] words() {
        return new String[]{"俯视", "仰视", "平视", "鸟瞰", "侧视", "第一人称视角", "广角", "微距", "鱼眼"};
    }

    @Override
    protected int maxCount() {
        return 1;
    }

    @Override
    protected List<String> target() {
        return MyApplication.getInstance().viewpointList;
    }
}
