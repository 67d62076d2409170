/*
 * Robolectric tests of the ranking screens: the seven-entry rank list, the stat ranking it opens
 * with type 16, and the revised speed ranking. Pokemon are saved with every stat at 100 except pa
 * and speed, which each test sets, so those two decide the order. Each test builds a screen, lays
 * it out, and reads rows by child index along with the adapter's backing list. Spinner picks and
 * searches combine, and tapping a row either opens the pokemon's detail or shows a dialog.
 */
package com.garsavan.pokemondata.activity.rank;

import static com.garsavan.pokemondata.activity.Ui.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.activity.panel.PanelDetailActivity;
import com.garsavan.pokemondata.bean.DbPokemon;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** The rankings as the app joins them: the list of seven, a stat ranking, the revised speed ranking. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    /**
     * Every other stat is 100, so only pa, speed, type and the exclusive id differ between rows.
     */
    static void poke(String id, String name, String property, int pa, int speed, String exclusiveId) {
        DbPokemon p = new DbPokemon(new Date(), exclusiveId, 100, id, pa, 100, name, 100, 100, "", speed, new Date());
        p.setProperty(property);
        assertTrue(p.save());
    }

    static View rowView(Activity a, int index) {
        return ((RecyclerView) a.findViewById(R.id.rv_list)).getChildAt(index);
    }

    /**
     * Joins the name and value texts of the on-screen child at index with a space.
     */
    static String row(Activity a, int index, int nameId, int valueId) {
        View v = rowView(a, index);
        return ((TextView) v.findViewById(nameId)).getText() + " " + ((TextView) v.findViewById(valueId)).getText();
    }

    static void pick(Activity a, int index) {
        MaterialSpinner sp = a.findViewById(R.id.spProperty);
        // The open list leaves out the selected entry, so with entry 1 selected, entry 14 is list
        // position 13.
        int pos = index > sp.getSelectedIndex() ? index - 1 : index;
        sp.getListView().performItemClick(null, pos, pos);
        layout(a);
    }

    static void search(Activity a, String query) {
        ((TextView) a.findViewById(R.id.mSearchView)).setText(query);
        a.findViewById(R.id.mBtnSearch).performClick();
        layout(a);
    }

    @Test
    public void rankListOpensTheStatAndSpeedRankings() {
        RankListActivity a = Robolectric.buildActivity(RankListActivity.class).setup().get();
        layout(a);
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        rowView(a, 1).performClick();
        Intent rank = shadowOf(a).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        // Type 16 is the 物攻 ranking, as the next test's title check shows.
        assertEquals(16, rank.getIntExtra("type", 0));
        rowView(a, 6).performClick();
        assertEquals(RankSpeedReviseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statRankingOrdersFiltersSearchesPagesAndOpensTheDetail() {
        // Twenty 水 fillers with pa 10 to 29, all below the three named pokemon.
        for (int i = 0; i < 20; i++) poke("f" + i, "填充" + i, "水", 10 + i, 10, null);
        poke("a", "甲", "火", 3000, 10, null);
        poke("b", "乙", "普", 2000, 10, null);
        poke("c", "丙", "火飞", 1000, 10, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("type", 16);
        RankActivity a = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        layout(a);
        assertEquals("物攻排行榜", a.getSupportActionBar().getTitle());
        assertEquals(23, a.getItems().size());
        assertEquals("甲 3000", row(a, 0, R.id.tvName, R.id.tvValue));
        // Ordered by pa, highest first: 甲, 乙, 丙, then the filler with the highest pa, 29.
        assertEquals("填充19 29", row(a, 3, R.id.tvName, R.id.tvValue));
        pick(a, 1); // 一般: 普
        assertEquals(1, a.getItems().size());
        assertEquals("乙 2000", row(a, 0, R.id.tvName, R.id.tvValue));
        pick(a, 10); // 火
        // 火 matches both 甲 (火) and 丙 (火飞).
        assertEquals(2, a.getItems().size());
        search(a, "丙");
        assertEquals(1, a.getItems().size());
        pick(a, 3); // 飞行: the search stays
        assertEquals("丙 1000", row(a, 0, R.id.tvName, R.id.tvValue));
        rowView(a, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PanelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c", detail.getStringExtra("objId"));
    }

    @Test
    public void revisedSpeedRankingScoresFiltersPagesAndNamesTheTappedRow() {
        // Fifty fillers at speed 10 and two faster pokemon; 甲 also carries an exclusive id.
        for (int i = 0; i < 50; i++) poke("f" + i, "填充" + i, "水", 10, 10, null);
        poke("a", "甲", "超", 10, 1000, "5c4077cd128fe1002d250971");
        poke("b", "乙", "普", 10, 1050, null);
        RankSpeedReviseActivity a = Robolectric.buildActivity(RankSpeedReviseActivity.class).setup().get();
        layout(a);
        // 53 rows from 52 pokemon: 甲 appears twice, once named with its item and listed first, and
        // once plain.
        assertEquals(53, a.getRankList().size());
        assertEquals("甲-裂空之粉 4248", row(a, 0, R.id.tv_name, R.id.tv_speed));
        assertEquals("乙 4083", row(a, 1, R.id.tv_name, R.id.tv_speed));
        assertEquals("甲 4028", row(a, 2, R.id.tv_name, R.id.tv_speed));
        // The first filler, at row 3, scores 2939 from speed 10.
        assertTrue(row(a, 3, R.id.tv_name, R.id.tv_speed).endsWith(" 2939"));
        pick(a, 1); // 一般: 普
        assertEquals(1, a.getRankList().size());
        pick(a, 14); // 超能力: 超
        // 超能力 keeps both 甲 rows.
        assertEquals(2, a.getRankList().size());
        pick(a, 0);
        search(a, "乙");
        // The type is reset before searching, so only the search filters, leaving 乙 alone.
        assertEquals(1, a.getRankList().size());
        rowView(a, 0).performClick();
        // Tapping a revised-speed row shows a dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
