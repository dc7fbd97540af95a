/*
 * Application subclass that builds two in-memory catalogs when the process starts, one of sample
 * prompts and one of text-style presets, then starts helper libraries and exposes itself through a
 * static instance. attachBaseContext installs multidex first. onCreate then builds
 * originalityItems, publishes instance, fills creativeDefaults, and initializes the utility,
 * cache, startup, strict-mode and preference helpers in that order. Other code reads the public
 * maps and lists directly from the object returned by getInstance, so they act as process-wide
 * shared state. initUmeng sets up analytics separately from onCreate.
 */
package com.cynemex.ai33;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.duiyou.kailingte.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cynemex.ai33.entity.CreativeDefaultBean;
import com.cynemex.ai33.entity.OriginalityBean;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.NetApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import startup.StartupInitializer;

import config.AppConfigReader;

import v1.PrefsHelper;

public class MyApplication extends NetApplication {

    /**
     * Assigned partway through onCreate, so getInstance returns null before that point. After it,
     * getInstance returns the single Application object of the process.
     */
    public static MyApplication instance;
    public int versionCode = 1562;
    public String extraInfo;

    /**
     * These lists start empty and no method here adds to them, so any contents come from code
     * outside this class.
     */
    public List<String> styleNames = new ArrayList<>();
    public List<String> modifierList = new ArrayList<>();

    public List<String> artistList = new ArrayList<>();
    public List<String> viewpointList = new ArrayList<>();
    public List<String> shotList = new ArrayList<>();
    public List<String> lightingList = new ArrayList<>();
   // 创意默认参数集合
    public Map<String, CreativeDefaultBean> creativeDefaults = new HashMap<>();
    // 题材
    public Map<Integer, OriginalityBean> originalityItems = new HashMap<>();
    /**
     * Points to the same map object as originalityItems, not a copy. Filling or clearing either
     * name changes both, so initOriginalityItems also fills exampleWorks.
     */
    public Map<Integer, OriginalityBean> exampleWorks = originalityItems;

    /**
     * Static and wrapped in a catch-all, so any exception thrown while building or applying the VM
     * policy is printed and swallowed rather than stopping onCreate.
     */
    public static void setStrictMode() {
        try {
            StrictMode.VmPolicy.Builder builder =
                    new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // detectFileUriExposure exists only from API 18, so the guard keeps older devices from
            // calling a missing method.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Clears the map first, so calling it again rebuilds the same 18 entries instead of adding
     * more. Keys run 0 to 17 with no gaps, so callers can treat a key as a list position. Because
     * it uses getString, it needs a context that is already attached, which holds once onCreate
     * runs.
     */
    public final void initOriginalityItems() {
        originalityItems.clear();
        // Each entry pairs a preview image with prompt text, a style label and a ratio string such
        // as 9:16. The prompt text comes from string resources in every entry except key 13, which
        // uses a literal.
        OriginalityBean item0 = new OriginalityBean(R.mipmap.bgmainicon2, getString(R.string.copytext1), "青春少女", "9:16");
        originalityItems.put(0, item0);
        OriginalityBean item1 = new OriginalityBean(R.mipmap.bgmainicon3, getString(R.string.copytext2), "Q版", "9:16");
        originalityItems.put(1, item1);
        OriginalityBean item2 = new OriginalityBean(R.mipmap.bgmainicon4, getString(R.string.copytext3), "厚涂原画", "1:1");
        originalityItems.put(2, item2);
        OriginalityBean item3 = new OriginalityBean(R.mipmap.bgmainicon6, getString(R.string.copytext4), "3D卡通", "9:16");
        originalityItems.put(3, item3);
        OriginalityBean item4 = new OriginalityBean(R.mipmap.bgmainicon5, getString(R.string.copytext5), "厚涂原画", "9:16");
        originalityItems.put(4, item4);
        OriginalityBean item5 = new OriginalityBean(R.mipmap.bgmainicon7, getString(R.string.copytext6), "3D卡通", "1:1");
        originalityItems.put(5, item5);
        OriginalityBean item6 = new OriginalityBean(R.mipmap.bgmainicon55, getString(R.string.text55), "动画", "1:1");
        originalityItems.put(6, item6);
        OriginalityBean item7 = new OriginalityBean(R.mipmap.bgmainicon56, getString(R.string.text56), "摄影", "1:1");
        originalityItems.put(7, item7);
        OriginalityBean item8 = new OriginalityBean(R.mipmap.bgmainicon22, getString(R.string.text22), "3D卡通", "1:1");
        originalityItems.put(8, item8);

        OriginalityBean item9 = new OriginalityBean(R.mipmap.bgmainicon20, getString(R.string.text20), "摄影", "9：16");
        originalityItems.put(9, item9);
        OriginalityBean item10 = new OriginalityBean(R.mipmap.bgmainicon28, getString(R.string.text28), "动画", "9：16");
        originalityItems.put(10, item10);
        OriginalityBean item11 = new OriginalityBean(R.mipmap.bgmainicon23, getString(R.string.text23), "风景", "1:1");
        originalityItems.put(11, item11);

        OriginalityBean item12 = new OriginalityBean(R.mipmap.bgmainicon42, getString(R.string.text42), "摄影", "1:1");
        originalityItems.put(12, item12);
        OriginalityBean item13 = new OriginalityBean(R.mipmap.bgmainicon43, "一位年轻女性的肖像，她拥有精致的五官，皮肤白皙，面带柔和的表情，非常清新自然。她的长发编成过度的麻花辫垂在肩前，穿着一件橘子红色的无袖，背景为简洁的浅色背景，自然光，光线柔和，真实人物质感，索尼拍摄，超高清画质", "摄影", "1:1");
        originalityItems.put(13, item13);
        OriginalityBean item14 = new OriginalityBean(R.mipmap.bgmainicon44, getString(R.string.text44), "摄影", "1:1");
        originalityItems.put(14, item14);

        OriginalityBean item15 = new OriginalityBean(R.mipmap.bgmainicon40, getString(R.string.text40), "摄影", "9：16");
        originalityItems.put(15, item15);

        OriginalityBean item16 = new OriginalityBean(R.mipmap.bgmainicon47, getString(R.string.text47), "摄影", "9：16");
        originalityItems.put(16, item16);
        OriginalityBean item17 = new OriginalityBean(R.mipmap.bgmainicon46, getString(R.string.text46), "摄影", "1:1");
        originalityItems.put(17, item17);


    }

    /**
     * Reads the channel and app key through AppConfigReader, starts the analytics SDK for a phone
     * device type, and then sets automatic page collection with logging off.
     */
    public void initUmeng() {

        String channel = AppConfigReader.getValue(this, "UMENG_CHANNEL");
        // Only the exact value 360 is renamed, to c360. Any other channel, null included, is
        // passed on unchanged, since calling equals on the literal cannot throw on null.
        if ("360".equals(channel)){
            channel = "c360";
        }

        UMConfigure.init(getApplicationContext(), AppConfigReader.getValue(this, "UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//统计方式
        UMConfigure.setLogEnabled(false);//打印统计日志
    }




    /**
     * MultiDex.install runs after super so the base context exists. It also runs before onCreate,
     * so classes in secondary dex files can be loaded during startup on runtimes that need it.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    public static MyApplication getInstance() {
        return instance;
    }



    @Override
    public void onCreate() {
        super.onCreate();

        // The originality catalog is built before instance is published. Any code reading
        // getInstance during this call would therefore get null.
        initOriginalityItems();
        instance = this;

        // 初始化配置
        {
            int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

            // Clearing before filling keeps a repeated onCreate run from leaving stale presets.
            // Each key is the short Chinese name, and a repeated key would replace the earlier
            // value.
            creativeDefaults.clear();
            // Each preset holds an icon resource, a label of the form category-name such as
            // 场景融合-瀑布流水, and an English identifier such as waterfall.
            CreativeDefaultBean value = new CreativeDefaultBean(R.mipmap.textstyle_pubuliushui, "场景融合-瀑布流水","waterfall");
            creativeDefaults.put("瀑布流水",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_xueyugaoyuan, "场景融合-雪域高原", "snow_plateau");
            creativeDefaults.put("雪域高原",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_yuanshisenlin, "场景融合-原始森林", "forest");
            creativeDefaults.put("原始森林",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_tiankongaoyou, "场景融合-天空遨游", "sky");
            creativeDefaults.put("天空遨游",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_guofengjianzhu, "场景融合-国风建筑", "chinese_building");
            creativeDefaults.put("国风建筑",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_qihuankatong, "场景融合-奇幻卡通", "cartoon");
            creativeDefaults.put("奇幻卡通",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_legaojimu, "立体材质-乐高积木", "lego");
            creativeDefaults.put("乐高积木",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_fanhuashengkai, "立体材质-繁花盛开", "flower");
            creativeDefaults.put("繁花盛开",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_yakeli, "立体材质-亚克力", "acrylic");
            creativeDefaults.put("亚克力",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_dalishi, "立体材质-大理石", "marble");
            creativeDefaults.put("大理石",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_rongxianmaozhan, "立体材质-绒线毛毡", "felt");
            creativeDefaults.put("绒线毛毡",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_fuguyouhua, "艺术风格-复古油画", "oil_painting");
            creativeDefaults.put("复古油画",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_shuicai, "艺术风格-水彩", "watercolor_painting");
            creativeDefaults.put("水彩",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_zhongguohua, "艺术风格-中国画", "chinese_painting");
            creativeDefaults.put("中国画",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_gongbihua, "艺术风格-工笔画", "claborate_style_painting");
            creativeDefaults.put("工笔画",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_chengshiyejing, "光影特效-城市夜景", "city_night");
            creativeDefaults.put("城市夜景",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_huguangshanse, "光影特效-湖光山色", "mountain_lake");
            creativeDefaults.put("湖光山色",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_qiuriluoye, "光影特效-秋日落叶", "autumn_leaves");
            creativeDefaults.put("秋日落叶",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_qinglongyingchun, "光影特效-青龙迎春", "green_dragon");
            creativeDefaults.put("青龙迎春",value );

            value = new CreativeDefaultBean(R.mipmap.textstyle_zhilonghesui, "光影特效-赤龙贺岁", "red_dragon");
            creativeDefaults.put("赤龙贺岁",value );
        }


        // These helpers start after instance and both catalogs are set, so any of them that calls
        // getInstance during init sees this object with the maps already filled.
        Utils.init(this);
        CacheUtils.init(this);

        StartupInitializer.init(this);
        // The strict-mode setup runs after the helpers above have started and before
        // PrefsHelper.init.
        setStrictMode();
        PrefsHelper.init(this);
    }

}
