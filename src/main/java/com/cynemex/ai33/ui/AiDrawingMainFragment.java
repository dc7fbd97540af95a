/*
 * Builds and validates the request for an image-generation run from a form that serves six modes,
 * then hands it to DrawingActivity. The mode field picks which sections applyModeLayout shows,
 * which inputs generate() checks, and how those inputs fill a new DrawBean. Many choices are kept
 * outside the fragment: the modifier, artist, viewpoint, shot and lighting lists and extraInfo on
 * MyApplication are filled by dialogs or TextStyleActivity and read back here. Images arrive
 * through requestFileAccess, then openImagePicker, then onActivityResult. EventBus events refresh
 * the text-style preview, reset the form after a drawing, or load an example prompt. initData must
 * build both style adapters before any mode change, because applyModeLayout uses them.
 */
package com.cynemex.ai33.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.duiyou.kailingte.R;
import com.cynemex.ai33.MyApplication;
import com.cynemex.ai33.databinding.FragmentAiDrawingBinding;
import com.cynemex.ai33.dialog.DialogHeightDG;
import com.cynemex.ai33.dialog.DialogHeightJT;
import com.cynemex.ai33.dialog.DialogHeightSJ;
import com.cynemex.ai33.dialog.DialogHeightXSC;
import com.cynemex.ai33.dialog.DialogHeightYSJ;
import com.cynemex.ai33.dialog.DialogMenuMain;
import com.cynemex.ai33.dialog.PublicDialog;
import com.cynemex.ai33.entity.CreativeDefaultBean;
import com.cynemex.ai33.entity.DrawBean;
import com.cynemex.ai33.entity.EventBusBean2;
import com.cynemex.ai33.entity.EventRefresh;
import com.cynemex.ai33.entity.IDialogCallBack;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.constants.FeatureEnum;
import com.cynemex.ai33.ui.adapter.CreativeStyleAdapter;
import com.cynemex.ai33.util.PermissionHelper;
import com.cynemex.ai33.util.pickvideo.beans.ImageFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v1.ClickGuard;
import v1.FeatureChecker;
import v1.ImageLoader;
import v1.ImageSizeUtils;

/**
 * Extends BaseFragment bound to the generated FragmentAiDrawingBinding. The viewBinding and
 * adControl members used throughout are not declared in this class, so they come from that base.
 */
public class AiDrawingMainFragment extends BaseFragment<FragmentAiDrawingBinding> {
    /**
     * Holds a value from 1 to 6, and applyModeLayout gives each value its title: 1 "AI绘画", 2
     * "图生图", 3 "文生图", 4 "文字纹理", 5 "人物风格重绘", 6 "相似图像生成". Any code that assigns it should also call
     * applyModeLayout, as every setter in this class does.
     */
    public int mode = 1;//模式
    /**
     * applyModeLayout rewrites this on each mode change. It is shown in textView15 and passed both
     * into the DrawBean and to DrawingActivity.startIntent.
     */
    public String title = "AI绘画";
    /**
     * Only "repaint" and "refonly" are ever assigned, by textView12 and textView13. generate()
     * copies it into every DrawBean whatever the mode.
     */
    public String refMode = "repaint";
    /**
     * Picked reference image for modes 1 and 3. The reset methods set it to "" rather than null,
     * and generate() treats both the same because it tests with TextUtils.isEmpty.
     */
    public String refImagePath;
    /**
     * Picked source image for mode 2. onActivityResult fills it and resetImageView clears it.
     */
    public String imagePath;
    /**
     * Picked image for mode 6. It is required before generate() proceeds in that mode.
     */
    public String similarImagePath;
    /**
     * Picked image for mode 5. It is required before generate() proceeds in that mode.
     */
    public String portraitImagePath;
    /**
     * Output size sent with each request. It starts at 1024 by 1024. The ratio buttons overwrite
     * it, and so does the size read from a picked image in modes 5 and 6.
     */
    public int imageWidth = 1024;
    public int imageHeight = 1024;

    /**
     * An int used as a flag: 1 means modifiers and artists are appended to the prompt in modes 1
     * and 2, and 0 means they are skipped. onModifierToggle flips it.
     */
    public int modifiersEnabled = 1;//修饰词开关
    /**
     * The same kind of 1 or 0 flag for viewpoint, shot and lighting words. generate() only honours
     * it in mode 1.
     */
    public int cameraEnabled = 1;//镜头开关
    /**
     * Stays "" until a quality button or resetQuality sets it, and generate() appends nothing
     * while it is empty. The first mode change calls resetQuality, so from then on it always holds
     * one of four labels.
     */
    public String quality = "";
    /**
     * The last entry chosen in the inspiration menu. It is passed back to
     * DialogMenuMain.newInstance so the menu opens at the same entry. It must stay within 0 to 13
     * because it indexes textSamples.
     */
    public int sampleIndex;
    /**
     * Ten tags indexed by position in the preset grid. Their order must match the ten options
     * built in setupPresetGrid, because onItemClick uses the tapped index directly. For example,
     * index 3 is the "3D卡通" tile and gives "<3d cartoon>".
     */
    public final String[] styleTags = new String[]{//动画风格类型
            "<auto>",
            "<photography>",
            "<portrait>",
            "<3d cartoon>",
            "<anime>",
            "<oil painting>",
            "<watercolor>",
            "<sketch>",
            "<chinese painting>",
            "<flat illustration>"
    };
    /**
     * Starts at the first tag. It is sent as the style for modes 1, 2 and 3.
     */
    public String styleTag = styleTags[0];//动画风格类型
    /**
     * Position in the second grid (setupStyleGrid). Mode 5 sends it as a decimal string; for
     * example, the eighth tile gives "7".
     */
    public int presetStyleIndex = 0;//人物风格重绘的风格序号
    /**
     * Filled with fourteen sample prompts in initData. The inspiration menu selects one by index
     * and copies it into editText1.
     */
    public List<String> textSamples = new ArrayList<>();
    /**
     * Ratio label sent with the request. It is set together with imageWidth and imageHeight, so
     * the three stay consistent.
     */
    public String aspectRatio = "1:1";

    /**
     * Rebuilt on each generate() call and read later by startDrawing. It must stay a field,
     * because startDrawing runs from the FeatureChecker callback and reads this field rather than
     * a captured value.
     */
    public DrawBean drawBean;
    /**
     * The preset grid adapter, whose taps choose styleTag. onExampleWorkEvent, selectPresetByIndex
     * and the five shortcut chips also select items in it.
     */
    public CreativeStyleAdapter creativeDefaultAdapter;
    /**
     * The portrait-style grid adapter, whose taps set presetStyleIndex.
     */
    public CreativeStyleAdapter creativeStyleAdapter;
    /**
     * Transparent-background choice. Only mode 4 copies it into the DrawBean.
     */
    public boolean alphaEnabled = false;
    /**
     * Replaced by each picker result. Only the first entry's path is used.
     */
    public ArrayList<ImageFile> pickedImages = new ArrayList<>();
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout resource inflated for this fragment, which the generated binding class matches.
        return R.layout.fragment_ai_drawing;
    }

    @Override
    public boolean useAdControl() {

        // Returns true, and initData relies on adControl to load a banner into rootLayout.
        return true;
    }

    /**
     * 初始化配置
     */
    @Override
    public void initData() {
        // The order of these fourteen strings defines the indices DialogMenuMain returns. Adding
        // or removing one changes which sample each menu entry inserts.
        textSamples.add(getString(R.string.text1sdhh));
        textSamples.add(getString(R.string.text2sdhh));
        textSamples.add(getString(R.string.text3sdhh));
        textSamples.add(getString(R.string.text4sdhh));
        textSamples.add(getString(R.string.text5sdhh));
        textSamples.add(getString(R.string.text6sdhh));
        textSamples.add(getString(R.string.text7sdhh));
        textSamples.add(getString(R.string.text8sdhh));
        textSamples.add(getString(R.string.text9sdhh));
        textSamples.add(getString(R.string.text10sdhh));
        textSamples.add(getString(R.string.text11sdhh));
        textSamples.add(getString(R.string.text12sdhh));
        textSamples.add(getString(R.string.text13sdhh));
        textSamples.add(getString(R.string.text14sdhh));

        // Cleared so that mode 4 validation requires a text style to be picked in this session,
        // because generate() rejects an empty extraInfo.
        MyApplication.getInstance().extraInfo = "";
        bindModeClick();
        viewBinding.textView14.setOnClickListener(v -> {//灵感菜单
            // Each tap creates a new menu, seeded with the previous sampleIndex. Picking an entry
            // overwrites the whole prompt in editText1 rather than appending to it.
            DialogMenuMain dialogMenuMain = DialogMenuMain.newInstance(sampleIndex);
            dialogMenuMain.setCallback(new DialogMenuMain.MenuCallback() {
                @Override
                public void onItemSelected(int index) {
                    sampleIndex = index;
                    viewBinding.editText1.setText(textSamples.get(index));
                }

                @Override
                public void ok(String action) {
                    // The action string passed to ok() is ignored. Any ok result opens
                    // CreationActivity.
                    startActivity(new Intent(requireActivity(), CreationActivity.class));
                }
            });
            dialogMenuMain.show(getChildFragmentManager(), "DialogMenuMain");
        });
        // Each input gets its own watcher, which caps its length and updates its counter:
        // editText1 at 500, editText2 and editText3 at MAX_PROMPT_LEN, and editText5 at 4.
        viewBinding.editText1.addTextChangedListener(promptWatcher);
        viewBinding.editText2.addTextChangedListener(negativePromptWatcher);
        viewBinding.editText3.addTextChangedListener(imagePromptWatcher);
        viewBinding.editText5.addTextChangedListener(textLengthWatcher);
        viewBinding.imageView9.setOnClickListener(v -> startActivity(new Intent(requireActivity(), NewHandActivity.class)));
        // Besides the clear button, this also wires textView16 as the generate button and the two
        // reference-mode tabs.
        bindClearButtons();
        adControl.loadBanner(viewBinding.rootLayout, requireActivity());
        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 and progress 10 are treated as the two ends: the matching end label
                // turns white and the numeric readout is hidden. Any other value shows progress
                // divided by 10 and greys both end labels.
                if (progress == 0) {
                    viewBinding.textView35.setVisibility(View.GONE);
                    viewBinding.textView32.setTextColor(Color.parseColor("#ffffff"));
                    viewBinding.textView33.setTextColor(Color.parseColor("#7F838E"));
                } else {
                    if (progress == 10) {
                        viewBinding.textView35.setVisibility(View.GONE);
                        viewBinding.textView32.setTextColor(Color.parseColor("#7F838E"));
                        viewBinding.textView33.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        // The int becomes a float through a string and is divided by 10. For
                        // example, progress 4 parses to 4.0f and displays "0.4". generate() uses
                        // the same scaling for the degree value.
                        viewBinding.textView35.setText("" + Float.parseFloat(progress + "") / 10);
                        viewBinding.textView35.setVisibility(View.VISIBLE);
                        viewBinding.textView32.setTextColor(Color.parseColor("#7F838E"));
                        viewBinding.textView33.setTextColor(Color.parseColor("#7F838E"));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both grids must exist before anything calls applyModeLayout. Its reset block calls
        // selectItem on both adapters, inside a try that would otherwise stop at a null adapter.
        setupPresetGrid();
        setupStyleGrid();
        bindDialogs();
        bindQualityOptions();
        bindEntryListeners();
        bindAspectRatioButtons();
        // All four upload areas start the same permission-and-picker flow. Which path receives the
        // picked image is decided by the current mode in onActivityResult, not by which area was
        // tapped.
        viewBinding.layout5.setOnClickListener(this::onPickPrimaryImage);
        viewBinding.layout20.setOnClickListener(this::onPickSecondaryImage);
        viewBinding.layout9.setOnClickListener(this::onPickTertiaryImage);
        viewBinding.layout7.setOnClickListener(this::onPickQuaternaryImage);
        // These four icons discard the image already picked for their slot and show the upload
        // area again.
        viewBinding.imageView13.setOnClickListener(this::onPortraitClick);
        viewBinding.imageView12.setOnClickListener(this::onRefClick);
        viewBinding.imageView15.setOnClickListener(this::onSimilarClick);
        viewBinding.imageView14.setOnClickListener(this::onImageClick);
    }

    /**
     * 从此处接收返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 512 is the request code used by openImagePicker. When the result is OK, data is expected
        // to carry a non-empty "ResultPickVideo" list, since only its first entry is read.
        if (requestCode == 512 && resultCode == Activity.RESULT_OK) {
            // Replaces the previous list on every OK result. A mode 4 result matches no branch
            // below, so it changes no image path even though this list is replaced.
            pickedImages = data.getParcelableArrayListExtra("ResultPickVideo");
            if (mode == 2) {
                //图生图
                imagePath = pickedImages.get(0).getPath();
                viewBinding.layout20.setVisibility(View.GONE);
                viewBinding.relativeLayout3.setVisibility(View.VISIBLE);
                viewBinding.imageView17.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            } else if (mode == 1 || mode == 3) {
                //参考图
                refImagePath = pickedImages.get(0).getPath();
                viewBinding.layout5.setVisibility(View.GONE);
                viewBinding.layout6.setVisibility(View.VISIBLE);
                ImageLoader.load(requireActivity(), refImagePath, viewBinding.imageView16);
            } else if (mode == 6) {
                similarImagePath = pickedImages.get(0).getPath();
                viewBinding.layout9.setVisibility(View.GONE);
                viewBinding.relativeLayout2.setVisibility(View.VISIBLE);
                viewBinding.imageView11.setImageBitmap(BitmapFactory.decodeFile(similarImagePath));
                // 读取图像尺寸
                String[] whr = ImageSizeUtils.readSize(similarImagePath);
                aspectRatio = whr[2];
                imageWidth = Integer.parseInt(whr[0]);
                imageHeight = Integer.parseInt(whr[1]);
                viewBinding.textView42.setText("图像比例 " + aspectRatio);
            }else if (mode == 5) {
                // Mode 5 handles the image the same way as mode 6, but fills the portrait slot and
                // its own ratio label, textView11.
                portraitImagePath = pickedImages.get(0).getPath();
                viewBinding.layout7.setVisibility(View.GONE);
                viewBinding.relativeLayout1.setVisibility(View.VISIBLE);
                viewBinding.imageView6.setImageBitmap(BitmapFactory.decodeFile(portraitImagePath));
                // 读取图像尺寸
                String[] whr = ImageSizeUtils.readSize(portraitImagePath);
                aspectRatio = whr[2];
                imageWidth = Integer.parseInt(whr[0]);
                imageHeight = Integer.parseInt(whr[1]);
                viewBinding.textView11.setText("图像比例 " + aspectRatio);
            }
        }
    }

    /**
     * 检查权限
     */
    public final void requestFileAccess() {
        // When ClickGuard.canClick() reports false the tap is ignored entirely, before any
        // permission check or dialog.
        if (!ClickGuard.canClick()) return;
        // On Android 11 and later, broad file access means all-files access, which is checked
        // through Environment.isExternalStorageManager. Older versions go through runtime storage
        // permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//先判断有没有权限
// 检查文件读取权限，如果没有文件读取权限则开启权限
            if (Environment.isExternalStorageManager()) {
                //有权限，直接获取图片
                openImagePicker();
            } else {
                //申请权限
                try {
                    // An explanatory dialog is shown first. Only its ok callback sends the user to
                    // this app's own all-files access page, identified by a "package:" URI built
                    // from the application's package name.
                    PublicDialog publicDialog = PublicDialog.newInstance(24);
                    publicDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String result) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
                            // The settings screen is started without waiting for a result. After
                            // granting access the user has to tap an upload area again to reach
                            // the picker.
                            startActivity(intent);
                        }
                    });
                    publicDialog.show(getChildFragmentManager(), "PublicDialog");
                } catch (Exception e) {
                    // If building or showing the dialog throws, the code falls back to the general
                    // all-files access settings list without the explanation.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                }
            }
        } else {
            // Below Android 11, PermissionHelper asks for STORAGE_PERMISSIONS with a rationale
            // text. The picker opens only on consent, and a rejection does nothing.
            PermissionHelper.requestPermissions(requireActivity(), "存储权限，用于浏览本地图片", PermissionHelper.STORAGE_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onConsent() {
                    openImagePicker();
                }

                @Override
                public void onReject() {
                }
            });
        }
    }


    /**
     * 参数检查
     */
    public final void generate() {
        // Collects the advanced-setting suffix. It is only filled for modes 1 and 2, and only
        // appended to the content in those two modes.
        StringBuilder stringBuilder = new StringBuilder();
        // Checks run in this order: the inputs for the current mode, then login, then request
        // building. An empty prompt is therefore reported before a missing login. Whitespace-only
        // text counts as empty because of trim().
        if (mode == 1 || mode == 3) {
            if (TextUtils.isEmpty(viewBinding.editText1.getEditableText().toString().trim())) {
                Toast.makeText(requireActivity(), "请输入图像描述语", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Mode 6 needs both its own description in editText4 and a picked image. The description
        // is checked first.
        if (mode == 6) {
            if (TextUtils.isEmpty(viewBinding.editText4.getEditableText().toString().trim())) {
                Toast.makeText(requireActivity(), "请输入生成描述", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(similarImagePath)) {
                Toast.makeText(requireActivity(), "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (mode == 5) {
            if (TextUtils.isEmpty(portraitImagePath)) {
                Toast.makeText(requireActivity(), "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //判断风格是否都没选择
        if (mode == 4) {
            if (TextUtils.isEmpty(viewBinding.editText5.getEditableText().toString().trim())) {
                Toast.makeText(requireActivity(), "请输入文字内容", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(MyApplication.getInstance().extraInfo)) {
                Toast.makeText(requireActivity(), "请选择文字风格", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A blank user name is treated as logged out. The user is sent to LoginActivity and
        // generate() stops, so they have to tap again after logging in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            Toast.makeText(requireActivity(), "请登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            return;
        }
        if (mode == 1 || mode == 2) {
            //判断有无进行高级设置，有的话就进行拼接
            if (modifiersEnabled == 1) {
                if (MyApplication.getInstance().modifierList != null) {//修饰词
                    int count = MyApplication.getInstance().modifierList.size();
                    if (count > 0) {
                        stringBuilder.append("，修饰词是");
                        for (int i = 0; i < count; i++) {
                            if (i == count - 1) {
                                stringBuilder.append(MyApplication.getInstance().modifierList.get(i));
                            } else {
                                stringBuilder.append(MyApplication.getInstance().modifierList.get(i) + "、");
                            }
                        }
                    }
                }
                if (MyApplication.getInstance().artistList != null) {//艺术家
                    int count = MyApplication.getInstance().artistList.size();
                    if (count > 0) {
                        stringBuilder.append("，艺术家是");
                        for (int i = 0; i < count; i++) {
                            if (i == count - 1) {
                                stringBuilder.append(MyApplication.getInstance().artistList.get(i));
                            } else {
                                stringBuilder.append(MyApplication.getInstance().artistList.get(i) + "、");
                            }
                        }
                    }
                }
            }
            // Viewpoint, shot and lighting clauses need both the camera flag and mode 1. Mode 2
            // gets the modifier and artist clauses but never these three.
            if (cameraEnabled == 1 && mode == 1) {
                //判断有无进行高级设置，有的话就进行拼接
                if (MyApplication.getInstance().viewpointList != null) {//视角词
                    int count = MyApplication.getInstance().viewpointList.size();
                    if (count > 0) {
                        stringBuilder.append("，视角是");
                        for (int i = 0; i < count; i++) {
                            if (i == count - 1) {
                                stringBuilder.append(MyApplication.getInstance().viewpointList.get(i));
                            } else {
                                stringBuilder.append(MyApplication.getInstance().viewpointList.get(i) + "、");
                            }
                        }
                    }
                }
                if (MyApplication.getInstance().shotList != null) {//人物镜头
                    int count = MyApplication.getInstance().shotList.size();
                    if (count > 0) {
                        stringBuilder.append("，人物镜头是");
                        for (int i = 0; i < count; i++) {
                            if (i == count - 1) {
                                stringBuilder.append(MyApplication.getInstance().shotList.get(i));
                            } else {
                                stringBuilder.append(MyApplication.getInstance().shotList.get(i) + "、");
                            }
                        }
                    }
                }
                if (MyApplication.getInstance().lightingList != null) {//光影
                    int count = MyApplication.getInstance().lightingList.size();
                    if (count > 0) {
                        stringBuilder.append("，灯光是");
                        for (int i = 0; i < count; i++) {
                            if (i == count - 1) {
                                stringBuilder.append(MyApplication.getInstance().lightingList.get(i));
                            } else {
                                stringBuilder.append(MyApplication.getInstance().lightingList.get(i) + "、");
                            }
                        }
                    }
                }
            }
            // Appended after every list clause whenever quality is non-empty. After any mode
            // change quality is "普通", so "，品质是普通" is added by default in modes 1 and 2.
            if (!TextUtils.isEmpty(quality)) {
                stringBuilder.append("，品质是" + quality);
            }
            // Writes the finished suffix to the log under the "url" tag on every run in modes 1
            // and 2, including when the suffix is empty.
            Log.e("url", "高级设置= " + stringBuilder);
        }
        // A new DrawBean on each tap, so fields that only some modes set (style, image path,
        // alpha channel) do not carry over from an earlier mode.
        drawBean = new DrawBean();

        // The content comes from a different field in each mode. Mode 1 uses editText1 plus the
        // suffix, mode 2 uses editText3 plus the suffix, mode 4 uses editText5 and mode 6 uses
        // editText4. Modes 3 and 5 fall to the else branch and use editText1 without a suffix,
        // which mode 5 never validates.
        if (mode == 1) {
            drawBean.setContent(viewBinding.editText1.getEditableText().toString().trim() + stringBuilder);
        } else if (mode == 2) {
            drawBean.setContent(viewBinding.editText3.getEditableText().toString().trim() + stringBuilder);
        } else if (mode == 4) {
            drawBean.setContent(viewBinding.editText5.getEditableText().toString().trim());
        } else if (mode == 6) {
            drawBean.setContent(viewBinding.editText4.getEditableText().toString().trim());
        } else {
            drawBean.setContent(viewBinding.editText1.getEditableText().toString().trim());
        }
        // Unlike the content, editText2 is copied without trimming and is sent in every mode, even
        // when it is empty.
        drawBean.setContent2(viewBinding.editText2.getEditableText().toString());
        // Size and ratio come from the current selection: the buttons, a picked image's size, or
        // the 1024 by 1024 default. The count is fixed at one image per request.
        drawBean.setWidthBHeight(aspectRatio);
        drawBean.setWidth(imageWidth);
        drawBean.setHeight(imageHeight);
        drawBean.setCount(1);
        // Each mode reads only its own slot. Mode 4 sets no image path on the fresh bean.
        if (mode == 1 || mode == 3) {
            drawBean.setImagePath(refImagePath);
        } else if (mode == 2) {
            drawBean.setImagePath(imagePath);
        } else if (mode == 6) {
            drawBean.setImagePath(similarImagePath);
        } else if (mode == 5) {
            drawBean.setImagePath(portraitImagePath);
        }
        //参考图相关信息
        if (mode == 1 || mode == 3) {
            // For modes 1 and 3 the degree is progress divided by 10; progress 7 gives 0.7, and 0
            // gives exactly 0. The second parse turns the float into a string and back, which
            // keeps the same value. Every other mode sends a fixed 0.5.
            drawBean.setDegree(viewBinding.seekBar.getProgress() == 0 ? 0 : Float.parseFloat(Float.parseFloat(viewBinding.seekBar.getProgress() + "") / 10 + ""));
        } else {
            drawBean.setDegree(0.5f);
        }
        drawBean.setRef_mode(refMode);
        //添加不同模型对应生成图片类型
        if (mode == 1 || mode == 3) {
            drawBean.setInterfaceType("文本生成图像");
        } else if (mode == 2) {
            drawBean.setInterfaceType("文本生成图像");
        } else if (mode == 4) {
            drawBean.setInterfaceType("文字纹理");
        } else if (mode == 5) {
            drawBean.setInterfaceType("人像风格重绘");
        } else if (mode == 6) {
            drawBean.setInterfaceType("文本生成图像");
        }
        if (mode == 4) {
            // The key in extraInfo, which the validation above guarantees is non-empty, is used to
            // look up the chosen text style in creativeDefaults, and its name is sent. The alpha
            // flag is set only in this mode.
            drawBean.setStyle(MyApplication.getInstance().creativeDefaults.get(MyApplication.getInstance().extraInfo).name);
            drawBean.setmFlagAlphaChannel(alphaEnabled);
        } else if (mode == 5) {
            // Mode 5 sends the portrait grid index as a string. Mode 6 leaves the style unset, and
            // modes 1 to 3 send the preset tag.
            drawBean.setStyle(presetStyleIndex + "");
        } else if (mode == 6) {
        } else {
            drawBean.setStyle(styleTag);
        }
        drawBean.setTitle(title);
        //功能检查通过后进入绘画页面
        FeatureChecker.checkAndRun(requireActivity(), FeatureEnum.AI_TOOL, () -> startDrawing());
    }

    private void startDrawing() {
        // Passes the bean built by the latest generate() together with the current title. The 0
        // argument is passed unchanged.
        DrawingActivity.startIntent(requireActivity(), drawBean, 0,title);
    }

    public final void openImagePicker() {
        // The fragment's own startActivityForResult is used so that the result comes back to this
        // fragment's onActivityResult, where request code 512 is matched.
        startActivityForResult(new Intent(requireActivity(), PictureAllActivity.class), 512);
    }

    /**
     * There are three ratio choices, and each pairs a background with a label: 1:1 (1024 by 1024)
     * is relativeLayout5 with textView3, 16:9 (1280 by 720) is relativeLayout6 with textView6, and
     * 9:16 (720 by 1280) is relativeLayout7 with textView9. Each handler sets all three
     * backgrounds and colours, so exactly one looks selected.
     */
    public final void bindAspectRatioButtons() {
        viewBinding.textView1.setOnClickListener(v -> resetAspectRatio());
        viewBinding.layout1.setOnClickListener(v -> {
            aspectRatio = "16:9";
            imageWidth = 1280;
            imageHeight = 720;
            viewBinding.relativeLayout5.setBackgroundResource(R.mipmap.shape_1_nor);
            viewBinding.relativeLayout6.setBackgroundResource(R.mipmap.shape_2);
            viewBinding.relativeLayout7.setBackgroundResource(R.mipmap.shape_3_nor);
            viewBinding.textView6.setTextColor(Color.parseColor("#FFFFFF"));
            viewBinding.textView3.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView9.setTextColor(Color.parseColor("#7F838E"));
        });
        viewBinding.layout3.setOnClickListener(v -> {
            aspectRatio = "9:16";
            imageWidth = 720;
            imageHeight = 1280;
            viewBinding.relativeLayout5.setBackgroundResource(R.mipmap.shape_1_nor);
            viewBinding.relativeLayout6.setBackgroundResource(R.mipmap.shape_2_nor);
            viewBinding.relativeLayout7.setBackgroundResource(R.mipmap.shape_3);
            viewBinding.textView3.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView6.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView9.setTextColor(Color.parseColor("#FFFFFF"));
        });
    }

    public final void bindDialogs() {
        //修饰词开关
        viewBinding.imageView7.setOnClickListener(this::onModifierToggle);
        // The arrow is switched to its "open" icon when the dialog is shown, and back to the
        // "closed" icon in ok(). The chips are rebuilt from modifierList only when the result is
        // "1".
        viewBinding.layout40.setOnClickListener(v -> {
            viewBinding.imageView1.setImageResource(R.mipmap.arrowtop2);
            DialogHeightXSC dialogHeightXSC = DialogHeightXSC.newInstance();
            dialogHeightXSC.setCallback(new DialogHeightXSC.OnConfirmListener() {
                @Override
                public void ok(String result) {
                    viewBinding.imageView1.setImageResource(R.mipmap.arrowdowns2);
                    if (result.equals("1")) {
                        viewBinding.textView24.setVisibility(View.GONE);
                        // Only the first three modifiers get a chip, in textView17 to textView19.
                        // Later entries stay in the list and are still appended by generate().
                        for (int i = 0; i < MyApplication.getInstance().modifierList.size(); i++) {
                            if (i == 0) {
                                viewBinding.textView17.setVisibility(View.VISIBLE);
                                viewBinding.textView17.setText(MyApplication.getInstance().modifierList.get(0));
                            } else {
                                if (i == 1) {
                                    viewBinding.textView18.setVisibility(View.VISIBLE);
                                    viewBinding.textView18.setText(MyApplication.getInstance().modifierList.get(1));
                                } else {
                                    if (i == 2) {
                                        viewBinding.textView19.setVisibility(View.VISIBLE);
                                        viewBinding.textView19.setText(MyApplication.getInstance().modifierList.get(2));
                                    }
                                }
                            }
                        }
                        //隐藏多余字段
                        if (MyApplication.getInstance().modifierList.size() == 2) {
                            viewBinding.textView19.setVisibility(View.GONE);
                        } else {
                            if (MyApplication.getInstance().modifierList.size() == 1) {
                                viewBinding.textView19.setVisibility(View.GONE);
                                viewBinding.textView18.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
            dialogHeightXSC.show(getChildFragmentManager(), "DialogHeightXSC");
        });
        viewBinding.layout41.setOnClickListener(v -> {
            viewBinding.imageView5.setImageResource(R.mipmap.arrowtop2);
            DialogHeightYSJ dialogHeightYSJ = DialogHeightYSJ.newInstance();
            dialogHeightYSJ.setCallback(new DialogHeightYSJ.OnConfirmListener() {
                @Override
                public void ok(String result) {
                    viewBinding.imageView5.setImageResource(R.mipmap.arrowdowns2);
                    if (result.equals("1")) {
                        viewBinding.textView28.setVisibility(View.GONE);
                        // The artist list shows only its first entry, in textView23. The loop acts
                        // only when i is 0.
                        for (int i = 0; i < MyApplication.getInstance().artistList.size(); i++) {
                            if (i == 0) {
                                viewBinding.textView23.setVisibility(View.VISIBLE);
                                viewBinding.textView23.setText(MyApplication.getInstance().artistList.get(0));
                            }
                        }
                    }
                }
            });
            dialogHeightYSJ.show(getChildFragmentManager(), "DialogHeightXSC");
        });
        //点击删除
        viewBinding.textView23.setOnClickListener(v -> {
            viewBinding.textView23.setVisibility(View.GONE);
            // Removes index 0 because the chip always shows the first artist. This relies on
            // artistList being non-empty whenever the chip is visible, since remove(0) on an empty
            // list throws.
            MyApplication.getInstance().artistList.remove(0);
            viewBinding.textView28.setVisibility(View.VISIBLE);
        });
        //点击删除特殊特征
        viewBinding.textView17.setOnClickListener(v -> {
            viewBinding.textView17.setVisibility(View.GONE);
            // The placeholder textView24 returns only when the other two chips are also hidden.
            // The check runs after this chip is hidden.
            if (viewBinding.textView18.getVisibility() == View.GONE && viewBinding.textView19.getVisibility() == View.GONE) {
                viewBinding.textView24.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textView24.setVisibility(View.GONE);
            }
            // Removes the first modifier equal to the chip's text, so with duplicate entries only
            // one is removed per tap. If no entry matches, the list is unchanged.
            for (int i = 0; i < MyApplication.getInstance().modifierList.size(); i++) {
                if (MyApplication.getInstance().modifierList.get(i).equals(viewBinding.textView17.getText().toString())) {
                    MyApplication.getInstance().modifierList.remove(i);
                    break;
                }
            }
        });
        //点击删除特殊特征
        viewBinding.textView18.setOnClickListener(v -> {
            viewBinding.textView18.setVisibility(View.GONE);
            // Same rule as the first chip, with textView17 and textView19 as the other chips.
            if (viewBinding.textView17.getVisibility() == View.GONE && viewBinding.textView19.getVisibility() == View.GONE) {
                viewBinding.textView24.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textView24.setVisibility(View.GONE);
            }
            for (int i = 0; i < MyApplication.getInstance().modifierList.size(); i++) {
                if (MyApplication.getInstance().modifierList.get(i).equals(viewBinding.textView18.getText().toString())) {
                    MyApplication.getInstance().modifierList.remove(i);
                    break;
                }
            }
        });
        //点击删除特殊特征
        viewBinding.textView19.setOnClickListener(v -> {
            viewBinding.textView19.setVisibility(View.GONE);
            // Same rule again, with textView17 and textView18 as the other chips.
            if (viewBinding.textView17.getVisibility() == View.GONE && viewBinding.textView18.getVisibility() == View.GONE) {
                viewBinding.textView24.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textView24.setVisibility(View.GONE);
            }
            for (int i = 0; i < MyApplication.getInstance().modifierList.size(); i++) {
                if (MyApplication.getInstance().modifierList.get(i).equals(viewBinding.textView19.getText().toString())) {
                    MyApplication.getInstance().modifierList.remove(i);
                    break;
                }
            }
        });
    }

    /**
     * Selects "repaint" and styles textView12 as the active tab. Both applyModeLayout and a tap on
     * textView12 call this. Passing 0 to setBackgroundResource removes the other tab's background.
     */
    public final void resetRefMode() {
        refMode = "repaint";
        viewBinding.textView12.setBackgroundResource(R.drawable.selecterbg_01ecec_027bfcradio16);
        viewBinding.textView13.setBackgroundResource(0);
        viewBinding.textView12.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.textView13.setTextColor(Color.parseColor("#7F838E"));
    }

    /**
     * The 1:1 default. applyModeLayout calls it on every mode change, which also discards any size
     * read from a picked image.
     */
    public final void resetAspectRatio() {
        aspectRatio = "1:1";
        imageWidth = 1024;
        imageHeight = 1024;
        viewBinding.relativeLayout5.setBackgroundResource(R.mipmap.shape_1);
        viewBinding.relativeLayout6.setBackgroundResource(R.mipmap.shape_2_nor);
        viewBinding.relativeLayout7.setBackgroundResource(R.mipmap.shape_3_nor);
        viewBinding.textView3.setTextColor(Color.parseColor("#FFFFFF"));
        viewBinding.textView6.setTextColor(Color.parseColor("#7F838E"));
        viewBinding.textView9.setTextColor(Color.parseColor("#7F838E"));
    }

    /**
     * Selects the first of the four quality buttons. textView2, textView5, textView8 and
     * textView10 map in order to "普通", "一般", "高清" and "超高清".
     */
    public final void resetQuality() {
        viewBinding.textView2.setBackgroundResource(R.drawable.selected_027bfc_btn6dp);
        viewBinding.textView5.setBackgroundResource(R.drawable.selecter_181d28_radio6);
        viewBinding.textView8.setBackgroundResource(R.drawable.selecter_181d28_radio6);
        viewBinding.textView10.setBackgroundResource(R.drawable.selecter_181d28_radio6);
        viewBinding.textView2.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.textView5.setTextColor(Color.parseColor("#7F838E"));
        viewBinding.textView8.setTextColor(Color.parseColor("#7F838E"));
        viewBinding.textView10.setTextColor(Color.parseColor("#7F838E"));
        quality = "普通";
    }

    /**
     * Shows the upload area again, puts back the placeholder ratio text and empties the path so
     * generate() asks for an image. The width, height and aspectRatio read from the old image are
     * left as they are.
     */
    public final void resetPortraitView() {
        viewBinding.layout7.setVisibility(View.VISIBLE);
        viewBinding.relativeLayout1.setVisibility(View.GONE);
        viewBinding.textView11.setText("图像比例 - -");
        portraitImagePath = "";
    }

    public final void resetRefView() {
        viewBinding.layout5.setVisibility(View.VISIBLE);
        viewBinding.layout6.setVisibility(View.GONE);
        // Glide's clear(view) cancels any pending request for imageView16 and releases the image
        // it holds, before the path is emptied.
        Glide.with(viewBinding.imageView16).clear(viewBinding.imageView16);
        refImagePath = "";
    }

    /**
     * Mode 6 counterpart of resetPortraitView. It shows layout9 again, puts back the ratio
     * placeholder in textView42 and empties the path.
     */
    public final void resetSimilarView() {
        viewBinding.layout9.setVisibility(View.VISIBLE);
        viewBinding.relativeLayout2.setVisibility(View.GONE);
        viewBinding.textView42.setText("图像比例 - -");
        similarImagePath = "";
    }

    /**
     * Shows layout20 again and empties the mode 2 path. It does not reset the preview bitmap in
     * imageView17, which is only hidden with its container.
     */
    public final void resetImageView() {
        viewBinding.layout20.setVisibility(View.VISIBLE);
        viewBinding.relativeLayout3.setVisibility(View.GONE);
        imagePath = "";
    }

    /**
     * Selects textView4, meaning no transparent background, and clears the flag. textView7 is the
     * opposite choice.
     */
    public final void resetAlphaChannel() {
        viewBinding.textView4.setBackgroundResource(R.drawable.selected_027bfc_btn6dp);
        viewBinding.textView7.setBackgroundResource(R.drawable.selecter_181d28_radio6);
        viewBinding.textView4.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.textView7.setTextColor(Color.parseColor("#7F838E"));
        alphaEnabled = false;
    }

    public final void bindClearButtons() {
        // Clearing the text fires promptWatcher, which resets the counter to "0/500".
        viewBinding.clearPromptView.setOnClickListener(v -> viewBinding.editText1.setText(""));
        viewBinding.textView16.setOnClickListener(v -> generate());
        viewBinding.textView12.setOnClickListener(v -> resetRefMode());
        viewBinding.textView13.setOnClickListener(v -> {
            // The mirror of resetRefMode: textView13 becomes the styled tab and refMode becomes
            // "refonly".
            refMode = "refonly";
            viewBinding.textView13.setBackgroundResource(R.drawable.selecterbg_01ecec_027bfcradio16);
            viewBinding.textView12.setBackgroundResource(0);
            viewBinding.textView13.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.textView12.setTextColor(Color.parseColor("#7F838E"));
        });
    }

    public final void bindEntryListeners() {
        // TextStyleActivity picks the text style. The choice comes back through extraInfo and an
        // TEXT_STYLE_CHOSEN event.
        viewBinding.layout8.setOnClickListener(v -> startActivity(new Intent(requireActivity(), TextStyleActivity.class)));
        // A pair of buttons for the alpha flag. Both handlers restyle both buttons so only one
        // looks selected.
        viewBinding.textView4.setOnClickListener(v -> resetAlphaChannel());
        viewBinding.textView7.setOnClickListener(v -> {
            viewBinding.textView4.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView7.setBackgroundResource(R.drawable.selected_027bfc_btn6dp);
            viewBinding.textView4.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView7.setTextColor(Color.parseColor("#ffffff"));
            alphaEnabled = true;
        });

    }

    /**
     * Builds the ten options in the same order as styleTags. Any change to this list has to be
     * made in that array too.
     */
    public final void setupPresetGrid() {
        List<CreativeDefaultBean> options = new ArrayList<>();
        options.add(new CreativeDefaultBean(R.mipmap.creative_default, "默认"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_sy, "摄影"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_rxxz, "人像写真"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_kt, "3D卡通"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_dh, "动画"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_yh, "油画"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_sc, "水彩"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_sm, "素描"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_zgh, "中国画"));
        options.add(new CreativeDefaultBean(R.mipmap.creative_bpch, "扁平插画"));

        // Five shortcut chips select grid indices 0, 1, 8, 7 and 9 through the adapter, rather
        // than setting styleTag directly.
        viewBinding.textView36.setOnClickListener(this::onSelectPreset0);
        viewBinding.textView37.setOnClickListener(this::onSelectPreset1);
        viewBinding.textView38.setOnClickListener(this::onSelectPreset8);
        viewBinding.textView39.setOnClickListener(this::onSelectPreset7);
        viewBinding.textView40.setOnClickListener(this::onSelectPreset9);

        creativeDefaultAdapter = new CreativeStyleAdapter(requireActivity(), options, 0);
        creativeDefaultAdapter.setOnItemClickListener(new CreativeStyleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Indexes styleTags with the adapter position, so a position of 10 or more would
                // throw ArrayIndexOutOfBoundsException.
                styleTag = styleTags[index];
            }

            @Override
            public void onSelected(int index) {
                // Keeps the shortcut chips in step with the grid: the chip matching the index is
                // highlighted. Indices 2 to 6 leave all five chips unhighlighted, because those
                // styles have no chip.
                viewBinding.textView36.setBackgroundResource(index == 0 ? R.drawable.selecterbg_01ecec_027bfcradio16 : R.drawable.selecterbg_33ffffff_radio16);
                viewBinding.textView37.setBackgroundResource(index == 1 ? R.drawable.selecterbg_01ecec_027bfcradio16 : R.drawable.selecterbg_33ffffff_radio16);
                viewBinding.textView38.setBackgroundResource(index == 8 ? R.drawable.selecterbg_01ecec_027bfcradio16 : R.drawable.selecterbg_33ffffff_radio16);
                viewBinding.textView39.setBackgroundResource(index == 7 ? R.drawable.selecterbg_01ecec_027bfcradio16 : R.drawable.selecterbg_33ffffff_radio16);
                viewBinding.textView40.setBackgroundResource(index == 9 ? R.drawable.selecterbg_01ecec_027bfcradio16 : R.drawable.selecterbg_33ffffff_radio16);
            }
        });
        // Five columns, so the ten options fill two rows.
        viewBinding.recyclerView1.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        viewBinding.recyclerView1.setAdapter(creativeDefaultAdapter);
    }

    public final void setupStyleGrid() {
        List<CreativeDefaultBean> options = new ArrayList<>();

        options.add(new CreativeDefaultBean(R.mipmap.style_0, "复古漫画"));
        options.add(new CreativeDefaultBean(R.mipmap.style_1, "3D童话"));
        options.add(new CreativeDefaultBean(R.mipmap.style_2, "二次元"));
        options.add(new CreativeDefaultBean(R.mipmap.style_3, "小清新"));
        options.add(new CreativeDefaultBean(R.mipmap.style_4, "未来科技"));
        options.add(new CreativeDefaultBean(R.mipmap.style_5, "国画古风"));
        options.add(new CreativeDefaultBean(R.mipmap.style_6, "将军百战"));
        options.add(new CreativeDefaultBean(R.mipmap.style_7, "炫彩卡通"));
        options.add(new CreativeDefaultBean(R.mipmap.style_8, "清雅国风"));
        options.add(new CreativeDefaultBean(R.mipmap.style_9, "喜迎新年"));
        // The second grid only records the tapped index. Its onSelected does nothing, because no
        // chips mirror this grid.
        creativeStyleAdapter = new CreativeStyleAdapter(requireActivity(), options, 0);
        creativeStyleAdapter.setOnItemClickListener(new CreativeStyleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                presetStyleIndex = index;
            }

            @Override
            public void onSelected(int index) {
            }
        });
        viewBinding.recyclerView2.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        viewBinding.recyclerView2.setAdapter(creativeStyleAdapter);
    }

    public final void bindQualityOptions() {
        viewBinding.textView2.setOnClickListener(v -> resetQuality());
        // Each quality handler sets all four backgrounds and text colours, then stores that
        // button's label in quality for generate() to append.
        viewBinding.textView5.setOnClickListener(v -> {
            viewBinding.textView2.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView5.setBackgroundResource(R.drawable.selected_027bfc_btn6dp);
            viewBinding.textView8.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView10.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView2.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView5.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.textView8.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView10.setTextColor(Color.parseColor("#7F838E"));
            quality = "一般";
        });
        viewBinding.textView8.setOnClickListener(v -> {
            viewBinding.textView2.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView5.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView8.setBackgroundResource(R.drawable.selected_027bfc_btn6dp);
            viewBinding.textView10.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView2.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView5.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView8.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.textView10.setTextColor(Color.parseColor("#7F838E"));
            quality = "高清";
        });
        viewBinding.textView10.setOnClickListener(v -> {
            viewBinding.textView2.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView5.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView8.setBackgroundResource(R.drawable.selecter_181d28_radio6);
            viewBinding.textView10.setBackgroundResource(R.drawable.selected_027bfc_btn6dp);
            viewBinding.textView2.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView5.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView8.setTextColor(Color.parseColor("#7F838E"));
            viewBinding.textView10.setTextColor(Color.parseColor("#ffffff"));
            quality = "超高清";
        });
        //镜头
        viewBinding.imageView8.setOnClickListener(this::onCameraToggle);
        //点击高级设置
        viewBinding.layout42.setOnClickListener(v -> {
            // The viewpoint dialog follows the modifier pattern, but shows only the first entry,
            // in textView22, with textView27 as its placeholder.
            viewBinding.imageView4.setImageResource(R.mipmap.arrowtop2);
            DialogHeightSJ dialogHeightSJ = DialogHeightSJ.newInstance();
            dialogHeightSJ.setCallback(new DialogHeightSJ.OnConfirmListener() {
                @Override
                public void ok(String result) {
                    viewBinding.imageView4.setImageResource(R.mipmap.arrowdowns2);
                    if (result.equals("1")) {
                        viewBinding.textView27.setVisibility(View.GONE);
                        for (int i = 0; i < MyApplication.getInstance().viewpointList.size(); i++) {
                            if (i == 0) {
                                viewBinding.textView22.setVisibility(View.VISIBLE);
                                viewBinding.textView22.setText(MyApplication.getInstance().viewpointList.get(0));
                            }
                        }
                    }
                }
            });
            dialogHeightSJ.show(getChildFragmentManager(), "DialogHeightXSC");
        });
        //点击高级设置
        viewBinding.layout17.setOnClickListener(v -> {
            // Shot dialog: the first entry goes in textView21, with textView26 as its placeholder.
            viewBinding.imageView3.setImageResource(R.mipmap.arrowtop2);
            DialogHeightJT dialogHeightJT = DialogHeightJT.newInstance();
            dialogHeightJT.setCallback(new DialogHeightJT.OnConfirmListener() {
                @Override
                public void ok(String result) {
                    viewBinding.imageView3.setImageResource(R.mipmap.arrowdowns2);
                    if (result.equals("1")) {
                        viewBinding.textView26.setVisibility(View.GONE);
                        for (int i = 0; i < MyApplication.getInstance().shotList.size(); i++) {
                            if (i == 0) {
                                viewBinding.textView21.setVisibility(View.VISIBLE);
                                viewBinding.textView21.setText(MyApplication.getInstance().shotList.get(0));
                            }
                        }
                    }
                }
            });
            dialogHeightJT.show(getChildFragmentManager(), "DialogHeightXSC");
        });
        //点击高级设置
        viewBinding.layout10.setOnClickListener(v -> {
            // Lighting dialog: the first entry goes in textView20, with textView25 as its
            // placeholder.
            viewBinding.imageView2.setImageResource(R.mipmap.arrowtop2);
            DialogHeightDG dialogHeightDG = DialogHeightDG.newInstance();
            dialogHeightDG.setCallback(new DialogHeightDG.OnConfirmListener() {
                @Override
                public void ok(String result) {
                    viewBinding.imageView2.setImageResource(R.mipmap.arrowdowns2);
                    if (result.equals("1")) {
                        viewBinding.textView25.setVisibility(View.GONE);
                        for (int i = 0; i < MyApplication.getInstance().lightingList.size(); i++) {
                            if (i == 0) {
                                viewBinding.textView20.setVisibility(View.VISIBLE);
                                viewBinding.textView20.setText(MyApplication.getInstance().lightingList.get(0));
                            }
                        }
                    }
                }
            });
            dialogHeightDG.show(getChildFragmentManager(), "DialogHeightXSC");
        });
        //点击删除
        viewBinding.textView20.setOnClickListener(v -> {
            viewBinding.textView20.setVisibility(View.GONE);
            // Each single-chip delete removes index 0, matching the one entry shown, and brings
            // back the placeholder. Like the artist chip, it relies on the list being non-empty
            // while the chip is visible.
            MyApplication.getInstance().lightingList.remove(0);
            viewBinding.textView25.setVisibility(View.VISIBLE);
        });
        //点击删除
        viewBinding.textView22.setOnClickListener(v -> {
            viewBinding.textView22.setVisibility(View.GONE);
            MyApplication.getInstance().viewpointList.remove(0);
            viewBinding.textView27.setVisibility(View.VISIBLE);
        });
        //点击删除镜头
        viewBinding.textView21.setOnClickListener(v -> {
            viewBinding.textView21.setVisibility(View.GONE);
            MyApplication.getInstance().shotList.remove(0);
            viewBinding.textView26.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Any exception, such as a
     * failed style lookup, is printed and otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(EventRefresh event) {
        try {
            if (event.path.equals(EventRefresh.TEXT_STYLE_CHOSEN)) {
                // Uses the key that TextStyleActivity left in extraInfo to show the chosen style's
                // icon and title in the mode 4 entry.
                viewBinding.imageView10.setImageResource(MyApplication.getInstance().creativeDefaults.get(MyApplication.getInstance().extraInfo).icon);
                viewBinding.textView41.setText(MyApplication.getInstance().creativeDefaults.get(MyApplication.getInstance().extraInfo).title);
            } else if (event.path.equals(EventRefresh.DRAWING_DONE)) {
                // Re-applies the current mode after a drawing, which clears every input and
                // selection through applyModeLayout.
                setModeAndRefresh(mode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExampleWorkEvent(EventBusBean2 bean) {
        try {
            // Forces mode 1 and resets the form before filling it. The order matters, because
            // applyModeLayout clears editText1 and reselects preset 0, which would overwrite the
            // example.
            mode = 1;
            applyModeLayout(1);
            viewBinding.textView15.setText(title);
            // bean.tag is the key into exampleWorks. The example's context fills the prompt, and
            // its name picks the preset.
            viewBinding.editText1.setText(MyApplication.getInstance().exampleWorks.get(bean.tag).context);
            // Only three names map to a preset: "3D卡通" to 3, "摄影" to 1 and "动画" to 4. Any other
            // name selects the default tile at 0.
            if (MyApplication.getInstance().exampleWorks.get(bean.tag).name.equals("3D卡通")) {
                creativeDefaultAdapter.selectItem(3, true);
            } else if (MyApplication.getInstance().exampleWorks.get(bean.tag).name.equals("摄影")) {
                creativeDefaultAdapter.selectItem(1, true);
            } else if (MyApplication.getInstance().exampleWorks.get(bean.tag).name.equals("动画")) {
                creativeDefaultAdapter.selectItem(4, true);
            } else {
                creativeDefaultAdapter.selectItem(0, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void onModifierToggle(View v) {
        // Switches the int between 1 and 0, and updates the switch icon and the visibility of
        // layout14 to match.
        modifiersEnabled = modifiersEnabled == 1 ? 0 : 1;
        viewBinding.imageView7.setImageResource(modifiersEnabled == 1 ? R.mipmap.notify_s : R.mipmap.notify_n);
        viewBinding.layout14.setVisibility(modifiersEnabled == 1 ? View.VISIBLE : View.GONE);
    }

    private void onCameraToggle(View v) {
        // Same switching for cameraEnabled, with layout4 as the section shown or hidden.
        cameraEnabled = cameraEnabled == 1 ? 0 : 1;
        viewBinding.imageView8.setImageResource(cameraEnabled == 1 ? R.mipmap.notify_s : R.mipmap.notify_n);
        viewBinding.layout4.setVisibility(cameraEnabled == 1 ? View.VISIBLE : View.GONE);
    }

    private void onPickPrimaryImage(View v) {
        // All four upload areas delegate here, so they share the ClickGuard check and the
        // permission flow.
        requestFileAccess();
    }

    private void onPickSecondaryImage(View v) {
        requestFileAccess();
    }

    private void onPickTertiaryImage(View v) {
        requestFileAccess();
    }

    private void onPickQuaternaryImage(View v) {
        requestFileAccess();
    }

    private void onPortraitClick(View v) {
        // Each delete icon only resets its own slot. The other image slots and the current mode
        // are untouched.
        resetPortraitView();
    }

    private void onRefClick(View v) {
        resetRefView();
    }

    private void onSimilarClick(View v) {
        resetSimilarView();
    }

    private void onImageClick(View v) {
        resetImageView();
    }

    private void onSelectPreset0(View v) {
        // Selects through the adapter, as the grid would, so onSelected highlights the matching
        // chip.
        creativeDefaultAdapter.selectItem(0, true);
    }

    private void onSelectPreset1(View v) {
        creativeDefaultAdapter.selectItem(1, true);
    }

    private void onSelectPreset8(View v) {
        creativeDefaultAdapter.selectItem(8, true);
    }

    private void onSelectPreset7(View v) {
        creativeDefaultAdapter.selectItem(7, true);
    }

    private void onSelectPreset9(View v) {
        creativeDefaultAdapter.selectItem(9, true);
    }

    /**
     * Caps editText2 at MAX_PROMPT_LEN characters and updates editText2Counter.
     */
    public TextWatcher negativePromptWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Deleting inside afterTextChanged fires the watcher again. The second pass finds the
            // length at the limit and does not delete again.
            if (editable.length() > MAX_PROMPT_LEN) {
                editable.delete(MAX_PROMPT_LEN, //超过最大字数字段
                        editable.length());
            }
            if (editable.length() == 0) {
                viewBinding.editText2Counter.setText("0/100");
            } else {
                // Only the count digits are coloured white. For 37 characters the label is
                // "37/100", and the span covers offsets 0 to 2, which is "37".
                String str = editable.length() + "/100";
                SpannableString spanString = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                spanString.setSpan(span, 0, (editable.length() + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewBinding.editText2Counter.setText(spanString);
            }
        }
    };

    /**
     * Shared by the editText2 and editText3 watchers. Their counter labels write "/100" as literal
     * text, so changing this value leaves those labels out of step.
     */
    private static final int MAX_PROMPT_LEN = 100;
    /**
     * Caps editText3, the mode 2 prompt, at MAX_PROMPT_LEN and updates textView31 in the same way.
     */
    public TextWatcher imagePromptWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > MAX_PROMPT_LEN) {
                s.delete(MAX_PROMPT_LEN, //超过最大字数字段
                        s.length());
            }
            if (s.length() == 0) {
                viewBinding.textView31.setText("0/100");
            } else {
                String str = s.length() + "/100";
                SpannableString spanString = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                spanString.setSpan(span, 0, (s.length() + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewBinding.textView31.setText(spanString);
            }
        }
    };
    /**
     * Caps editText5 at four characters. Pasting six characters keeps the first four and shows
     * "4/4" in textView34.
     */
    public TextWatcher textLengthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The limit of 4 is written here and again in both counter labels, so all three must
            // change together.
            if (s.length() > 4) {
                s.delete(4, //超过最大字数字段
                        s.length());
            }
            if (s.length() == 0) {
                viewBinding.textView34.setText("0/4");
            } else {
                String str = s.length() + "/4";
                SpannableString spanString = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                spanString.setSpan(span, 0, (s.length() + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewBinding.textView34.setText(spanString);
            }
        }
    };

    /**
     * Caps editText1 at 500 characters, a limit written here and in its labels. It updates
     * textView29. Text set from the menu, an example or setModeWithPrompt is trimmed by the same
     * rule.
     */
    public TextWatcher promptWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 500) {
                editable.delete(500, //超过最大字数字段
                        editable.length());
            }
            if (editable.length() == 0) {
                viewBinding.textView29.setText("0/500");
            } else {
                String str = editable.length() + "/500";
                SpannableString spanString = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                spanString.setSpan(span, 0, (editable.length() + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewBinding.textView29.setText(spanString);
            }
        }
    };
    /**
     * 绑定模式选择菜单
     */
    public final void bindModeClick() {
        // The mode title textView15 doubles as the button that opens the mode menu.
        viewBinding.textView15.setOnClickListener(this::onModeMenuClick);
    }

    /**
     * Casts the host to MainActivity, so the fragment must be placed in that activity or this
     * throws ClassCastException. It passes setMode as the callback, relativeLayout4 as the anchor
     * and the current mode.
     */
    private void onModeMenuClick(View v) {
        ((MainActivity) requireActivity()).showModePopup(this::setMode, viewBinding.relativeLayout4, mode);
    }

    public void setModeAndRefresh(int mode) {
        // The mode is stored before applyModeLayout runs, and the title is read after it, because
        // applyModeLayout is what sets this.title.
        this.mode = mode;
        applyModeLayout(mode);
        viewBinding.textView15.setText(this.title);
    }

    /**
     * 选中预设风格，即默认风格中第index个
     *
     * @param index 0-9
     */
    public void selectPresetByIndex(int index) {
        // Switches to mode 1 and resets the form first. Only then does it select the preset,
        // because the reset returns the grid to index 0.
        this.mode = 1;
        applyModeLayout(1);
        viewBinding.textView15.setText(this.title);
        creativeDefaultAdapter.selectItem(index, true);
    }

    /**
     * 切换模式并填入描述
     *
     * @param mode   模式
     * @param prompt 描述
     */
    public void setModeWithPrompt(int mode, String prompt) {
        // The prompt is written after the reset, which would otherwise clear it. It goes into
        // editText1, which generate() reads only in modes 1, 3 and 5.
        this.mode = mode;
        applyModeLayout(mode);
        viewBinding.textView15.setText(this.title);
        viewBinding.editText1.setText(prompt);
    }


    /**
     * Private callback given to the mode popup. It does the same as setModeAndRefresh.
     */
    private void setMode(int mode) {
        this.mode = mode;
        applyModeLayout(mode);
        viewBinding.textView15.setText(this.title);
    }

    /**
     * Sets the title and the visibility of every mode-dependent section, then clears all inputs
     * and selections. It does not assign mode itself, so callers store the mode first. A value
     * outside 1 to 6 changes no layout or title but still runs the reset.
     */
    public final void applyModeLayout(int newMode) {
        switch (newMode) {
            // Mode 1 shows the widest set of options, including both the modifier area (layout14)
            // and the camera area (layout4).
            case 1:
                this.title = "AI绘画";
                viewBinding.layout18.setVisibility(View.GONE);
                viewBinding.layout25.setVisibility(View.VISIBLE);
                viewBinding.layout26.setVisibility(View.VISIBLE);
                viewBinding.layout11.setVisibility(View.VISIBLE);
                viewBinding.recyclerView1.setVisibility(View.VISIBLE);
                viewBinding.layout15.setVisibility(View.VISIBLE);
                viewBinding.layout16.setVisibility(View.VISIBLE);
                viewBinding.layout19.setVisibility(View.VISIBLE);
                viewBinding.layout12.setVisibility(View.VISIBLE);
                viewBinding.layout14.setVisibility(View.VISIBLE);
                viewBinding.layout13.setVisibility(View.VISIBLE);
                viewBinding.layout4.setVisibility(View.VISIBLE);
                viewBinding.layout23.setVisibility(View.VISIBLE);
                viewBinding.layout24.setVisibility(View.VISIBLE);
                viewBinding.layout27.setVisibility(View.VISIBLE);
                viewBinding.layout28.setVisibility(View.VISIBLE);
                viewBinding.layout32.setVisibility(View.GONE);
                viewBinding.layout31.setVisibility(View.GONE);
                viewBinding.layout29.setVisibility(View.GONE);
                viewBinding.layout30.setVisibility(View.GONE);
                viewBinding.layout33.setVisibility(View.GONE);
                viewBinding.layout34.setVisibility(View.GONE);
                viewBinding.layout35.setVisibility(View.GONE);
                viewBinding.layout39.setVisibility(View.GONE);
                viewBinding.layout21.setVisibility(View.GONE);
                viewBinding.layout22.setVisibility(View.GONE);
                viewBinding.layout36.setVisibility(View.GONE);
                viewBinding.layout37.setVisibility(View.GONE);
                viewBinding.layout38.setVisibility(View.GONE);
                viewBinding.editText4.setVisibility(View.GONE);
                viewBinding.textView16.setText("生成画作");
                break;
            // Mode 2 shows layout29 to layout32 and hides layout15, layout16, layout19, layout13,
            // layout4 and layout23 to layout28, while keeping layout12 and layout14 visible.
            case 2:
                this.title = "图生图";
                viewBinding.layout18.setVisibility(View.GONE);
                viewBinding.layout25.setVisibility(View.VISIBLE);
                viewBinding.layout26.setVisibility(View.VISIBLE);
                viewBinding.layout11.setVisibility(View.VISIBLE);
                viewBinding.recyclerView1.setVisibility(View.VISIBLE);
                viewBinding.layout15.setVisibility(View.GONE);
                viewBinding.layout16.setVisibility(View.GONE);
                viewBinding.layout19.setVisibility(View.GONE);
                viewBinding.layout12.setVisibility(View.VISIBLE);
                viewBinding.layout14.setVisibility(View.VISIBLE);
                viewBinding.layout13.setVisibility(View.GONE);
                viewBinding.layout4.setVisibility(View.GONE);
                viewBinding.layout23.setVisibility(View.GONE);
                viewBinding.layout24.setVisibility(View.GONE);
                viewBinding.layout27.setVisibility(View.GONE);
                viewBinding.layout28.setVisibility(View.GONE);
                viewBinding.layout32.setVisibility(View.VISIBLE);
                viewBinding.layout31.setVisibility(View.VISIBLE);
                viewBinding.layout29.setVisibility(View.VISIBLE);
                viewBinding.layout30.setVisibility(View.VISIBLE);
                viewBinding.layout33.setVisibility(View.GONE);
                viewBinding.layout34.setVisibility(View.GONE);
                viewBinding.layout35.setVisibility(View.GONE);
                viewBinding.layout39.setVisibility(View.GONE);
                viewBinding.layout21.setVisibility(View.GONE);
                viewBinding.layout22.setVisibility(View.GONE);
                viewBinding.layout36.setVisibility(View.GONE);
                viewBinding.layout37.setVisibility(View.GONE);
                viewBinding.layout38.setVisibility(View.GONE);
                viewBinding.editText4.setVisibility(View.GONE);
                viewBinding.textView16.setText("生成画作");
                break;
            // Mode 3 matches mode 1, except that layout19, layout12, layout14, layout13 and
            // layout4 are hidden.
            case 3:
                this.title = "文生图";
                viewBinding.layout18.setVisibility(View.GONE);
                viewBinding.layout25.setVisibility(View.VISIBLE);
                viewBinding.layout26.setVisibility(View.VISIBLE);
                viewBinding.layout11.setVisibility(View.VISIBLE);
                viewBinding.recyclerView1.setVisibility(View.VISIBLE);
                viewBinding.layout15.setVisibility(View.VISIBLE);
                viewBinding.layout16.setVisibility(View.VISIBLE);
                viewBinding.layout19.setVisibility(View.GONE);
                viewBinding.layout12.setVisibility(View.GONE);
                viewBinding.layout14.setVisibility(View.GONE);
                viewBinding.layout13.setVisibility(View.GONE);
                viewBinding.layout4.setVisibility(View.GONE);
                viewBinding.layout23.setVisibility(View.VISIBLE);
                viewBinding.layout24.setVisibility(View.VISIBLE);
                viewBinding.layout27.setVisibility(View.VISIBLE);
                viewBinding.layout28.setVisibility(View.VISIBLE);
                viewBinding.layout32.setVisibility(View.GONE);
                viewBinding.layout31.setVisibility(View.GONE);
                viewBinding.layout29.setVisibility(View.GONE);
                viewBinding.layout30.setVisibility(View.GONE);
                viewBinding.layout33.setVisibility(View.GONE);
                viewBinding.layout34.setVisibility(View.GONE);
                viewBinding.layout35.setVisibility(View.GONE);
                viewBinding.layout39.setVisibility(View.GONE);
                viewBinding.layout21.setVisibility(View.GONE);
                viewBinding.layout22.setVisibility(View.GONE);
                viewBinding.layout36.setVisibility(View.GONE);
                viewBinding.layout37.setVisibility(View.GONE);
                viewBinding.layout38.setVisibility(View.GONE);
                viewBinding.editText4.setVisibility(View.GONE);
                viewBinding.textView16.setText("生成画作");
                break;
            // Mode 4 hides the preset grid and shows layout33 to layout35, layout39, layout21 and
            // layout22. It is the only mode with a different button text.
            case 4:
                this.title = "文字纹理";
                viewBinding.layout18.setVisibility(View.GONE);
                viewBinding.layout18.setVisibility(View.GONE);
                viewBinding.layout25.setVisibility(View.VISIBLE);
                viewBinding.layout26.setVisibility(View.VISIBLE);
                viewBinding.layout11.setVisibility(View.GONE);
                viewBinding.recyclerView1.setVisibility(View.GONE);
                viewBinding.layout15.setVisibility(View.GONE);
                viewBinding.layout16.setVisibility(View.GONE);
                viewBinding.layout19.setVisibility(View.GONE);
                viewBinding.layout12.setVisibility(View.GONE);
                viewBinding.layout14.setVisibility(View.GONE);
                viewBinding.layout13.setVisibility(View.GONE);
                viewBinding.layout4.setVisibility(View.GONE);
                viewBinding.layout23.setVisibility(View.GONE);
                viewBinding.layout24.setVisibility(View.GONE);
                viewBinding.layout27.setVisibility(View.GONE);
                viewBinding.layout28.setVisibility(View.GONE);
                viewBinding.layout32.setVisibility(View.GONE);
                viewBinding.layout31.setVisibility(View.GONE);
                viewBinding.layout29.setVisibility(View.GONE);
                viewBinding.layout30.setVisibility(View.GONE);
                viewBinding.layout33.setVisibility(View.VISIBLE);
                viewBinding.layout34.setVisibility(View.VISIBLE);
                viewBinding.layout35.setVisibility(View.VISIBLE);
                viewBinding.layout39.setVisibility(View.VISIBLE);
                viewBinding.layout21.setVisibility(View.VISIBLE);
                viewBinding.layout22.setVisibility(View.VISIBLE);
                viewBinding.layout36.setVisibility(View.GONE);
                viewBinding.layout37.setVisibility(View.GONE);
                viewBinding.layout38.setVisibility(View.GONE);
                viewBinding.editText4.setVisibility(View.GONE);
                viewBinding.textView16.setText("生成艺术字");
                break;
            // Mode 5 shows only layout18 among the mode sections, and hides everything else.
            case 5:
                this.title = "人物风格重绘";
                viewBinding.layout18.setVisibility(View.VISIBLE);
                viewBinding.layout25.setVisibility(View.GONE);
                viewBinding.layout26.setVisibility(View.GONE);
                viewBinding.layout11.setVisibility(View.GONE);
                viewBinding.recyclerView1.setVisibility(View.GONE);
                viewBinding.layout15.setVisibility(View.GONE);
                viewBinding.layout16.setVisibility(View.GONE);
                viewBinding.layout19.setVisibility(View.GONE);
                viewBinding.layout12.setVisibility(View.GONE);
                viewBinding.layout14.setVisibility(View.GONE);
                viewBinding.layout13.setVisibility(View.GONE);
                viewBinding.layout4.setVisibility(View.GONE);
                viewBinding.layout23.setVisibility(View.GONE);
                viewBinding.layout24.setVisibility(View.GONE);
                viewBinding.layout27.setVisibility(View.GONE);
                viewBinding.layout28.setVisibility(View.GONE);
                viewBinding.layout32.setVisibility(View.GONE);
                viewBinding.layout31.setVisibility(View.GONE);
                viewBinding.layout29.setVisibility(View.GONE);
                viewBinding.layout30.setVisibility(View.GONE);
                viewBinding.layout33.setVisibility(View.GONE);
                viewBinding.layout34.setVisibility(View.GONE);
                viewBinding.layout35.setVisibility(View.GONE);
                viewBinding.layout39.setVisibility(View.GONE);
                viewBinding.layout21.setVisibility(View.GONE);
                viewBinding.layout22.setVisibility(View.GONE);
                viewBinding.layout36.setVisibility(View.GONE);
                viewBinding.layout37.setVisibility(View.GONE);
                viewBinding.layout38.setVisibility(View.GONE);
                viewBinding.editText4.setVisibility(View.GONE);
                viewBinding.textView16.setText("生成画作");
                break;
            // Mode 6 shows layout36 to layout38 and editText4, and hides every other mode section.
            case 6:
                this.title = "相似图像生成";
                viewBinding.layout18.setVisibility(View.GONE);
                viewBinding.layout25.setVisibility(View.GONE);
                viewBinding.layout26.setVisibility(View.GONE);
                viewBinding.layout11.setVisibility(View.GONE);
                viewBinding.recyclerView1.setVisibility(View.GONE);
                viewBinding.layout15.setVisibility(View.GONE);
                viewBinding.layout16.setVisibility(View.GONE);
                viewBinding.layout19.setVisibility(View.GONE);
                viewBinding.layout12.setVisibility(View.GONE);
                viewBinding.layout14.setVisibility(View.GONE);
                viewBinding.layout13.setVisibility(View.GONE);
                viewBinding.layout4.setVisibility(View.GONE);
                viewBinding.layout23.setVisibility(View.GONE);
                viewBinding.layout24.setVisibility(View.GONE);
                viewBinding.layout27.setVisibility(View.GONE);
                viewBinding.layout28.setVisibility(View.GONE);
                viewBinding.layout32.setVisibility(View.GONE);
                viewBinding.layout31.setVisibility(View.GONE);
                viewBinding.layout29.setVisibility(View.GONE);
                viewBinding.layout30.setVisibility(View.GONE);
                viewBinding.layout33.setVisibility(View.GONE);
                viewBinding.layout34.setVisibility(View.GONE);
                viewBinding.layout35.setVisibility(View.GONE);
                viewBinding.layout39.setVisibility(View.GONE);
                viewBinding.layout21.setVisibility(View.GONE);
                viewBinding.layout22.setVisibility(View.GONE);
                viewBinding.layout36.setVisibility(View.VISIBLE);
                viewBinding.layout37.setVisibility(View.VISIBLE);
                viewBinding.layout38.setVisibility(View.VISIBLE);
                viewBinding.editText4.setVisibility(View.VISIBLE);
                viewBinding.textView16.setText("生成画作");
                break;
        }
        // The reset runs inside a try, so a failure partway through, such as an adapter that is
        // still null, skips the remaining steps and only prints the exception.
        try {
            //选择模型重置所有数据
            MyApplication.getInstance().extraInfo = "";
            viewBinding.imageView10.setImageResource(R.mipmap.iconwz3);
            viewBinding.textView41.setText("请选择文字风格");
            resetRefMode();
            // Each setText("") fires that field's watcher, which resets its counter to zero.
            viewBinding.editText1.setText("");
            viewBinding.editText4.setText("");
            viewBinding.editText5.setText("");
            viewBinding.editText2.setText("");
            viewBinding.editText3.setText("");
            //重置高级设置
            viewBinding.textView17.setVisibility(View.GONE);
            viewBinding.textView18.setVisibility(View.GONE);
            viewBinding.textView19.setVisibility(View.GONE);
            viewBinding.textView24.setVisibility(View.VISIBLE);
            // The shared lists are cleared along with their chips, so dialog choices never carry
            // over from one mode to another. Each placeholder is shown again.
            MyApplication.getInstance().modifierList.clear();
            viewBinding.textView28.setVisibility(View.VISIBLE);
            viewBinding.textView23.setVisibility(View.GONE);
            MyApplication.getInstance().artistList.clear();
            viewBinding.textView27.setVisibility(View.VISIBLE);
            viewBinding.textView22.setVisibility(View.GONE);
            MyApplication.getInstance().viewpointList.clear();//清空视角
            viewBinding.textView26.setVisibility(View.VISIBLE);
            viewBinding.textView21.setVisibility(View.GONE);
            MyApplication.getInstance().shotList.clear();//清空人物镜头
            viewBinding.textView25.setVisibility(View.VISIBLE);
            viewBinding.textView20.setVisibility(View.GONE);
            MyApplication.getInstance().lightingList.clear();//清空灯光
            // Brings back quality "普通" and the 1:1 size of 1024 by 1024. Both grids return to
            // their first entry and all four image slots are emptied.
            resetQuality();
            resetAspectRatio();
            creativeDefaultAdapter.selectItem(0, true);
            creativeStyleAdapter.selectItem(0, true);
            resetPortraitView();
            resetRefView();
            resetSimilarView();
            resetImageView();
            resetAlphaChannel();
            // Scrolls back to the top, because the section layout has just changed under the old
            // scroll position.
            viewBinding.scrollView.scrollTo(0, 0);//恢复到最上面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
