/*
 * Robolectric tests of the settings screens, each built with buildActivity().setup() and driven by
 * clicks. Ui.idle is called before results of asynchronous steps are checked, and Ui.started gives
 * the class name of the screen a click opened. The tests cover: the push checkboxes and the
 * "jpush" tag set; the data reset, which clears init46 and starts DataIntentService; the about
 * page's clickable image; the two reward tabs; feedback saved to the cloud store and listed; and a
 * guild percentage kept in preferences.
 */
package com.garsavan.pokemondata;

import static com.garsavan.pokemondata.activity.Ui.idle;
import static com.garsavan.pokemondata.activity.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.fragment.ToggleFragment;
import com.garsavan.pokemondata.activity.GuildSettingActivity;
import com.garsavan.pokemondata.activity.Ui;
import com.garsavan.pokemondata.activity.gallery.ImageZoomActivity;
import com.garsavan.pokemondata.activity.setting.AboutAppActivity;
import com.garsavan.pokemondata.activity.setting.AboutUsActivity;
import com.garsavan.pokemondata.activity.setting.FeedbackActivity;
import com.garsavan.pokemondata.activity.setting.FeedbackListActivity;
import com.garsavan.pokemondata.activity.setting.RewardActivity;
import com.garsavan.pokemondata.service.DataIntentService;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, about, reward, feedback (and its list) and the guild setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void switchesResetAndLinks() {
        AboutAppActivity a = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        // The same version string, 2.4.5, must later appear on saved feedback.
        assertEquals("当前版本：2.4.5", ((TextView) a.findViewById(R.id.tvVersion)).getText().toString());
        CheckBox hunting = a.findViewById(R.id.cbHunting);
        // With nothing stored, the hunting box starts checked, matching the default-on tags at
        // start-up.
        assertTrue(hunting.isChecked());
        // A click flips the preference and rewrites the tag set at once; the second click below
        // puts "hunting" back.
        hunting.performClick();
        assertFalse(a.getPrefs().getBoolean("isHuntingPush", true));
        assertFalse(a.getSharedPreferences("jpush", Context.MODE_PRIVATE).getStringSet("tags", null).contains("hunting"));
        ((CheckBox) a.findViewById(R.id.cbActivity)).performClick();
        // Only the preference is checked for the activity push; no tag is asserted for it here.
        assertFalse(a.getPrefs().getBoolean("isActivityPush", true));
        hunting.performClick();
        assertTrue(a.getSharedPreferences("jpush", Context.MODE_PRIVATE).getStringSet("tags", null).contains("hunting"));

        a.findViewById(R.id.tvCheckUpdate).performClick();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        // Setting init46 to true first makes the reset observable: it must become false, and
        // DataIntentService must be started to reload the data.
        a.getPrefs().edit().putBoolean("init46", true).commit();
        a.findViewById(R.id.tvClear).performClick();
        assertFalse(a.getPrefs().getBoolean("init46", true));
        assertEquals(DataIntentService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        // After the reset, this screen also reacts to the loading broadcast by showing a dialog on
        // 1.
        a.sendBroadcast(new Intent("loading").putExtra("loading", 1));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.tvReward).performClick();
        // Each click is checked right after it, so every link must open its own screen.
        assertEquals(RewardActivity.class.getName(), started(a));
        a.findViewById(R.id.tvAbout).performClick();
        assertEquals(AboutUsActivity.class.getName(), started(a));
        a.findViewById(R.id.tvFeedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), started(a));
    }

    @Test
    public void aboutRendersMarkdownAndAnImageTapOpensTheZoomScreen() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView content = a.findViewById(R.id.content);
        // The content must begin with the app title and hold exactly one clickable span, the
        // image.
        assertTrue(content.getText().toString().startsWith("宝可梦数据"));
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(content);
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen receives the asset URL in the "image" extra.
        assertEquals("file:///android_asset/screenshot.png", zoom.getStringExtra("image"));
    }

    @Test
    public void rewardHasTwoTabs() {
        RewardActivity a = Robolectric.buildActivity(RewardActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tlTabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("微信", tabs.getTabAt(0).getText().toString());
        assertEquals("支付宝", tabs.getTabAt(1).getText().toString());
        ViewPager pager = a.findViewById(R.id.vpContent);
        // The first fragment must be a ToggleFragment, and the pager must have as many pages as
        // there are tabs.
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof ToggleFragment);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void feedbackRefusesEmptySavesAndIsListed() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView box = a.findViewById(R.id.etFeedback);
        // An empty box only produces a toast; nothing is saved, so the tagged search below finds
        // just the later submission.
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈的内容", ShadowToast.getTextOfLatestToast());
        // The nanoTime in the text makes this submission unique in the shared store, so exactly
        // one match is expected.
        String tag = "反馈" + System.nanoTime();
        box.setText(tag);
        a.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit clears the input box.
        assertEquals("", box.getText().toString());
        List<AVObject> saved = new ArrayList<>();
        // Fetches feedback objects and keeps those whose content equals the tag. The answer comes
        // on the main looper, so idle() runs before the size check.
        new AVQuery<AVObject>("feedback").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                for (AVObject o : list) if (tag.equals(o.getString("content"))) saved.add(o);
            }
        });
        idle();
        assertEquals(1, saved.size());
        assertEquals("2.4.5", saved.get(0).getString("version"));
        // Each submission must carry the app version and a non-null registration id.
        assertNotNull(saved.get(0).getString("registrationID"));

        // A second object that has a reply is saved directly, so the list must show both the
        // content and the reply text.
        AVObject replied = new AVObject("feedback");
        replied.put("content", tag + "!");
        replied.put("reply", "已修复");
        replied.saveInBackground(null);
        a.findViewById(R.id.tvFeedbackList).performClick();
        assertEquals(FeedbackListActivity.class.getName(), started(a));
        // Built separately because started() only checks the intent. idle() lets its cloud query
        // answer before layout.
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        idle();
        View root = list.getWindow().getDecorView();
        // The tall layout lets all rows be bound as children, so the Ui.text lookups can reach
        // every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        assertNotNull(Ui.text(rv, tag));
        assertNotNull(Ui.text(rv, tag + "!"));
        assertNotNull(Ui.text(rv, "已修复"));
    }

    @Test
    public void guildSettingKeepsTheChoice() {
        GuildSettingActivity a = Robolectric.buildActivity(GuildSettingActivity.class).setup().get();
        TextView attack = a.findViewById(R.id.guildAttackValue);
        // With nothing stored, both guild values show 0%.
        assertEquals("0%", attack.getText().toString());
        attack.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The choice dialog must offer other percentages, such as 15%.
        assertNotNull(Ui.text(dialog.getWindow().getDecorView(), "15%"));
        View item = Ui.text(dialog.getWindow().getDecorView(), "10%");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        idle();
        assertEquals("10%", attack.getText().toString());
        // The choice is stored as its displayed string under guildAttackValue, so a new screen
        // shows 10% again while defense stays at 0%.
        assertEquals("10%", a.getPrefs().getString("guildAttackValue", null));
        GuildSettingActivity again = Robolectric.buildActivity(GuildSettingActivity.class).setup().get();
        assertEquals("10%", ((TextView) again.findViewById(R.id.guildAttackValue)).getText().toString());
        assertEquals("0%", ((TextView) again.findViewById(R.id.guildDefenseValue)).getText().toString());
    }
}
