/*
 * Robolectric tests that walk the panel screens as a user does. They cover the data panel list
 * with its search, type and discount filters and its menu, and the stat detail with its toggles
 * and pickers. They also cover the two-slot comparison fed by the selection screen, the
 * custom-panel editor and list, and the Zygarde point form. Screens are chained by hand: an intent
 * captured from one screen builds the next, and results go back through receiveResult. Whether
 * guild values are saved in the "config" shared preferences decides if the data panel opens with a
 * prompt dialog.
 */
package com.garsavan.pokemondata.activity.panel;

import static com.garsavan.pokemondata.activity.Ui.idle;
import static com.garsavan.pokemondata.activity.Ui.layout;
import static com.garsavan.pokemondata.activity.Ui.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.activity.Ui;
import com.garsavan.pokemondata.activity.GuildSettingActivity;
import com.garsavan.pokemondata.bean.DbDivPokemon;
import com.garsavan.pokemondata.bean.DbExclusive;
import com.garsavan.pokemondata.bean.DbPokemon;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The panel screens as the app joins them: list, detail, comparison, selection, custom sets, Zygarde. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    /**
     * Saves one pokemon with the same value for all six stats and a creation time minute minutes
     * after the epoch, so a larger minute lists earlier. The assertTrue makes a failed save fail
     * the test at once rather than later through a wrong count.
     */
    static DbPokemon poke(String id, String name, String property, double discount, int stat, String training, String skin, String exclusiveId, int minute) {
        DbPokemon p = new DbPokemon(new Date(minute * 60000L), exclusiveId, stat, id, stat, stat, name, stat, stat, skin, stat, new Date());
        p.setProperty(property);
        p.setDiscount(discount);
        p.setSpecialTraining(training);
        assertTrue(p.save());
        return p;
    }

    /** Lays the screen out tall enough for every row to bind (the last row asks for the next page). */
    /** Taps the entry of the open dialog that shows this text. */
    static void tapDialog(String text) {
        // Finds the view showing the text in the latest dialog and climbs its parents until it
        // reaches a QMUI menu item or any clickable view, since the text view itself need not take
        // the click. Such an ancestor has to exist.
        View v = Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!(v instanceof QMUIDialogMenuItemView) && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getChildAt takes a laid-out child index, not an adapter position, so this reads only rows
     * currently on screen after layout.
     */
    static String row(Activity a, int index, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        return ((TextView) rv.getChildAt(index).findViewById(id)).getText().toString();
    }

    static void search(Activity a, String query) {
        ((TextView) a.findViewById(R.id.mSearchView)).setText(query);
        a.findViewById(R.id.mBtnSearch).performClick();
        layout(a);
    }

    /** Picks entry index as a user does (the open list leaves out the current entry). */
    static void pick(Activity a, int spinnerId, int index) {
        MaterialSpinner sp = a.findViewById(spinnerId);
        // The open list leaves out the selected entry: with 0 selected, entry 10 sits at list
        // position 9, and picking 0 from any other entry uses position 0.
        int pos = index > sp.getSelectedIndex() ? index - 1 : index;
        sp.getListView().performItemClick(null, pos, pos);
        layout(a);
    }

    /**
     * Joins tvHp, tvPa, tvPd, tvSa, tvSd and tvSpeed with commas, in the order every stats
     * assertion uses.
     */
    static String stats(Activity a) {
        return text(a, R.id.tvHp) + "," + text(a, R.id.tvPa) + "," + text(a, R.id.tvPd) + "," + text(a, R.id.tvSa) + "," + text(a, R.id.tvSd) + "," + text(a, R.id.tvSpeed);
    }

    @Test
    public void dataPanelPagesSearchesFiltersAndOpensTheDetail() {
        // This one holds every type character and has minute 100, so it lists first. The 24 others
        // take minutes 0 to 23: even i are 火 and odd i are 水飞, and i divisible by 3 get discount 8
        // while the rest get 10.
        poke("all", "阿尔宙斯", "普格飞毒地岩虫鬼钢火水草电超冰龙恶妖", 0, 1000, null, "", null, 100);
        for (int i = 0; i < 24; i++) poke("o" + i, "精灵" + i, i % 2 == 0 ? "火" : "水飞", i % 3 == 0 ? 8 : 10, 1000, null, "", null, i);
        DataPanelActivity a = Robolectric.buildActivity(DataPanelActivity.class).setup().get();
        // With no guild values saved, the panel opens with a dialog whose 去设置 entry launches
        // GuildSettingActivity.
        tapDialog("去设置");
        assertEquals(GuildSettingActivity.class.getName(), started(a));
        layout(a);
        assertEquals(25, a.getPokemons().size());
        // Rows run newest first: 阿尔宙斯, then 精灵23, 22 and 21. Its full type string shows as 全属性 and
        // its stored discount 0 as 10折. 精灵21 is odd (水飞) and divisible by 3, so it shows 8折.
        assertEquals("阿尔宙斯(全属性)", row(a, 0, R.id.text));
        assertEquals("10折", row(a, 0, R.id.discount));
        assertEquals("精灵21(水飞)", row(a, 3, R.id.text));
        assertEquals("8折", row(a, 3, R.id.discount));

        search(a, "精灵1");
        // 精灵1 matches 精灵1 and 精灵10 to 精灵19, which makes 11 rows.
        assertEquals(11, a.getPokemons().size());
        pick(a, R.id.spProperty, 10); // 火, the search stays
        // Of those, the even ones are 火: 10, 12, 14, 16 and 18.
        assertEquals(5, a.getPokemons().size());
        pick(a, R.id.spDiscount, 3); // 8折: 精灵18, 精灵12
        assertEquals("精灵18(火)", row(a, 0, R.id.text));
        // Of those five, only 12 and 18 are divisible by 3; 精灵18 is newer, so it is row 0.
        assertEquals(2, a.getPokemons().size());
        search(a, "");
        pick(a, R.id.spProperty, 0);
        pick(a, R.id.spDiscount, 6); // 10折 takes the rows stored as 0 too
        // Rows with discount 10 are the 16 of 24 not divisible by 3, plus 阿尔宙斯 stored as 0, which
        // makes 17.
        assertEquals(17, a.getPokemons().size());
        pick(a, R.id.spDiscount, 0);
        pick(a, R.id.spProperty, 3); // 飞行
        // 飞行 matches the 12 odd 水飞 rows plus 阿尔宙斯, which makes 13.
        assertEquals(13, a.getPokemons().size());

        ((RecyclerView) a.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // Row 0, 阿尔宙斯, opens the detail with its id in objId.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("all", detail.getStringExtra("objId"));
        int[] items = {R.id.action_guild_setting, R.id.panelComparison, R.id.zygardeBtn, R.id.customize};
        Class<?>[] screens = {GuildSettingActivity.class, PanelComparisonActivity.class, ZygardeActivity.class, CustomizeActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each menu item is clicked in turn and checked against the screen at the same index
            // in screens.
            shadowOf(a).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), started(a));
        }

        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("guildAttackValue", "10%").putString("guildDefenseValue", "5%").commit();
        // Clears the dialog record so the assert below sees only the fresh activity, which opens
        // no dialog once both guild values are saved.
        ShadowDialog.reset();
        Robolectric.buildActivity(DataPanelActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void detailSwitchesNatureItemAndEffortRecomputeTheStats() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("guildAttackValue", "10%").putString("guildDefenseValue", "20%").commit();
        // The item that the pokemon below points to through ex1; picking it later lifts tvPa from
        // 1000 to 1100.
        new DbExclusive(new Date(), "", 0, false, "专属头巾", "ex1", 10, 0, "大力鳄", 0, 0, 0, new Date()).save();
        // Every stat is 1000, with special training 10 to 60 and skin parts 1 to 6, the same base
        // that PokemonDoTest uses.
        poke("b", "大力鳄", "水", 10, 1000, "10,20,30,40,50,60", "1,2,3,4,5,6", "ex1", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanelDetailActivity.class).putExtra("objId", "b");
        PanelDetailActivity a = Robolectric.buildActivity(PanelDetailActivity.class, intent).setup().get();
        assertEquals("大力鳄", a.getSupportActionBar().getTitle());
        // Special training starts unchecked, so each stat shows 1000 minus its training part (990
        // down to 940), and the hp bar follows the hp value.
        assertEquals("990,980,970,960,950,940", stats(a));
        assertEquals(990f, ((RoundCornerProgressBar) a.findViewById(R.id.progressHp)).getProgress(), 0f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHustle).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llSkin).getVisibility());

        a.findViewById(R.id.cbSpecialTraining).performClick();
        // Checking special training removes the deduction.
        assertEquals("1000,1000,1000,1000,1000,1000", stats(a));
        a.findViewById(R.id.cbContract).performClick();
        // The contract adds 800 to every stat. It is unchecked again so the later numbers don't
        // carry it.
        assertEquals("1800,1800,1800,1800,1800,1800", stats(a));
        a.findViewById(R.id.cbContract).performClick();
        a.findViewById(R.id.prodValue).performClick();
        tapDialog("专属头巾");
        assertEquals("专属头巾", text(a, R.id.prodValue));
        assertEquals("1100", text(a, R.id.tvPa));
        a.findViewById(R.id.characterValue).performClick();
        tapDialog("固执（物攻↑;特攻↓）");
        // 固执 multiplies tvPa by 1.1 and tvSa by 0.9: 1100 × 1.1 = 1210 and 1000 × 0.9 = 900.
        assertEquals("1210", text(a, R.id.tvPa));
        assertEquals("900", text(a, R.id.tvSa));

        a.findViewById(R.id.effortValue).performClick();
        tapDialog("物攻");
        tapDialog("特攻");
        tapDialog("速度");
        tapDialog("提交");
        // Submitting a third choice is refused with a toast; deselecting 特攻 leaves 物攻 and 速度.
        assertEquals("最多只能选择两个", ShadowToast.getTextOfLatestToast());
        tapDialog("特攻");
        tapDialog("提交");
        assertEquals("物攻; 速度; ", text(a, R.id.effortValue));
        // Each chosen stat gains 2028: tvPa goes 1210 + 2028 = 3238 and tvSpeed goes 1000 + 2028 =
        // 3028.
        assertEquals("1000,3238,1000,900,1000,3028", stats(a));

        a.findViewById(R.id.cbGuild).performClick(); // mega: ×0.55 of 10% and 20%
        // The guild bonus applies before the nature and the item: tvPa 1000 × 1.055 × 1.1 × 1.1 +
        // 2028 = 3304.55, shown as 3305. tvPd and tvSd are 1000 × 1.11 = 1110, and tvSa is 1055 ×
        // 0.9 = 949.5, shown as 950.
        assertEquals("1000,3305,1110,950,1110,3028", stats(a));
        a.findViewById(R.id.cbSkin).performClick();
        a.findViewById(R.id.cbIntimacy).performClick();
        a.findViewById(R.id.cbHustle).performClick();
        // Skin adds its part, and intimacy adds 255, or 100 to speed. So tvHp is 1000 + 1 + 255 =
        // 1256, tvPd is 1110 + 3 + 255 = 1368 and tvSpeed is 3028 + 6 + 100 = 3134.
        assertEquals("1256,5343,1368,1209,1370,3134", stats(a));
    }

    @Test
    public void comparisonPicksTwoPokemonThroughTheSelectScreen() {
        // Twenty older 水 fillers at 500, then 甲 at 1000 and 乙 at 1200 everywhere except pa, which
        // setPa lowers to 900.
        for (int i = 0; i < 20; i++) poke("f" + i, "填充" + i, "水", 10, 500, null, "", null, i);
        poke("x", "甲", "火", 10, 1000, null, "", null, 30);
        DbPokemon y = poke("y", "乙", "火", 10, 1200, null, "", null, 31);
        y.setPa(900);
        y.save();
        PanelComparisonActivity c = Robolectric.buildActivity(PanelComparisonActivity.class).setup().get();
        String[] names = {"甲", "乙"};
        int[] slots = {R.id.tvPokemon1, R.id.tvPokemon2};
        for (int i = 0; i < 2; i++) {
            c.findViewById(slots[i]).performClick();
            ShadowActivity.IntentForResult req = shadowOf(c).getNextStartedActivityForResult();
            // Each slot asks for a pick with its own request code: 1 for the first slot and 2 for
            // the second.
            assertEquals(i + 1, req.requestCode);
            SelectPokemonActivity s = Robolectric.buildActivity(SelectPokemonActivity.class, req.intent).setup().get();
            layout(s);
            // All 22 saved rows are loaded, newest first, so 乙 heads the list.
            assertEquals(22, s.getItems().size());
            assertEquals("乙(火)", row(s, 0, R.id.text));
            search(s, "填充"); // the next page keeps the search
            assertEquals(20, s.getItems().size());
            search(s, names[i]);
            // A name search narrows the list to one row. Tapping it ends the select screen with
            // RESULT_OK, and its result intent is handed to the comparison.
            assertEquals(1, s.getItems().size());
            ((RecyclerView) s.findViewById(R.id.rv_list)).getChildAt(0).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
            shadowOf(c).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        }
        assertEquals("甲", text(c, R.id.tvPokemon1));
        assertEquals("乙", text(c, R.id.tvPokemon2));
        // The second slot's bar shows 乙's hp of 1200. Differences read second minus first: hp 1200
        // − 1000 = +200 and pa 900 − 1000 = −100.
        assertEquals(1200f, ((RoundCornerProgressBar) c.findViewById(R.id.progressHp2)).getProgress(), 0f);
        assertEquals("+200", text(c, R.id.tvHp));
        assertEquals("-100", text(c, R.id.tvPa));
    }

    @Test
    public void customPanelsAreCheckedSavedEditedOpenedAndDeleted() {
        EditPokemonActivity e = Robolectric.buildActivity(EditPokemonActivity.class).setup().get();
        int[] fields = {R.id.etName, R.id.etHp, R.id.etPa, R.id.etPd, R.id.etSa, R.id.etSd, R.id.etSpeed, R.id.etSt};
        String[] values = {"自定义A", "100", "200", "300", "400", "500", "600", "1,2,3"};
        String[] toasts = {"请输入名称", "请输入血量", "请输入物攻", "请输入物防", "请输入特攻", "请输入特防", "请输入速度值", "请输入特训", "请正确输入特训"};
        // Nine presses: each of the first eight reports the first empty field in order. The ninth,
        // with every field filled, rejects the three-part training 1,2,3; the six-part 1,2,3,4,5,6
        // passes.
        for (int i = 0; i <= fields.length; i++) {
            e.findViewById(R.id.btnSubmit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) ((TextView) e.findViewById(fields[i])).setText(values[i]);
        }
        ((TextView) e.findViewById(R.id.etSt)).setText("1,2,3,4,5,6");
        ((TextView) e.findViewById(R.id.etHp)).setText("12345678901");
        e.findViewById(R.id.btnSubmit).performClick();
        // An hp too large for an int, 12345678901, is refused and nothing is saved.
        assertEquals("请正确输入数值", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LitePal.count(DbDivPokemon.class));
        ((TextView) e.findViewById(R.id.etHp)).setText("100");
        e.findViewById(R.id.btnSubmit).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A valid form saves the row and sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());

        CustomizeActivity c = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        layout(c);
        RecyclerView rv = c.findViewById(R.id.rv_list);
        assertEquals("自定义A", row(c, 0, R.id.text));
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(c).getNextStartedActivity();
        // Tapping a custom row sends its six stats as the panel int array.
        assertArrayEquals(new int[]{100, 200, 300, 400, 500, 600}, open.getIntArrayExtra("panel"));
        PanelDetailActivity d = Robolectric.buildActivity(PanelDetailActivity.class, open).setup().get();
        assertEquals("自定义A", d.getSupportActionBar().getTitle());
        // The detail shows each stat 1% below the value sent; for example, 600 becomes 594.
        assertEquals("99,198,297,396,495,594", stats(d));

        rv.getChildAt(0).performLongClick();
        tapDialog("编辑");
        ShadowActivity.IntentForResult edit = shadowOf(c).getNextStartedActivityForResult();
        EditPokemonActivity e2 = Robolectric.buildActivity(EditPokemonActivity.class, edit.intent).setup().get();
        // Edit opens the form filled in from the saved row.
        assertEquals("100", text(e2, R.id.etHp));
        ((TextView) e2.findViewById(R.id.etHp)).setText("0");
        e2.findViewById(R.id.btnSubmit).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // An hp of 0 is accepted, unlike an empty field.
        assertEquals(0, LitePal.findFirst(DbDivPokemon.class).getHp());
        shadowOf(c).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals(1, LitePal.count(DbDivPokemon.class));
        // The count is still 1 after the result comes back, so the edit updated the row rather
        // than inserting one, and the list reloaded with hp 0.
        assertEquals(0, c.getPokemons().get(0).getHp());

        layout(c);
        rv.getChildAt(0).performLongClick();
        tapDialog("删除");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(Ui.text(confirm.getWindow().getDecorView(), "是否删除？"));
        // Confirming the prompt removes the row from both the database and the list.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, LitePal.count(DbDivPokemon.class));
        assertEquals(0, c.getPokemons().size());

        new DbDivPokemon(new Date(), 1, 1, 1, "b", 1, 1, 1).save();
        new DbDivPokemon(new Date(), 1, 1, 1, "c", 1, 1, 1).save();
        shadowOf(c).clickMenuItem(R.id.delete);
        // The delete menu item clears every saved custom panel.
        assertEquals(0, LitePal.count(DbDivPokemon.class));

        // A search keeps its filter on later pages, and a delete starts the paging over.
        for (int i = 0; i < 25; i++) new DbDivPokemon(new Date(i * 1000L), 1, 1, 1, (i < 22 ? "甲" : "乙") + i, 1, 1, 1).save();
        search(c, "甲");
        // All 22 甲 rows are loaded and none of the 乙 ones.
        assertEquals(22, c.getPokemons().size());
        for (DbDivPokemon p : c.getPokemons()) assertTrue(p.getPokemonName().startsWith("甲"));
        rv.getChildAt(0).performLongClick();
        tapDialog("删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        layout(c);
        // The 21 remaining 甲 rows come back under the same search.
        assertEquals(21, c.getPokemons().size());
    }

    @Test
    public void zygardeChecksThePointsAndOpensTheComputedPanel() {
        ZygardeActivity z = Robolectric.buildActivity(ZygardeActivity.class).setup().get();
        ((TextView) z.findViewById(R.id.etHp)).setText("31");
        z.findViewById(R.id.btnSubmit).performClick();
        // A single value above 30 is refused.
        assertEquals("单项种族值最大可添加30", ShadowToast.getTextOfLatestToast());
        ((TextView) z.findViewById(R.id.etHp)).setText("30");
        ((TextView) z.findViewById(R.id.etPa)).setText("21");
        z.findViewById(R.id.btnSubmit).performClick();
        // 30 + 21 = 51 goes over the sum cap of 50.
        assertEquals("种族值之和最大可添加50", ShadowToast.getTextOfLatestToast());
        ((TextView) z.findViewById(R.id.etHp)).setText("10");
        ((TextView) z.findViewById(R.id.etPa)).setText("20");
        z.findViewById(R.id.btnSubmit).performClick();
        // 10 + 20 = 30 passes and opens the detail with a title, a computed panel, a
        // special-training string and a skin string.
        Intent open = shadowOf(z).getNextStartedActivity();
        assertEquals("基格尔德-自定义", open.getStringExtra("title"));
        assertArrayEquals(new int[]{17034, 14522, 12025, 9420, 10331, 10852}, open.getIntArrayExtra("panel"));
        assertEquals("531,808,543,363,426,462", open.getStringExtra("specialTraining"));
        assertEquals("300,300,300,0,0,0", open.getStringExtra("skin"));
        PanelDetailActivity d = Robolectric.buildActivity(PanelDetailActivity.class, open).setup().get();
        // With special training unchecked, the detail subtracts it: 17034 − 531 = 16503, 14522 −
        // 808 = 13714, and so on down to 10852 − 462 = 10390.
        assertEquals("16503,13714,11482,9057,9905,10390", stats(d));
        assertEquals(View.VISIBLE, d.findViewById(R.id.llSkin).getVisibility());
    }
}
