/*
 * Fills DialogHeightBase with twelve artist names and a cap of one, so tapping another name swaps
 * the choice and confirm writes exactly one.
 */
package com.cynemex.ai33.dialog;

import com.cynemex.ai33.MyApplication;

import java.util.List;

/**
 * Artist (艺术家) whose manner the picture takes; it goes to MyApplication.artistList.
 */
public class DialogHeightYSJ extends DialogHeightBase {

    /**
     * The only factory here; it calls setup() for bottom placement and outside-tap closing.
     */
    public static DialogHeightYSJ newInstance() {
        DialogHeightYSJ dialog = new DialogHeightYSJ();
        dialog.setup();
        return dialog;
    }

    @Override
    protected String title() {
        return "艺术家";
    }

    @Override
    protected String[] words() {
        return new String[]{"梵高", "莫奈", "毕加索", "达芬奇", "宫崎骏", "齐白石", "张大千", "徐悲鸿", "达利", "葛饰北斋", "穆夏", "新海诚"};
    }

    @Override
    protected int maxCount() {
        return 1;
    }

    @Override
    protected List<String> target() {
        return MyApplication.getInstance().artistList;
    }
}
