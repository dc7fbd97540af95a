/*
 * Fills DialogHeightBase with twelve words and a cap of three, so a fourth tap gets a toast
 * instead of a swap, and confirm writes one to three words.
 */
package com.cynemex.ai33.dialog;

import com.cynemex.ai33.MyApplication;

import java.util.List;

/**
 * Modifier words (修饰词), up to three; they go to MyApplication.modifierList.
 */
public class DialogHeightXSC extends DialogHeightBase {

    /**
     * The only factory here; it calls setup() for bottom placement and outside-tap closing.
     */
    public static DialogHeightXSC newInstance() {
        DialogHeightXSC dialog = new DialogHeightXSC();
        dialog.setup();
        return dialog;
    }

    @Override
    protected String title() {
        return "修饰词";
    }

    @Override
    protected String[] words() {
        return new String[]{"高细节", "电影感", "梦幻", "唯美", "赛博朋克", "复古", "极简", "超现实", "蒸汽波", "水墨", "国潮", "治愈"};
    }

    @Override
    protected int maxCount() {
        return 3;
    }

    @Override
    protected List<String> target() {
        return MyApplication.getInstance().modifierList;
    }
}
