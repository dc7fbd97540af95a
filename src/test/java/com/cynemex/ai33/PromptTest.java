/*
 * Robolectric tests for the prompt-rewriting page and the screens reached from home and settings.
 * generate opens CreationActivity, enters the text, taps send and waits for the answer panel. The
 * tests then compare the shown answer with Chat.rewrite under the fixed SYSTEM instruction, and
 * check the rows stored for that user through records, which filters by app version code and user.
 * The remaining tests follow home, mine and settings entries into example, share, privacy, guide
 * and filing screens and check what each shows or loads. Each test opens its own screens through
 * helpers inherited from AppTest.
 */
package com.cynemex.ai33;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynemex.ai33.database.DatabaseSingle;
import com.cynemex.ai33.database.entity.ChatInfo;
import com.cynemex.ai33.database.entity.CreationRecordInfo;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.ai.AiInterface;
import com.cynemex.ai33.ui.AiDrawingMainFragment;
import com.cynemex.ai33.ui.CreationActivity;
import com.cynemex.ai33.ui.FormulaActivity;
import com.cynemex.ai33.ui.HistoryDetailsActivity;
import com.cynemex.ai33.ui.HttpPrivacy3Activity;
import com.cynemex.ai33.ui.MainActivity;
import com.cynemex.ai33.ui.MainFragment;
import com.cynemex.ai33.ui.MineNewFragment;
import com.cynemex.ai33.ui.NewHandActivity;
import com.cynemex.ai33.ui.OriginalityActivity;
import com.cynemex.ai33.ui.SettingActivity;
import com.cynemex.ai33.ui.ShareAppActivity;
import com.cynemex.ai33.ui.WebActivity;
import com.duiyou.kailingte.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.Call;
import stub.server.Backend;
import stub.server.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromptTest extends AppTest {
    /**
     * The system instruction that expected answers are computed from; the assertions pass only
     * while it matches the text the app sends.
     */
    private static final String SYSTEM = "你是位图像生成的提示词专家，你善于改写和润色符合图像生成标准的提示词文本，你能够补充该生成图片的各种相关的提示词的关键文本，比如灯光，摄影感，视角，电影画面，3D，发型，穿着，材质，油画，等等关键词的补充，下面请你根据图像生成的提示词的标准文本，改写下面的文本内容，不要做其他描述或解释任何其他无关的内容";

    @Test
    public void generatorShowsStoresCountsAndUsesTheAnswer() {
        MainActivity main = open(MainActivity.class);
        String user = newUser();
        CreationActivity page = generate("一只猫，月光下");
        // The user text is framed with its language before sending; the expected answer is rebuilt
        // from that same frame.
        String answer = Chat.rewrite(SYSTEM, "文本内容是：一只猫，月光下，文本语言是：中文");
        assertEquals(answer, page.viewBinding.n.getText().toString());
        List<CreationRecordInfo> rows = records(user);
        assertEquals(1, rows.size());
        assertEquals(answer, rows.get(0).result);
        // The backend's use count for the trial service rises asynchronously, hence the wait.
        waitFor("the use counted", () -> server.backend.getUseCount(user, Backend.TRIAL_SERVICE) == 1);

        click(page.viewBinding.i);
        assertTrue(page.isFinishing());
        // Using the answer closes the page, moves the pager to page 1 and fills the drawing form's
        // first prompt field.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(answer, fragment(main, AiDrawingMainFragment.class).viewBinding.editText1.getText().toString());
    }

    @Test
    public void overLongAndRefusedRequestsShowTheirError() {
        newUser();
        CreationActivity page = open(CreationActivity.class);
        String[] error = new String[1];
        AiInterface.Listener listener = new AiInterface.Listener() {
            public void onCancel(Call call) { }
            public void onError(String e) { error[0] = e; }
            public void onTooLongError() { }
            public void onSucceed(String s) { error[0] = "answered"; }
            public void onComplete() { }
        };
        // One character over Chat.MAX_INPUT_CHARS gives the too-long message, which the listener
        // receives through onError.
        AiInterface.requestResponse(page, List.of(new ChatInfo(1, "长".repeat(Chat.MAX_INPUT_CHARS + 1))), SYSTEM, listener);
        waitFor("the error", () -> error[0] != null);
        assertEquals("输入的文字过长，请删减后再发送", error[0]);
        error[0] = null;
        AiInterface.requestResponse(page, "长".repeat(Chat.MAX_INPUT_CHARS + 1), SYSTEM, listener); // the single-message form
        waitFor("the error", () -> error[0] != null);
        assertEquals("输入的文字过长，请删减后再发送", error[0]);

        CacheUtils.setBaiduToken("AI", "forged");
        // A forged token stamped with the current time is cached under "AI", and the request made
        // with it is refused.
        CacheUtils.setBaiduTokenTime("AI", System.currentTimeMillis());
        page.viewBinding.b.setText("雪山");
        click(page.viewBinding.m);
        // The refusal shows as a toast with the data-error prefix followed by the cause.
        waitFor("the toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("数据错误，请重试："));
        assertEquals(View.GONE, page.viewBinding.j.getVisibility());
        // After the failure the answer panel stays hidden and the send button is visible again.
        assertEquals(View.VISIBLE, page.viewBinding.m.getVisibility());
    }

    @Test
    public void historyListsDeletesOneAndClearsAll() {
        String user = newUser();
        // Each page is finished before the next so only one generator screen is open at a time.
        generate("海边，日落").finish();
        generate("森林，小屋").finish();
        HistoryDetailsActivity page = open(HistoryDetailsActivity.class);
        RecyclerView list = page.viewBinding.recyclerView;
        assertEquals(2, records(user).size());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Chat.rewrite(SYSTEM, "文本内容是：森林，小屋，文本语言是：中文"),
                ((android.widget.TextView) newest.findViewById(R.id.tvContent)).getText().toString());

        click(newest.findViewById(R.id.deleteLin));
        // A single delete confirms through PublicDialog10 and clearing all through PublicDialog11;
        // each updates both the rows and the adapter's data.
        click(dialog(page, "PublicDialog10").getDialog().findViewById(R.id.tvClickYes));
        assertEquals(1, records(user).size());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        click(page.viewBinding.deleteAllView);
        click(dialog(page, "PublicDialog11").getDialog().findViewById(R.id.tvClickYes));
        assertTrue(records(user).isEmpty());
        assertEquals(View.VISIBLE, page.viewBinding.emptyView.getVisibility());
    }

    @Test
    public void anExampleWorksUseFillsTheDrawingPromptAndPreset() {
        MainActivity main = open(MainActivity.class);
        click(fragment(main, MainFragment.class).viewBinding.itemOriginality13);
        OriginalityActivity page = open(OriginalityActivity.class, nextStarted());
        String prompt = page.viewBinding.tvContent.getText().toString();
        assertTrue(prompt.startsWith("一位年轻女性的肖像"));
        click(page.viewBinding.tvUse);
        AiDrawingMainFragment drawing = fragment(main, AiDrawingMainFragment.class);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(prompt, drawing.viewBinding.editText1.getText().toString());
        // Using the example copies its prompt and sets the form's style tag to styleTags[1].
        assertEquals(drawing.styleTags[1], drawing.styleTag); // 摄影
    }

    @Test
    public void shareScreensQrCodeDecodesToTheConfiguredUrl() throws Exception {
        MainActivity main = open(MainActivity.class);
        // The share screen's link comes from the login configs, so the test waits until they are
        // loaded.
        waitFor("the configs", () -> !CacheUtils.getLoginData().getConfig("app_download_url", "").isEmpty());
        click(fragment(main, MineNewFragment.class).viewBinding.c);
        ShareAppActivity page = open(ShareAppActivity.class, nextStarted());
        waitFor("the QR code", () -> page.viewBinding.ivQrCode.getDrawable() instanceof BitmapDrawable);
        // The code is read from the bitmap the screen made (QRCodeUtil) and handed to its image
        // view's request, not from Glide's rounded copy.
        Object request = page.viewBinding.ivQrCode.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        // Reads the request's model field by reflection; getDeclaredField throws
        // NoSuchFieldException if that class has no such field.
        model.setAccessible(true);
        Bitmap code = (Bitmap) model.get(request);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing turns the ARGB pixels into luminance, HybridBinarizer thresholds them, and
        // QRCodeReader decodes the text.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The expected link is the download path on the local test server's port.
        assertEquals("http://127.0.0.1:" + stub.server.StubServer.PORT + "/download/ai33.apk", text);
    }

    @Test
    public void settingsPersonalInfoListLoadsItsPage() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        click(settings.viewBinding.privacy);
        HttpPrivacy3Activity page = open(HttpPrivacy3Activity.class, nextStarted());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/peopleinfosdklist.html", shadowOf(web).getLastLoadedUrl());
        // The loaded page is a bundled asset, and the check confirms it exists and is not empty.
        assertTrue(page.getAssets().open("peopleinfosdklist.html").available() > 0);
    }

    @Test
    public void beginnerGuideFromHomeShowsTheSamplePrompts() {
        MainActivity main = open(MainActivity.class);
        click(fragment(main, MainFragment.class).viewBinding.btnNewHand);
        NewHandActivity guide = open(NewHandActivity.class, started(NewHandActivity.class));
        RecyclerView list = guide.findViewById(R.id.recyclerView);
        // The guide lists six sample prompts, starting with the one checked at position 0.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("草丛", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPrompt)).getText().toString());
    }

    @Test
    public void filingNoticeOpensTheRecordQueryPage() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings.viewBinding.formula);
        FormulaActivity notice = open(FormulaActivity.class, started(FormulaActivity.class));
        assertEquals("ICP备00000000号-1A", notice.viewBinding.tvRecordNumber.getText().toString());
        click(notice.viewBinding.llRecordQuery);
        WebActivity page = open(WebActivity.class, started(WebActivity.class));
        // The filing notice's query entry opens a WebActivity that loads the record query site.
        assertEquals("https://beian.miit.gov.cn", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static CreationActivity generate(String text) {
        CreationActivity page = open(CreationActivity.class);
        page.viewBinding.b.setText(text);
        click(page.viewBinding.m);
        waitFor("the answer", () -> page.viewBinding.j.getVisibility() == View.VISIBLE);
        return page;
    }

    private static List<CreationRecordInfo> records(String user) {
        // Creation records are filtered by the app's version code and the user, so rows from other
        // users or versions do not count.
        return DatabaseSingle.getInstance().db.creationRecordInfoDao().getInfoInTypeAll(MyApplication.getInstance().versionCode, user);
    }
}
