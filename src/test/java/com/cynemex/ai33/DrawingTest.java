/*
 * Robolectric tests that drive the drawing flow through the app's real screens. Each test taps
 * views by id, then checks two things: what the server recorded (server.tasks for generation
 * requests, server.store for uploads and deletions) and what landed in the local DrawDatabase.
 * Most tests go through form, which logs in a fresh user and picks a generation mode from the
 * drawing tab's title popup. They then call drawRecord, which taps generate, opens the started
 * DrawingActivity and waits until its loading view hides. The main field is shared state: form
 * sets it and drawRecord and draw read it, so form (or an assignment of main) must come first.
 * Helpers at the end reach into dialogs, list rows and the media store so the flow runs without a
 * device.
 */
package com.cynemex.ai33;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynemex.ai33.database.DrawDatabase;
import com.cynemex.ai33.entity.DrawBean;
import com.cynemex.ai33.ui.AiDrawingMainFragment;
import com.cynemex.ai33.ui.DrawingActivity;
import com.cynemex.ai33.ui.DrawingFragment;
import com.cynemex.ai33.ui.DrawingHistoryActivity;
import com.cynemex.ai33.ui.MainActivity;
import com.cynemex.ai33.ui.MainFragment;
import com.cynemex.ai33.ui.PicRecordFragment;
import com.cynemex.ai33.ui.PicRecordManagerActivity;
import com.cynemex.ai33.ui.PictureAllActivity;
import com.cynemex.ai33.ui.TextStyleActivity;
import com.cynemex.ai33.util.pickvideo.beans.ImageFile;
import com.duiyou.kailingte.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stub.server.ImageTasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawing through the app's screens against the server stand-in. */
public class DrawingTest extends AppTest {
    /**
     * Popup entry ids indexed by mode minus one, so form(1) taps popMode1 and form(6) taps
     * popMode6; any mode outside 1 to 6 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] MODES = {R.id.popMode1, R.id.popMode2, R.id.popMode3, R.id.popMode4, R.id.popMode5, R.id.popMode6};
    /**
     * The activity holding the drawing form; draw and drawRecord find their views through it, so
     * it must be the screen the form was opened on.
     */
    private MainActivity main;

    @Test
    public void modeOneDrawsThePromptWithItsSettingsIntoAStoredPicture() throws Exception {
        AiDrawingMainFragment form = form(1);
        assertEquals("AI绘画", text(main.findViewById(R.id.tvClickTopMenu)));
        click(main, R.id.linXSC);
        // The word picker is a DialogFragment the form shows under this tag; getRootView climbs
        // from its list to the dialog's root so the confirm button beside it can be found.
        View words = inDialog(form, "DialogHeightXSC", R.id.rvHeightWords).getRootView();
        click(item(words.findViewById(R.id.rvHeightWords), 0).findViewById(R.id.tvWord));
        click(words.findViewById(R.id.tvHeightConfirm));
        assertEquals("高细节", text(main.findViewById(R.id.tvDel1)));

        byte[] fox = draw("a red fox in the snow");
        // The chosen modifier is joined after the user's prompt in the request, which proves the
        // form setting reached the server.
        assertTrue(server.tasks.last().prompt.startsWith("a red fox in the snow，修饰词是高细节"));
        // A second, different prompt must store different PNG bytes, so the saved file really is
        // the server's result for that prompt.
        assertFalse(Arrays.equals(fox, draw("a blue whale at night")));
    }

    @Test
    public void modeTwoUploadsTheOnePickedPicture() throws Exception {
        File photo = picture(Color.RED);
        // Registering a provider under the media store authority makes the picker's query return
        // exactly the one photo.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStoreWith(photo));
        form(2);
        click(main, R.id.linTST);
        // The form starts the picker for a result; the same intent is handed back through
        // receiveResult once the picker finishes.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        PictureAllActivity picker = open(PictureAllActivity.class, pick.intent);
        RecyclerView grid = picker.findViewById(R.id.rv_video_pick);
        // The picker fills its grid asynchronously, so the test waits for the single row before
        // tapping.
        waitFor("the media store's picture", () -> grid.getAdapter().getItemCount() == 1);
        click(picker, R.id.rl_done);
        // Pressing done with nothing checked must show this toast and leave the picker open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        click(item(grid, 0).findViewById(R.id.cbx));
        click(picker, R.id.rl_done);
        assertTrue(picker.isFinishing());
        // Delivers the picker's own result code and intent to main, as the system would on return.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) main.findViewById(R.id.etRemarkFZMSSC)).setText("the same street at dusk");
        drawRecord();
        ImageTasks.Task task = server.tasks.last();
        String upload = server.store.uploads().get(server.store.uploads().size() - 1);
        // The upload path ends in the fixed reference name and the task's image URL ends with that
        // path, so the server drew from the uploaded photo.
        assertTrue(upload, upload.endsWith("/test_same_file_name.png") && task.imageUrl.endsWith(upload));
        // The server received as many bytes as the photo file holds, so the picture was sent
        // whole.
        assertEquals(photo.length(), task.imageBytes());
        // The upload is removed from the store after drawing; the removal may lag the result,
        // hence the wait.
        waitFor("the upload deleted", () -> server.store.deletions().contains(upload));
    }

    @Test
    public void modeFourDrawsTheTextInThePickedStyle() throws Exception {
        form(4);
        click(main, R.id.linClickReferenceWenZiFengGe);
        TextStyleActivity styles = open(TextStyleActivity.class, started(TextStyleActivity.class));
        // Selects the style at position 1; the title check after confirm expects it to be the
        // creativeDefaults entry looked up there.
        click(item(styles.findViewById(R.id.recyclerView), 1));
        click(styles, R.id.tvConfirm);
        assertTrue(styles.isFinishing());
        assertEquals(MyApplication.getInstance().creativeDefaults.get("青龙迎春").title, text(main.findViewById(R.id.tvTextStyle)));

        ((EditText) main.findViewById(R.id.tvHintWenZiNeiRong)).setText("福");
        drawRecord();
        ImageTasks.Task task = server.tasks.last();
        // Mode 4 sends the text unchanged as the prompt and the style's name, not the title shown
        // on the form.
        assertEquals("wordart-texture", task.kind);
        assertEquals("福", task.prompt);
        assertEquals(MyApplication.getInstance().creativeDefaults.get("青龙迎春").name, task.style);
    }

    @Test
    public void modeFiveRepaintsThePortraitInAStyle() throws Exception {
        File face = picture(Color.rgb(230, 190, 160));
        AiDrawingMainFragment form = form(5);
        click(main, R.id.linClickReferenceChongHui);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ImageFile picked = new ImageFile();
        picked.setPath(face.getPath());
        // Skips the picker screen and answers its request directly with one ImageFile under
        // ResultPickVideo, the extra the form reads.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", new ArrayList<>(List.of(picked))));
        // Tapping the style at position 3 makes the task carry style "3".
        click(item(main.findViewById(R.id.recyclerView2), 3));

        drawRecord();
        ImageTasks.Task task = server.tasks.last();
        assertEquals("style-repaint", task.kind);
        assertEquals("3", task.style);
        assertEquals(face.length(), task.imageBytes());

        // Mode 6 next sends no style, not the one mode 5 left.
        click(main, R.id.tvClickTopMenu);
        // The title tap opens a popup, and the application tracks it as the latest one; popMode6
        // switches the same form to mode 6.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popMode6));
        // layout9 starts the mode 6 picker, answered below with the same picked file.
        click(form.viewBinding.layout9);
        pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", new ArrayList<>(List.of(picked))));
        form.viewBinding.editText4.setText("the same face, smiling");
        drawRecord();
        assertEquals("text2image", server.tasks.last().kind);
        // A null style shows that the style chosen in mode 5 is not carried over into mode 6.
        assertNull(server.tasks.last().style);
    }

    @Test
    public void bothReferencesUploadAndEachResultKeepsAndExportsItsPicture() throws Exception {
        newUser();
        File first = picture(Color.RED);
        File second = picture(Color.BLUE);
        DrawBean bean = textBean("two foxes");
        bean.setImagePath(first.getPath());
        bean.imagePath2 = second.getPath();
        // Two local references and a count of 2 match what the form sends when both references are
        // picked and two pictures are asked for.
        bean.setCount(2);
        DrawingActivity screen = drawing(bean);
        // Takes the newest upload named for the second reference; get throws
        // NoSuchElementException if there is none.
        String upload2 = server.store.uploads().stream().filter(u -> u.endsWith("/test_same_file_name2.png")).reduce((a, b) -> b).get();
        assertArrayEquals(Files.readAllBytes(second.toPath()), server.store.uploaded(upload2));
        List<DrawBean> shown = fragment(screen, DrawingFragment.class).drawBeans;
        // The result fragment's beans keep the same order as the task's result URLs.
        assertEquals(server.tasks.last().resultUrls(), shown.stream().map(DrawBean::getImageUrl).collect(Collectors.toList()));
        // Each of the two results is stored under its own file path.
        assertEquals(2, shown.stream().map(DrawBean::getImagePath).distinct().count());

        // Two pictures that are gone fail; the two saved ones are still shared, then the failure told.
        DrawBean gone = new DrawBean();
        gone.setImagePath(new File(first.getParent(), "gone.png").getPath());
        // Puts the same bean, whose file does not exist, twice at the front, so sharing meets two
        // missing files before the two saved ones.
        shown.add(0, gone);
        shown.add(0, gone);
        click(screen, R.id.llShare);
        Intent[] share = new Intent[1];
        // Polls started activities until the share chooser appears; the one-element array lets the
        // lambda keep the intent, since it can only capture effectively final locals.
        waitFor("the share", () -> (share[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_SEND, ((Intent) share[0].getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The failure toast comes after the chooser, so missing files do not stop the saved
        // pictures from being shared.
        waitFor("the failure", () -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedTaskShowsItsErrorAndAgainRetries() {
        // A blank prompt makes the server fail the task; the error panel's text ends with the
        // server's message.
        DrawingActivity screen = drawing(" ");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llError).getVisibility());
        assertTrue(text(screen.findViewById(R.id.tvErrorText)).endsWith(server.tasks.last().message()));
        int tasks = server.tasks.tasks().size();
        click(screen, R.id.tvAgain);
        // Again starts exactly one more task, which fails the same way, so the error panel is
        // visible once more.
        waitFor("the second task", () -> server.tasks.tasks().size() == tasks + 1
                && screen.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aResultIsSavedSharedAndDeleted() throws Exception {
        DrawingActivity screen = drawing("a lighthouse in a storm");
        DrawBean record = records().get(0);
        DrawingFragment result = fragment(screen, DrawingFragment.class);
        click(screen, R.id.llSave);
        // Both save and delete ask for confirmation in a PublicDialog20 owned by the result
        // fragment.
        click(inDialog(result, "PublicDialog20", R.id.tvClickYes));
        waitFor("the saved toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存 "));
        // The toast's text after its four-character prefix ("已保存" plus a space) is the saved
        // file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring(4));
        assertTrue(saved.getPath(), saved.getParentFile().getPath().contains("Pictures"));
        byte[] png = Files.readAllBytes(saved.toPath());
        // A PNG file starts with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3 read
        // "PNG".
        assertEquals("PNG", new String(png, 1, 3));

        click(screen, R.id.llShare);
        // The share tap starts a chooser whose EXTRA_INTENT holds the SEND intent carrying the
        // picture stream.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        click(screen, R.id.llDelete);
        click(inDialog(result, "PublicDialog20", R.id.tvClickYes));
        // Deleting finishes the screen and removes both the record's file and its row.
        assertTrue(screen.isFinishing());
        assertFalse(new File(record.getImagePath()).exists());
        assertFalse(records().stream().anyMatch(r -> r.id == record.id));
    }

    @Test
    public void recordsOpenAndDeleteAllSelected() {
        drawing("a red barn");
        drawing("a green field");
        // Records come newest first, as drawRecord's check on index 0 shows, so this is the second
        // drawing's file.
        String png = records().get(0).getImagePath();
        main = open(MainActivity.class);
        click(main, R.id.layoutTab3);
        PicRecordFragment tab = fragment(main, PicRecordFragment.class);
        View page = tab.requireView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        int count = records().size();
        waitFor("the records", () -> list.getAdapter().getItemCount() == count);
        click(item(list, 0));
        Intent opened = started(DrawingActivity.class);
        // Opening a stored record passes type 1 and the record itself under drawBean.
        assertEquals(1, opened.getIntExtra("type", 0));
        assertEquals(records().get(0).id, ((DrawBean) opened.getParcelableExtra("drawBean")).id);

        // The same record list also runs in its own activity and loads every record there.
        RecyclerView hosted = open(PicRecordManagerActivity.class).findViewById(R.id.recyclerView);
        waitFor("the records in their own screen", () -> hosted.getAdapter().getItemCount() == count);

        click(page.findViewById(R.id.btnSelectAll));
        click(page.findViewById(R.id.btnSelectAll));
        // After the two taps the delete label counts every record as selected.
        assertEquals("删除（已选" + count + "条）", text(page.findViewById(R.id.tvDeleteCount)));
        click(page.findViewById(R.id.btDelete));
        // Bulk delete confirms through PublicDialog22 on the tab; confirming clears all rows and
        // their files and shows the empty view.
        click(inDialog(tab, "PublicDialog22", R.id.tvClickYes));
        assertTrue(records().isEmpty());
        assertFalse(new File(png).exists());
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyInclude).getVisibility());
    }

    @Test
    public void storedDrawingDetailShowsAndDeletes() {
        drawing("a paper boat");
        DrawBean record = records().get(0);
        DrawingHistoryActivity detail = open(DrawingHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DrawingHistoryActivity.class).putExtra("drawBean", record).putExtra("type", 1));
        waitFor("the picture", () -> ((ImageView) detail.findViewById(R.id.imgSet)).getDrawable() != null);
        click(detail, R.id.llDelete);
        // The confirmation dialog is a child of the activity's first fragment, so it is looked up
        // there.
        click(inDialog(detail.getSupportFragmentManager().getFragments().get(0), "PublicDialog20", R.id.tvClickYes));
        assertTrue(detail.isFinishing());
        assertFalse(records().stream().anyMatch(r -> r.id == record.id));
    }

    @Test
    public void createMenuAndHomeEntriesSetTheModeAndInspirationThePrompt() {
        main = open(MainActivity.class);
        click(main, R.id.btnCreate);
        // menuMode4 moves the pager to page 1 and shows the text-style row that mode 4 uses.
        click(main, R.id.menuMode4);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linVisibleWenZiFengGe).getVisibility());
        click(main, R.id.layoutTab1);
        click(fragment(main, MainFragment.class).viewBinding.btnDrawEntry6);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        // Home entry 6 opens the drawing page with the form's mode field set to 5.
        assertEquals(5, fragment(main, AiDrawingMainFragment.class).mode);
        click(main, R.id.btnCreate);
        click(main, R.id.menuMode1);

        AiDrawingMainFragment form = fragment(main, AiDrawingMainFragment.class);
        click(main, R.id.tvClickSl);
        View menu = inDialog(form, "DialogMenuMain", R.id.recyclerView).getRootView();
        click(item(menu.findViewById(R.id.recyclerView), 2).findViewById(R.id.tvStr));
        click(menu.findViewById(R.id.tvClick));
        // Picking the third inspiration and confirming puts the text of string resource text3sdhh
        // into the prompt field.
        assertEquals(form.getString(R.string.text3sdhh), text(main.findViewById(R.id.etRemark)));
    }

    /** A new user (trials count per user) logs in and picks the mode in the drawing tab's title popup. */
    private AiDrawingMainFragment form(int mode) {
        ShadowEnvironment.addExternalDir("sdcard");
        // Adds an external storage directory and grants all-files access, so storage-dependent
        // steps can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        newUser();
        main = open(MainActivity.class);
        click(main, R.id.layoutTab2);
        click(main, R.id.tvClickTopMenu);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // MODES maps the one-based mode to the popup entry; the fragment returned is the form that
        // entry configured.
        click(popup.getContentView().findViewById(MODES[mode - 1]));
        return fragment(main, AiDrawingMainFragment.class);
    }

    /** Draws the prompt in mode 1 and returns the stored PNG's bytes. */
    private byte[] draw(String prompt) throws Exception {
        ((EditText) main.findViewById(R.id.etRemark)).setText(prompt);
        // Reads the bytes of the PNG that drawRecord confirmed was stored for this prompt.
        return Files.readAllBytes(new File(drawRecord().getImagePath()).toPath());
    }

    /** Taps generate; the drawing screen shows the result, stored as a new record with its PNG. */
    private DrawBean drawRecord() {
        int before = records().size();
        click(main, R.id.tvCommitNet);
        DrawingActivity screen = drawing(started(DrawingActivity.class));
        // A hidden error panel means the task succeeded before the record checks below.
        assertEquals(View.GONE, screen.findViewById(R.id.llError).getVisibility());
        assertEquals(before + 1, records().size());
        // The result picture loads asynchronously into imgSet, so the test waits for a drawable.
        waitFor("the picture", () -> ((ImageView) screen.findViewById(R.id.imgSet)).getDrawable() != null);
        DrawBean record = records().get(0);
        // The newest record, at index 0, carries the first result URL of the last task.
        assertEquals(server.tasks.last().resultUrls().get(0), record.getImageUrl());
        assertTrue(new File(record.getImagePath()).length() > 0);
        return record;
    }

    /** The drawing screen started as the form starts it, with a text-to-image bean. */
    private static DrawingActivity drawing(String prompt) {
        return drawing(textBean(prompt));
    }

    private static DrawBean textBean(String prompt) {
        DrawBean bean = new DrawBean();
        // The interface type the drawing screen reads for a plain text prompt.
        bean.setInterfaceType("文本生成图像");
        bean.setContent(prompt);
        bean.setCount(1);
        return bean;
    }

    private static DrawingActivity drawing(DrawBean bean) {
        // type 0 marks a fresh drawing, as the form sends it; stored records are opened with type
        // 1.
        return drawing(new Intent(RuntimeEnvironment.getApplication(), DrawingActivity.class)
                .putExtra("drawBean", bean).putExtra("type", 0).putExtra("mName", "AI绘画"));
    }

    private static DrawingActivity drawing(Intent intent) {
        DrawingActivity screen = open(DrawingActivity.class, intent);
        // Returns once loading is hidden, whether the task succeeded or failed; callers check
        // llError themselves.
        waitFor("the task to end", () -> screen.findViewById(R.id.llLoading).getVisibility() != View.VISIBLE);
        return screen;
    }

    private static List<DrawBean> records() {
        // Every stored drawing, in the order the DAO returns them (newest first, as drawRecord's
        // checks show).
        return DrawDatabase.get().drawBeanDao().all();
    }

    private static View inDialog(Fragment owner, String tag, int id) {
        // Finds the dialog by tag in the owner's child fragment manager; a missing tag leads to a
        // NullPointerException and a fragment with no dialog makes requireDialog throw.
        return ((DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag)).requireDialog().findViewById(id);
    }

    private static View item(RecyclerView list, int position) {
        // Only rows already laid out have a holder; any other position gives null and a
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A picture file as a camera would leave it. */
    private static File picture(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The colour in hex names the file, so different colours get different files and a
        // repeated colour overwrites the earlier one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + Integer.toHexString(color) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The device's media store, holding one picture (Robolectric has none). */
    private static ContentProvider mediaStoreWith(File photo) {
        return new ContentProvider() {
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(columns);
                // Every query returns one row: the DATA column holds the photo's path and any
                // other requested column holds "1".
                rows.addRow(Arrays.stream(columns).map(c -> c.equals(MediaStore.MediaColumns.DATA) ? photo.getPath() : "1").toArray());
                return rows;
            }
            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return "image/png"; }
            // Writes are ignored: insert returns null and delete and update report zero rows.
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        };
    }
}
