/*
 * Tests list screens that page through rows, two backed by the cloud store and one by a local
 * table. Each test seeds rows, starts the activity, runs the main looper so query callbacks land,
 * then lays the screen out tall so the last row binds and asks for the next page. Pages hold 20
 * rows, so seeds of 25 or 30 rows check that a second page appends the rest exactly once. Searches
 * go through either the button or the keyboard's search action, and refresh listeners and query
 * callbacks are built directly on the activity to check the restart at page 0 and the error
 * toasts.
 */
package com.garsavan.pokemondata.activity;

import static com.garsavan.pokemondata.activity.Ui.day;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.activity.gallery.WebViewActivity;
import com.garsavan.pokemondata.bean.DbFestivalEnvoyDo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 5 of issue 10: hunting ground and history from the cloud, festival Q&A from the local tables. */
@RunWith(RobolectricTestRunner.class)
public class CloudListsTest {

    /**
     * keysAndValues alternates string keys and values; an odd length or a non-string key fails
     * with an index or cast error before any save.
     */
    private static void cloud(String className, Object... keysAndValues) {
        AVObject o = new AVObject(className);
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        o.saveInBackground(null);
    }

    /**
     * A null button means the keyboard's search action is used instead, so one helper covers both
     * ways of starting a search.
     */
    private static void search(EditText field, String text, View button) {
        field.setText(text);
        if (button != null) button.performClick();
        else field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.idle();
    }

    @Test
    public void huntingGroundPagesSearchesEitherNameAndShowsCloudErrors() {
        // Every third row has 杰尼龟 and 妙蛙种子; the others 皮卡丘 and 小火龙.
        for (int i = 1; i <= 30; i++) {
            boolean third = i % 3 == 0;
            // Row i gets day i of January 2024, so startDate orders the rows by i.
            cloud("huntingGround", "startDate", day(2024, 1, i), "quantity1", i, "quantity2", 2 * i,
                    "pokemon1", third ? "杰尼龟" : "皮卡丘", "pokemon2", third ? "妙蛙种子" : "小火龙");
        }
        HuntingGroundActivity activity = Robolectric.buildActivity(HuntingGroundActivity.class).setup().get();
        Ui.idle();
        List<AVObject> items = activity.getItems();
        assertEquals(20, items.size());
        // Newest start date first: day 30 sits at index 0.
        assertEquals(day(2024, 1, 30), items.get(0).getDate("startDate"));
        Ui.layout(activity);
        // Binding the 20th row loads page 1 with the remaining 10 rows.
        assertEquals(30, items.size());

        EditText field = activity.findViewById(R.id.mSearchView);
        // 20 rows match by the first name: a full page, so load-more asks again, keeping to the search.
        search(field, " 皮卡 ", activity.findViewById(R.id.mBtnSearch));
        Ui.layout(activity);
        assertEquals(20, items.size());
        for (AVObject o : items) assertEquals("皮卡丘", o.getString("pokemon1"));
        // The keyboard's search action matches by the second name too.
        search(field, "种子", null);
        // Only the ten rows 3, 6, … 30 hold 妙蛙种子, and it sits in the second name, so it is the
        // only way they can match.
        assertEquals(10, items.size());
        assertEquals("杰尼龟", items.get(0).getString("pokemon1"));
        // A refresh shows every row again from page 0.
        new HuntingGroundRefreshListener(activity).onRefresh();
        Ui.idle();
        assertEquals(20, items.size());

        // A null list with error code 0 gives the network toast, and code 1 gives the server
        // toast.
        new HuntingGroundQueryCallback(activity, 0, 20).done(null, new AVException(0, "offline"));
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        new HuntingGroundQueryCallback(activity, 0, 20).done(null, new AVException(1, "server"));
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyPagesByDateAndOpensTheRowsPage() {
        for (int i = 1; i <= 25; i++) {
            cloud("history", "date", day(2023, 6, i), "title", "活动" + i, "url", "https://example.org/" + i);
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Ui.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.llSearch).getVisibility());
        assertEquals(20, activity.getItems().size());
        Ui.layout(activity);
        // The second page follows the first: 25 rows, each once.
        assertEquals(25, activity.getItems().size());
        // Rows come newest first, so day 1 of 25 ends at the last index, 24.
        assertEquals("活动1", activity.getItems().get(24).getString("title"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Row 0 is day 25, so its intent carries the /25 url and the 活动25 title.
        list.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/25", web.getStringExtra("httpUrl"));
        assertEquals("活动25", web.getStringExtra("title"));
    }

    @Test
    public void festivalQaPagesAndSearchesByQuestion() {
        for (int i = 1; i <= 25; i++) {
            new DbFestivalEnvoyDo("问题" + i, day(2022, 1, i), "答案" + i, "id" + i, day(2022, 1, i)).save();
        }
        FestivalEnvoyActivity activity = Robolectric.buildActivity(FestivalEnvoyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The local table is read during setup without idling, so the first 20 rows are already in
        // the adapter.
        assertEquals(20, list.getAdapter().getItemCount());
        Ui.layout(activity);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Q:问题25", ((TextView) list.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
        assertEquals("A:答案25", ((TextView) list.getChildAt(0).findViewById(R.id.tv_answer)).getText().toString());

        EditText field = activity.findViewById(R.id.mSearchView);
        search(field, "问题1", activity.findViewById(R.id.mBtnSearch));
        // 问题1 and 问题10 to 问题19
        assertEquals(11, list.getAdapter().getItemCount());
        search(field, "问题2", null);
        Ui.layout(activity);
        // 问题2 matches 问题2 and 问题20 to 问题25, which is 7 rows.
        assertEquals(7, list.getAdapter().getItemCount());
        new FestivalEnvoyRefreshListener(activity).onRefresh();
        // The refresh reloads at once from page 0, without idling.
        assertEquals(20, list.getAdapter().getItemCount());

        // After paging, a search starts again at page 0 and its next page keeps the keyword.
        for (int i = 1; i <= 5; i++) new DbFestivalEnvoyDo("其他" + i, day(2023, 1, i), "答", "o" + i, day(2023, 1, i)).save();
        Ui.layout(activity);
        search(field, "问题", activity.findViewById(R.id.mBtnSearch));
        Ui.layout(activity);
        // The five 其他 rows make 30 in all, so paging reaches page 1 first; the search then starts
        // again at page 0, and its next page adds the last 5 question rows, giving 25.
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
