/*
 * Robolectric tests for the encyclopedia screens: the five-entry menu, the paged item list, and
 * the exclusive-item, ability, skill and super-skill lists, plus the skill detail. Each test saves
 * beans with save(), starts a screen through start, and then drives it as a user would. It scrolls
 * rows into view, types into the search box, picks spinner entries and clicks. Results are read
 * from the RecyclerView adapter and from the intent recorded for the next screen. The static
 * helpers find views by the layout ids that the screens share.
 */
package com.garsavan.pokemondata.activity.illustration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.garsavan.pokemondata.activity.Ui.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.activity.Ui;
import com.garsavan.pokemondata.bean.DbCharacteristicDo;
import com.garsavan.pokemondata.bean.DbExclusive;
import com.garsavan.pokemondata.bean.DbPropDo;
import com.garsavan.pokemondata.bean.DbSkillDo;
import com.garsavan.pokemondata.bean.DbSuperSkillDo;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class IllustrationTest {

    /**
     * Builds and sets up the activity with the given intent (setup() takes it through create,
     * start and resume). The detail tests pass in the intent a list screen recorded, so the detail
     * reads the same extras the app sends.
     */
    public static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    /**
     * Starts the screen with a plain explicit intent for its own class, for screens that need no
     * extras.
     */
    public static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /**
     * Counts the rows the adapter holds, which after paging is every loaded page, not only the
     * rows on screen.
     */
    public static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    /** The row view at pos, scrolled into view (showing the last row asks for the next page). */
    public static View row(Activity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.scrollToPosition(pos);
        idle();
        // findViewHolderForAdapterPosition gives null for a position that has no bound view, so
        // the scroll above has to come first.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls back to the top, types the query and presses search. The tests expect the list to
     * restart from its first page under the new filter, as the 20-row count after a search shows.
     */
    public static void search(Activity a, String query) {
        ((RecyclerView) a.findViewById(R.id.rv_list)).scrollToPosition(0);
        ((EditText) a.findViewById(R.id.mSearchView)).setText(query);
        a.findViewById(R.id.mBtnSearch).performClick();
        idle();
    }

    /**
     * Takes the next intent the activity started, as Robolectric recorded it; launches are read
     * one at a time in the order they happened.
     */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void menuListsFiveEncyclopediasAndOpensThem() {
        IllustrationActivity a = start(IllustrationActivity.class);
        // The menu holds five entries; row 3 is the skill encyclopedia, and tapping it launches
        // SkillActivity.
        assertEquals(5, rows(a));
        assertEquals("技能图鉴", text(row(a, 3), R.id.text));
        row(a, 3).performClick();
        assertEquals(SkillActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void itemsLoadPageAfterPageAndKeepTheSearch() {
        // Saves 45 items: even i are named 球 (23 of them) and odd i are named 药 (22). Each is
        // created i seconds after the epoch, so their order is fixed.
        for (int i = 0; i < 45; i++) {
            DbPropDo p = new DbPropDo();
            p.setCname((i % 2 == 0 ? "球" : "药") + i);
            p.setCreatedAt(new Date(i * 1000L));
            p.save();
        }
        PropActivity a = start(PropActivity.class);
        // A page holds 20 rows; binding row 19, the last one, loads the second page and brings the
        // count to 40.
        assertEquals(20, rows(a));
        row(a, 19);
        assertEquals(40, rows(a));
        // The list runs newest first, so adapter row 39 holds item 44 − 39 = 5, which is odd,
        // hence 药5.
        assertEquals("药5", text(row(a, 39), R.id.tv_title));
        search(a, "球");
        // Paging restarts under the 球 filter: 20 rows first, then the other 3 of the 23 once row
        // 19 shows. The oldest, 球0, ends the list at row 22.
        assertEquals(20, rows(a));
        row(a, 19);
        assertEquals(23, rows(a));
        assertEquals("球0", text(row(a, 22), R.id.tv_title));
    }

    @Test
    public void exclusiveSearchMatchesItemOrPokemonName() {
        // The fourth constructor argument is false only for this first entry, which changes how
        // its value text reads further down.
        new DbExclusive(new Date(1), "电击", 0, false, "电气球", "e1", 0, 0, "皮卡丘", 0, 0, 0, new Date()).save();
        new DbExclusive(new Date(2), "火焰", 0, true, "火焰宝珠", "e2", 0, 0, "雷丘", 0, 0, 0, new Date()).save();
        new DbExclusive(new Date(3), "水", 0, true, "水之石", "e3", 0, 0, "水跃鱼", 0, 0, 0, new Date()).save();
        ExclusiveActivity a = start(ExclusiveActivity.class);
        assertEquals(3, rows(a));
        // 丘 occurs only in the pokemon names 皮卡丘 and 雷丘, so the search looks at the pokemon name
        // as well as the item.
        search(a, "丘");
        assertEquals(2, rows(a));
        // 宝珠 occurs only in the item name 火焰宝珠, which leaves the 雷丘 entry.
        search(a, "宝珠");
        assertEquals(1, rows(a));
        assertEquals("雷丘", text(row(a, 0), R.id.tv_name));
        assertEquals("火焰", text(row(a, 0), R.id.tv_value));
        search(a, "电气");
        // The entry saved with false shows 电击 followed by 无法被无效, while the 雷丘 entry, saved with
        // true, shows 火焰 unchanged.
        assertEquals("电击无法被无效", text(row(a, 0), R.id.tv_value));
    }

    @Test
    public void abilityDetailButtonOpensTheDetailText() {
        DbCharacteristicDo plain = new DbCharacteristicDo();
        plain.setCname("静电");
        plain.setCreatedAt(new Date(1));
        plain.save();
        DbCharacteristicDo c = new DbCharacteristicDo();
        c.setCname("避雷针");
        // The detail holds a literal backslash followed by n; the dialog check below expects a
        // real line break in its place.
        c.setDetail("第一行\\n第二行");
        c.setCreatedAt(new Date(2));
        c.save();
        CharacteristicActivity a = start(CharacteristicActivity.class);
        // Rows run newest first, so the ability with no detail is row 1. Its detail button is
        // hidden but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, row(a, 1).findViewById(R.id.bt_detail).getVisibility());
        row(a, 0).findViewById(R.id.bt_detail).performClick();
        idle();
        assertNotNull(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第一行\n第二行"));
    }

    /**
     * Saves a skill with pp fixed at 15 and a creation time equal to its power in milliseconds, so
     * a higher power makes a newer row.
     */
    static DbSkillDo skill(String name, String ctype, int power) {
        DbSkillDo s = new DbSkillDo();
        s.setCname(name);
        s.setCtype(ctype);
        s.setPower(power);
        s.setPp(15);
        s.setCreatedAt(new Date(power));
        s.save();
        return s;
    }

    /** Picks entry index of the type spinner as a user does (the open list leaves out the current entry). */
    static void pickType(Activity a, int index) {
        MaterialSpinner sp = a.findViewById(R.id.spProperty);
        // With entry 0 selected, entry 13 sits at list position 12; going back to 0 from 13 uses
        // position 0 unchanged.
        int pos = index > sp.getSelectedIndex() ? index - 1 : index;
        sp.getListView().performItemClick(null, pos, pos);
        idle();
    }

    @Test
    public void skillsFilterByTypeAndNameAndOpenTheDetail() {
        skill("十万伏特", "电", 90);
        skill("打雷", "电", 110);
        skill("喷射火焰", "火", 91);
        SkillActivity a = start(SkillActivity.class);
        assertEquals(3, rows(a));
        // Entry 13 keeps the two 电 skills.
        pickType(a, 13);
        assertEquals(2, rows(a));
        search(a, "打雷");
        assertEquals(1, rows(a));
        // The type filter stays in force while searching, and no 电 skill has 火焰 in its name.
        search(a, "火焰");
        assertEquals(0, rows(a));
        // Clearing the type keeps the 火焰 search, which leaves only 喷射火焰.
        pickType(a, 0);
        assertEquals(1, rows(a));
        row(a, 0).performClick();
        Intent detail = next(a);
        // The ordinary skill list sends type 0 to the shared detail screen; the super-skill list
        // below sends 1.
        assertEquals(0, detail.getIntExtra("type", -1));
        SkillDetailActivity d = start(SkillDetailActivity.class, detail);
        assertEquals("喷射火焰", ((AppCompatActivity) d).getSupportActionBar().getTitle());
        assertEquals("威力：91", ((TextView) d.findViewById(R.id.tvPower)).getText().toString());
        assertEquals("次数：15", ((TextView) d.findViewById(R.id.tvPp)).getText().toString());
    }

    @Test
    public void superSkillsFilterByTypeAndOpenTheDetail() {
        DbSuperSkillDo s = new DbSuperSkillDo();
        s.setCname("极巨雷电");
        s.setCtype("电");
        s.setPower(130);
        s.save();
        DbSuperSkillDo f = new DbSuperSkillDo();
        f.setCname("极巨火爆");
        f.setCtype("火");
        // This one has no power or creation time; it only has to be filtered out by type.
        f.save();
        SuperSkillActivity a = start(SuperSkillActivity.class);
        assertEquals(2, rows(a));
        pickType(a, 13);
        assertEquals(1, rows(a));
        row(a, 0).performClick();
        Intent detail = next(a);
        assertEquals(1, detail.getIntExtra("type", -1));
        SkillDetailActivity d = start(SkillDetailActivity.class, detail);
        assertEquals("属性：电", ((TextView) d.findViewById(R.id.tvCType)).getText().toString());
        assertEquals("威力：130", ((TextView) d.findViewById(R.id.tvPower)).getText().toString());
        // For a super skill the detail block is removed from the layout.
        assertEquals(View.GONE, d.findViewById(R.id.llDetail).getVisibility());
    }
}
