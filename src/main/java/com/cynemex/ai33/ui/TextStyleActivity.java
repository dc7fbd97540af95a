/*
 * Lets the user pick a text style from four tabs of image-and-name items shown in a two-column
 * grid. The chosen name is passed back through MyApplication.extraInfo and an
 * EventRefresh.TEXT_STYLE_CHOSEN event posted on EventBus. init reads the optional "type" extra,
 * wires the back, confirm and tab buttons, and opens the tab whose list contains the currently
 * stored name. tab highlights one tab and calls showTabStyles, which builds that tab's list. On
 * the first call it creates the adapter; after that it hands the new list to the existing adapter.
 * The selection itself lives in the adapter's selectedName, and confirm does nothing while it is
 * null.
 */
package com.cynemex.ai33.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.MyApplication;
import com.cynemex.ai33.databinding.ActivityTextStyleBinding;
import com.cynemex.ai33.entity.CreativeDefaultBean;
import com.cynemex.ai33.entity.EventRefresh;
import com.cynemex.ai33.ui.adapter.TextStyleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文字风格
 */
public class TextStyleActivity extends BaseActivity<ActivityTextStyleBinding> {

    /**
     * Holds a value from 1 to 4 and is written only by tab.
     */
    private int selectedTab;

    /**
     * Replaced in init by the "type" extra, which also defaults to 1 when the extra is absent.
     */
    private int type = 1;

    /**
     * Created on the first showTabStyles call and reused for every later tab switch.
     */
    private TextStyleAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState){
        return R.layout.activity_text_style;
    }

    @Override
    public boolean useAdControl(){
        return true;
    }

    /**
     * 打开文字风格页
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, TextStyleActivity.class);
        // The "type" key must match the key read in init. Otherwise the activity silently uses 1.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {

        setCustomTitle("文字风格");

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        adControl.addBannerAd(viewBinding.adContainer, this);

        viewBinding.back.setOnClickListener(v -> {
            finish();
        });

        viewBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.selectedName != null) {
                    // The name is stored before the event is posted, so a subscriber that reads
                    // extraInfo when the event arrives sees the new choice. The screen then
                    // closes.
                    MyApplication.getInstance().extraInfo = adapter.selectedName;
                    EventBus.getDefault().post(new EventRefresh(EventRefresh.TEXT_STYLE_CHOSEN));
                    finish();
                }
            }
        });

        viewBinding.tvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs are numbered 1 to 4 to match tvTab1 to tvTab4 and the branches in
                // showTabStyles.
                tab(1);
            }
        });

        viewBinding.tvTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab(2);
            }
        });

        viewBinding.tvTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab(3);
            }
        });

        viewBinding.tvTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab(4);
            }
        });

        // The opening tab follows the last chosen style name; these lists must match the names in
        // showTabStyles, otherwise an existing choice opens on tab 1. An empty or unknown name also
        // falls back to tab 1.
        if (!TextUtils.isEmpty(MyApplication.getInstance().extraInfo) && (MyApplication.getInstance().extraInfo.equals("赤龙贺岁") || MyApplication.getInstance().extraInfo.equals("青龙迎春") || MyApplication.getInstance().extraInfo.equals("城市夜景") || MyApplication.getInstance().extraInfo.equals("湖光山色") || MyApplication.getInstance().extraInfo.equals("秋日落叶"))) {
            tab(1);
        } else if (!TextUtils.isEmpty(MyApplication.getInstance().extraInfo) && (MyApplication.getInstance().extraInfo.equals("瀑布流水") || MyApplication.getInstance().extraInfo.equals("雪域高原") || MyApplication.getInstance().extraInfo.equals("原始森林") || MyApplication.getInstance().extraInfo.equals("天空遨游") || MyApplication.getInstance().extraInfo.equals("国风建筑") || MyApplication.getInstance().extraInfo.equals("奇幻卡通"))) {
            tab(2);
        } else if (!TextUtils.isEmpty(MyApplication.getInstance().extraInfo) && (MyApplication.getInstance().extraInfo.equals("乐高积木") || MyApplication.getInstance().extraInfo.equals("繁花盛开") || MyApplication.getInstance().extraInfo.equals("亚克力") || MyApplication.getInstance().extraInfo.equals("大理石") || MyApplication.getInstance().extraInfo.equals("绒线毛毡"))) {
            tab(3);
        } else if (!TextUtils.isEmpty(MyApplication.getInstance().extraInfo) && (MyApplication.getInstance().extraInfo.equals("复古油画") || MyApplication.getInstance().extraInfo.equals("水彩") || MyApplication.getInstance().extraInfo.equals("中国画") || MyApplication.getInstance().extraInfo.equals("工笔画"))) {
            // For example, a stored "水彩" matches none of the first three lists and opens tab 4.
            tab(4);
        } else {
            tab(1);
        }
    }

    /**
     * 切换分类标签并刷新列表
     */
    private void tab(int tag) {
        // Each tab is highlighted only when it equals selectedTab, so exactly one of the four is
        // active after this call.
        selectedTab = tag;
        // The selected tab gets the selected_027bfc_btn6dp background with #ffffff text. Every
        // other tab gets selected_131822_btn6dp with #7F838E text.
        viewBinding.tvTab1.setBackgroundResource(selectedTab == 1 ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
        viewBinding.tvTab1.setTextColor(selectedTab == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#7F838E"));
        viewBinding.tvTab2.setBackgroundResource(selectedTab == 2 ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
        viewBinding.tvTab2.setTextColor(selectedTab == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#7F838E"));
        viewBinding.tvTab3.setBackgroundResource(selectedTab == 3 ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
        viewBinding.tvTab3.setTextColor(selectedTab == 3 ? Color.parseColor("#ffffff") : Color.parseColor("#7F838E"));
        viewBinding.tvTab4.setBackgroundResource(selectedTab == 4 ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
        viewBinding.tvTab4.setTextColor(selectedTab == 4 ? Color.parseColor("#ffffff") : Color.parseColor("#7F838E"));
        // The value just assigned is passed on, so the list shown always matches the highlighted
        // tab.
        showTabStyles(selectedTab);
    }

    /**
     * 按分类设置列表数据
     */
    private void showTabStyles(int tab) {
        // A fresh list is built on each call. A tab value outside 1 to 4 produces an empty grid
        // rather than an error.
        List<CreativeDefaultBean> list = new ArrayList<>();
        if (tab == 1) {

            list.add(new CreativeDefaultBean(R.mipmap.textstyle_zhilonghesui, "赤龙贺岁"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_qinglongyingchun, "青龙迎春"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_chengshiyejing, "城市夜景"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_huguangshanse, "湖光山色"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_qiuriluoye, "秋日落叶"));

        } else if (tab == 2) {

            list.add(new CreativeDefaultBean(R.mipmap.textstyle_pubuliushui, "瀑布流水"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_xueyugaoyuan, "雪域高原"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_yuanshisenlin, "原始森林"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_tiankongaoyou, "天空遨游"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_guofengjianzhu, "国风建筑"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_qihuankatong, "奇幻卡通"));

        } else if (tab == 3) {

            list.add(new CreativeDefaultBean(R.mipmap.textstyle_legaojimu, "乐高积木"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_fanhuashengkai, "繁花盛开"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_yakeli, "亚克力"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_dalishi, "大理石"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_rongxianmaozhan, "绒线毛毡"));

        } else if (tab == 4) {

            list.add(new CreativeDefaultBean(R.mipmap.textstyle_fuguyouhua, "复古油画"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_shuicai, "水彩"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_zhongguohua, "中国画"));
            list.add(new CreativeDefaultBean(R.mipmap.textstyle_gongbihua, "工笔画"));

        }

        if (adapter == null) {
            // Only the first call reaches this branch, so the layout manager and adapter are
            // attached to the RecyclerView once.
            adapter = new TextStyleAdapter(this, list, 0, tab);
            // The item listener does nothing. Confirm reads adapter.selectedName instead.
            adapter.setOnItemClickListener(new TextStyleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String title) {

                }
            });
            // The grid uses two columns.
            viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(TextStyleActivity.this, 2));
            viewBinding.recyclerView.setAdapter(adapter);
        } else {
            // Later switches reuse the adapter, passing the new list together with the tab number.
            adapter.setData(list, tab);
        }

    }
}
