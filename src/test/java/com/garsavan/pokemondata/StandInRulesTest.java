package com.garsavan.pokemondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavan.pokemondata.activity.DrillRecordActivity;
import com.garsavan.pokemondata.activity.setting.AboutAppActivity;
import com.garsavan.pokemondata.bean.DbDrillDo;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that the app's jobs rest on, shown through the app's own screens running on the
 * stand-ins in stubs/ (list adapter, swipe-back).
 */
@RunWith(RobolectricTestRunner.class)
public class StandInRulesTest {

    /** Runs what is due on the main looper, including layout passes and short delays. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().visible().get();
        settle();
        return activity;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aListAsksForItsNextPageAtTheEndAndLoadMoreEndStopsAsking() {
        app().getSharedPreferences("config", 0).edit().putBoolean("showDrillTips", false).commit();
        for (int i = 0; i < 25; i++) new DbDrillDo(new Date(1_600_000_000_000L + i * 86_400_000L), 100 + i).save();
        DrillRecordActivity screen = open(DrillRecordActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Page 0 is a full page of 20: nothing more is asked until the last row comes into view.
        assertEquals(20, screen.getRecords().size());
        assertEquals(0, screen.getPageIndex());
        list.scrollToPosition(19);
        settle();
        // The last row was shown: page 1 was asked for once; it held 5 rows, so loadMoreEnd().
        assertEquals(1, screen.getPageIndex());
        assertEquals(25, screen.getRecords().size());
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(0);
            settle();
            list.scrollToPosition(24);
            settle();
        }
        assertEquals(1, screen.getPageIndex());
        assertEquals(25, screen.getRecords().size());
    }

    @Test
    public void aSwipeFromTheLeftEdgeClosesTheScreenAndOneElsewhereDoesNot() {
        AboutAppActivity screen = open(AboutAppActivity.class);
        View decor = screen.getWindow().getDecorView();
        int width = decor.getWidth();
        assertTrue(width > 0);
        swipe(decor, width / 2f, width - 1);
        assertFalse(screen.isFinishing());
        swipe(decor, 2, width * 0.6f);
        assertTrue(screen.isFinishing());
    }

    private static void swipe(View decor, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = decor.getHeight() / 2f;
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, y, 0));
        settle();
    }
}
