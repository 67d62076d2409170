package com.garsavan.pokemondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavan.pokemondata.activity.DrillRecordActivity;
import com.garsavan.pokemondata.activity.MainActivity;
import com.garsavan.pokemondata.activity.gallery.ImageZoomActivity;
import com.garsavan.pokemondata.activity.setting.AboutAppActivity;
import com.garsavan.pokemondata.activity.setting.AboutUsActivity;
import com.garsavan.pokemondata.activity.team.TeamActivity;
import com.garsavan.pokemondata.bean.DbDrillDo;

import java.time.Duration;
import java.util.Date;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules that the app's jobs rest on, shown through the app's own screens running on the
 * stand-ins in stubs/ (list adapter, base activity, swipe-back, push, upgrade, rich text).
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
    public void homeListShowsThirteenRowsAndATapOpensThatScreen() {
        MainActivity home = open(MainActivity.class);
        RecyclerView list = home.findViewById(R.id.rv_list);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("首页", home.getSupportActionBar().getTitle());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(TeamActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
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
    public void loadingDialogShowsAndIsDismissedShortlyAfterwards() {
        MainActivity home = open(MainActivity.class);
        home.sendBroadcast(new Intent("loading").putExtra("loading", 1));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        home.sendBroadcast(new Intent("loading").putExtra("loading", -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("dismissed after a delay, not at once", dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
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

    @Test
    public void pushSwitchesChangeTheKeptTagsAndTheRegistrationIdIsKept() {
        AboutAppActivity screen = open(AboutAppActivity.class);
        // App set both tags at start-up, as both switches default to on.
        assertEquals(Set.of("hunting", "history"), tags());
        screen.findViewById(R.id.cbHunting).performClick();
        assertEquals(Set.of("history"), tags());
        assertFalse(screen.getPrefs().getBoolean("isHuntingPush", true));
        screen.findViewById(R.id.cbActivity).performClick();
        assertEquals(Set.of(), tags());
        screen.findViewById(R.id.cbHunting).performClick();
        assertEquals(Set.of("hunting"), tags());
        String id = cn.jpush.android.api.JPushInterface.getRegistrationID(screen);
        assertFalse(id.isEmpty());
        assertEquals(id, cn.jpush.android.api.JPushInterface.getRegistrationID(app()));
    }

    private static Set<String> tags() {
        return app().getSharedPreferences("jpush", 0).getStringSet("tags", Set.of());
    }

    @Test
    public void checkForUpdatesAnswersThatTheAppIsUpToDate() {
        AboutAppActivity screen = open(AboutAppActivity.class);
        screen.findViewById(R.id.tvCheckUpdate).performClick();
        settle();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutScreenShowsRenderedMarkdownAndAnImageTapOpensTheZoomScreen() {
        AboutUsActivity screen = open(AboutUsActivity.class);
        TextView content = screen.findViewById(R.id.content);
        String text = content.getText().toString();
        assertTrue(text, text.startsWith("宝可梦数据"));
        assertFalse("no markdown marks left", text.contains("# ") || text.contains("![") || text.contains("- 数据"));
        Spanned spanned = (Spanned) content.getText();
        ClickableSpan[] taps = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, taps.length);
        taps[0].onClick(content);
        Intent zoom = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("file:///android_asset/screenshot.png", zoom.getStringExtra("image"));
    }
}
