/*
 * Shows a screen with an ad and a two-column grid of six fixed text entries, which
 * DataListNewHandAdapter displays; startIntent is the entry point and passes no extras.
 */
package com.cynemex.ai33.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityNewHandBinding;
import com.cynemex.ai33.ui.adapter.DataListNewHandAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewHandActivity extends BaseActivity<ActivityNewHandBinding> {
    public DataListNewHandAdapter adapter;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, NewHandActivity.class);
        context.startActivity(intent);
    }

    /**
     * The adapter field is assigned here, so it stays null until the base activity calls init.
     */
    @Override
    public void init() {
        setCustomTitle("");

        adControl.showAd(viewBinding.adLinearLayout, this);

        // Entries come in pairs of a short phrase and a longer, detailed version of it, so with
        // two columns each row puts a short form beside its expanded form.
        List<String> list = new ArrayList<>();
        list.add("草丛");
        list.add("草丛，微距镜头，摄影级作品");
        list.add("少女，肖像特写，侧身");
        list.add("少女，肖像特写，侧身，看镜头，表情温柔，深蓝色眼睛，蓝色头发，头发茂密，头戴帽子，手里捧着百合花束，电影般的。背景干净没有杂物，中景，阳光从斜上方打下来，虚幻渲染");
        list.add("客厅");
        list.add("客厅，大，明亮，浅米色，沙发，有盆栽的小茶几，白色窗帘，一些绿植，高细节，18K，奶油风，暖色系，柔和光线");
        adapter = new DataListNewHandAdapter(this, list);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_hand;
    }

    @Override
    public int getImmersionTag() {
        return 8;
    }
}
