/*
 * Robolectric tests of the main screen at start: a four-tab pager with a risk notice shown only on
 * the first start, tab clicks that move the page and change the icon, and the back key's confirm
 * dialog. A final test checks that every activity in the manifest builds and has a window.
 */
package com.cynemex.ai33;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cynemex.ai33.ui.MainActivity;
import com.duiyou.kailingte.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void startsOnHomeWithFourTabsAndTheRiskNoticeOnce() {
        MainActivity main = open(MainActivity.class);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        DialogFragment notice = dialog(main, "DialogTipAiFirst");
        assertNotNull(notice);
        notice.dismiss();
        main.finish();

        // This second MainActivity opens in the same test after the first one was dismissed and
        // finished, so no notice may show under that tag.
        MainActivity again = open(MainActivity.class);
        assertNull(dialog(again, "DialogTipAiFirst"));
    }

    @Test
    public void aTabClickSwitchesThePageAndItsIcon() {
        MainActivity main = open(MainActivity.class);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        ImageView icon = main.findViewById(R.id.ivTab4);
        // The check compares bitmap identity, so any new bitmap on the tab's icon counts as
        // switched.
        Object before = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        click(main, R.id.layoutTab4);
        assertEquals(3, pager.getCurrentItem());
        assertFalse(before == ((BitmapDrawable) icon.getDrawable()).getBitmap());
        click(main, R.id.layoutTab2);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backAsksAndItsOkFinishes() {
        MainActivity main = open(MainActivity.class);
        main.onBackPressed();
        idle();
        // Back only opens a dialog, so after the looper runs the activity must still be alive.
        assertFalse(main.isFinishing());
        DialogFragment ask = dialog(main, "MainDIAlog");
        assertNotNull(ask);
        click(ask.getDialog().findViewById(R.id.tvClickYes));
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // The length check keeps the loop from passing when few or no activities are read.
        assertTrue(activities.length > 20);
        for (ActivityInfo info : activities) {
            // Each entry is loaded by class name and taken through create, start and resume, so a
            // crash in any of them fails the test.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            idle();
            assertNotNull(info.name, activity.getWindow().getDecorView());
        }
    }
}
