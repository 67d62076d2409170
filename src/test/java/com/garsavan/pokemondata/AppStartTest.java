/*
 * Robolectric tests of start-up and the home screen. The first test checks that the tag set stored
 * in the "jpush" preferences follows the booleans in the "config" preferences each time
 * App.onCreate runs. The second lays out MainActivity and checks its thirteen entries and the
 * screens they open. It then drives the loading dialog with "loading" broadcasts.
 */
package com.garsavan.pokemondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavan.pokemondata.activity.MainActivity;
import com.garsavan.pokemondata.activity.panel.DataPanelActivity;
import com.garsavan.pokemondata.activity.setting.AboutAppActivity;
import com.garsavan.pokemondata.service.DataIntentService;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start-up (App) and the home screen (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Returns null if no tag set was ever written, and null would fail the equality checks below.
     */
    private static Set<String> pushTags(Context c) {
        return c.getSharedPreferences("jpush", Context.MODE_PRIVATE).getStringSet("tags", null);
    }

    @Test
    public void pushTagsFollowTheConfigPreferences() {
        // Robolectric has already run App.onCreate when it created the application, so the first
        // check sees the tags written by that run.
        App app = (App) RuntimeEnvironment.getApplication();
        // Nothing stored: both pushes default to on.
        assertEquals(Set.of("hunting", "history"), pushTags(app));
        // commit() writes synchronously, so the next onCreate reads false. Only "hunting" drops
        // out; "history" keeps its default of on.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isHuntingPush", false).commit();
        app.onCreate();
        assertEquals(Set.of("history"), pushTags(app));
    }

    @Test
    public void homeShowsThirteenEntriesOpensOneAndFollowsTheLoadingBroadcast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The data service is started with the screen.
        assertEquals(DataIntentService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        RecyclerView list = activity.findViewById(R.id.rv_list);
        View root = activity.getWindow().getDecorView();
        // A 720x4000 layout is tall enough for all thirteen rows to be bound as children, which
        // the getChildCount check needs; the RecyclerView only holds views for rows that fit.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(13, list.getChildCount());
        assertEquals("数据面板", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("设置", ((TextView) list.getChildAt(12).findViewById(R.id.text)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals(DataPanelActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The last entry opens AboutAppActivity, not a separate settings list.
        list.getChildAt(12).performClick();
        assertEquals(AboutAppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // An extra of 1 shows the dialog and -1 hides it. The receiver runs on the main looper, so
        // that looper is idled before each check.
        activity.sendBroadcast(new Intent("loading").putExtra("loading", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.sendBroadcast(new Intent("loading").putExtra("loading", -1));
        // Advances simulated time by one second so that any delayed hide has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
