/*
 * Fills DialogHeightBase with nine lighting words and a cap of one, so tapping another word swaps
 * the choice.
 */
package com.cynemex.ai33.dialog;

import com.cynemex.ai33.MyApplication;

import java.util.List;

/**
 * Lighting (灯光); it goes to MyApplication.lightingList.
 */
public class DialogHeightDG extends DialogHeightBase {

    /**
     * The only factory here; it calls setup() for bottom placement, full width and outside-tap
     * closing.
     */
    public static DialogHeightDG newInstance() {
        DialogHeightDG dialog = new DialogHeightDG();
        dialog.setup();
        return dialog;
    }

    @Override
    protected String title() {
        return "灯光";
    }

    @Override
    protected String[] words() {
        return new String[]{"自然光", "逆光", "柔光", "侧光", "霓虹灯光", "电影灯光", "黄昏光", "体积光", "烛光"};
    }

    @Override
    protected int maxCount() {
        return 1;
    }

    @Override
    protected List<String> target() {
        return MyApplication.getInstance().lightingList;
    }
}
