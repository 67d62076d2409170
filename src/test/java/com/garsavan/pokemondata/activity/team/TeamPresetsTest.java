/*
 * Robolectric tests that drive the team screens: seed LitePal rows, start TeamActivity,
 * EditPokemonActivity or SelectDataActivity, click views, menus and dialogs, then check the views,
 * the started intents, the results and the stored rows. Rows must be saved before an activity is
 * built, because each test reads them only after setup and layout. The helpers lay the window out
 * tall and idle the main looper, so every RecyclerView row is bound and cardText can address a
 * card by its child index. Results between screens are passed by hand with receiveResult, since
 * Robolectric does not start the next activity on its own.
 */
package com.garsavan.pokemondata.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.activity.Ui;
import com.garsavan.pokemondata.activity.panel.PanelDetailActivity;
import com.garsavan.pokemondata.activity.panel.SelectPokemonActivity;
import com.garsavan.pokemondata.bean.DbPokemon;
import com.garsavan.pokemondata.bean.DbPropDo;
import com.garsavan.pokemondata.bean.DbSkillDo;
import com.garsavan.pokemondata.bean.DbTeamDo;
import com.garsavan.pokemondata.bean.ResistanceDo;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

/**
 * The 3000dp-tall screen, together with the 6000px layout in laidOut, lets the list bind every
 * card, so getChildAt(i) holds row i.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class TeamPresetsTest {

    @Before
    public void tipsSeen() {
        // commit() writes synchronously, so the flag is stored before any activity reads it. With
        // the flag false, the tip dialog opens and would become the latest dialog that
        // clickInDialog and confirmAlert act on.
        prefs().edit().putBoolean("isTeamTips2", true).commit();
    }

    private static android.content.SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. tipShowsUntilConfirmed shows that the app reads and writes
        // "isTeamTips2" in this same "config" file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    /**
     * Saves a team member in slot no. The skill and item are fixed, so the card assertions know
     * what to expect. assertTrue fails the test at once if LitePal refuses the save.
     */
    private static DbTeamDo member(int no, String name, String attr) {
        DbTeamDo t = new DbTeamDo();
        // The objectId is built from the name; for example, "喷火龙" gives "obj-喷火龙", which
        // tapEditsTheSameRowAndListRefreshes seeds as a pokemon row so the editor can find its
        // source.
        t.setObjectId("obj-" + name);
        t.setName(name);
        t.setAttr(attr);
        t.setSkill1("喷射火焰");
        t.setProp("讲究眼镜");
        t.setNo(no);
        assertTrue(t.save());
        return t;
    }

    /**
     * Seeds the pokemon row that the editor loads through the "objId" extra. The property string
     * becomes the member's attr once the editor submits.
     */
    private static void pokemon(String objectId, String name, String property) {
        DbPokemon p = new DbPokemon();
        p.setObjectId(objectId);
        p.setPokemonName(name);
        p.setProperty(property);
        p.setCreatedAt(new Date());
        assertTrue(p.save());
    }

    /** Lays the whole window out (tall, so every row is bound) and runs what is posted. */
    private static <T extends Activity> T laidOut(T a) {
        View root = a.getWindow().getDecorView();
        // Exact specs force a 720x6000px measure regardless of the views' own wishes, so the
        // RecyclerView lays out all its children rather than only the first screenful.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        // Runs the work queued on the main looper, such as adapter updates and posted layouts,
        // before any assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static TeamActivity team() {
        // setup() runs the activity through create, start and resume; visible() attaches the
        // window so dialogs and layout behave as on a device.
        return laidOut(Robolectric.buildActivity(TeamActivity.class).setup().visible().get());
    }

    /** Clicks the item or action labelled text in the latest (QMUI) dialog. */
    private static void clickInDialog(String text) {
        View v = Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Ui.text gives null when no view shows the text; the text becomes the failure message.
        assertNotNull(text, v);
        while (!(v instanceof QMUIDialogMenuItemView) && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cardText(TeamActivity a, int row, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The child index matches the adapter position only because laidOut binds every row from
        // the top.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    // 1. Team list: the chosen slot's members as cards; the tip until it is confirmed.
    @Test
    public void teamListShowsTheChosenSlot() {
        // Two members in slot 0 and one in slot 1. The activity opens on slot 0, so two cards
        // show; menu_tow switches to slot 1, which shows one card.
        member(0, "喷火龙", "火飞");
        member(0, "水君", "水");
        member(1, "盖欧卡", "水");
        TeamActivity a = team();
        assertEquals(2, a.getTeamList().size());
        // A card title is the name followed by the attr in parentheses.
        assertEquals("喷火龙(火飞)", cardText(a, 0, R.id.text));
        assertEquals("讲究眼镜", cardText(a, 0, R.id.tvProp));
        assertEquals("喷射火焰", cardText(a, 0, R.id.tvSkill1));

        shadowOf(a).clickMenuItem(R.id.menu_tow);
        // The slot switch rebinds the list; laying out again binds the new cards before cardText
        // reads them.
        laidOut(a);
        assertEquals(1, a.getTeamList().size());
        assertEquals("盖欧卡(水)", cardText(a, 0, R.id.text));
    }

    @Test
    public void tipShowsUntilConfirmed() {
        prefs().edit().putBoolean("isTeamTips2", false).commit();
        team();
        assertNotNull(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "右上角按钮添加精灵，长按可编辑和删除精灵"));
        clickInDialog("确定");
        assertTrue(prefs().getBoolean("isTeamTips2", false));
        // Clearing Robolectric's latest dialog lets the assertNull below prove that the second
        // TeamActivity opened none.
        ShadowDialog.reset();
        team();
        assertNull(ShadowDialog.getLatestDialog());
    }

    // 2. Add a member: pick a pokemon, then its editor for the current slot; six is the limit.
    @Test
    public void addOpensPickerThenEditorForCurrentSlot() {
        TeamActivity a = team();
        // menu_three selects the third slot, so the editor intent carries currentNo 2.
        shadowOf(a).clickMenuItem(R.id.menu_three);
        shadowOf(a).clickMenuItem(R.id.menu_add);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectPokemonActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Stands in for the picker returning "p6". The activity then starts the editor with a
        // plain startActivity, so getNextStartedActivity finds it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("objId", "p6"));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditPokemonActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p6", edit.getStringExtra("objId"));
        assertEquals(2, edit.getIntExtra("currentNo", -1));
    }

    @Test
    public void addRefusesASeventhMember() {
        // Six rows fill slot 0, the limit; the seventh add only shows a toast and starts nothing.
        for (int i = 0; i < 6; i++) member(0, "m" + i, "普");
        TeamActivity a = team();
        shadowOf(a).clickMenuItem(R.id.menu_add);
        assertEquals("已达最大上限值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // 3. Edit a member: a new one is stored in the current slot; an edit changes the same row,
    // and the team list shows it.
    @Test
    public void editorStoresNewMemberInCurrentSlot() {
        pokemon("p6", "喷火龙", "火飞");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), EditPokemonActivity.class)
                .putExtra("objId", "p6").putExtra("currentNo", 2);
        EditPokemonActivity e = Robolectric.buildActivity(EditPokemonActivity.class, in).setup().visible().get();
        assertEquals("喷火龙", ((EditText) e.findViewById(R.id.etName)).getText().toString());
        // For an ordinary pokemon the type spinner is disabled;
        // typeIsChosenOnlyForArceusAndSilvally covers the enabled case.
        assertFalse(e.findViewById(R.id.spProperty).isEnabled());

        // a field's picker fills it
        e.findViewById(R.id.tvSkill2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(SelectDataActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Type 0 selects skills; selectDataPagesSearchesAndReturnsName seeds DbSkillDo rows for
        // the same type.
        assertEquals(0, pick.intent.getIntExtra("type", -1));
        // The picker answers through the "cname" extra, which fills the matching edit field.
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("cname", "龙之舞"));
        assertEquals("龙之舞", ((EditText) e.findViewById(R.id.etSkill2)).getText().toString());

        // nature: a list of 21
        e.findViewById(R.id.characterValue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The nature list holds 21 entries; the chosen label is copied as is into the field and
        // later into the character column.
        assertEquals(21, e.getNatureNames().length);
        clickInDialog("保守(特攻↑;物攻↓)");
        assertEquals("保守(特攻↑;物攻↓)", ((TextView) e.findViewById(R.id.characterValue)).getText().toString());

        e.findViewById(R.id.btnSubmit).performClick();
        assertTrue(e.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // Querying by no = 2 proves that currentNo, not slot 0, decided where the new member was
        // stored.
        List<DbTeamDo> rows = LitePal.where("no = ?", "2").find(DbTeamDo.class);
        assertEquals(1, rows.size());
        assertEquals("龙之舞", rows.get(0).getSkill2());
        assertEquals("保守(特攻↑;物攻↓)", rows.get(0).getCharacter());
        // The attr comes from the pokemon's property, since the spinner was disabled.
        assertEquals("火飞", rows.get(0).getAttr());
    }

    @Test
    public void tapEditsTheSameRowAndListRefreshes() {
        pokemon("obj-喷火龙", "喷火龙", "火飞");
        member(1, "喷火龙", "火飞");
        TeamActivity a = team();
        shadowOf(a).clickMenuItem(R.id.menu_tow);
        laidOut(a);
        ((RecyclerView) a.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditPokemonActivity.class.getName(), edit.intent.getComponent().getClassName());

        // The editor is built from the very intent TeamActivity sent, so it receives the member's
        // own extras.
        EditPokemonActivity e = Robolectric.buildActivity(EditPokemonActivity.class, edit.intent).setup().get();
        assertEquals("喷射火焰", ((EditText) e.findViewById(R.id.etSkill1)).getText().toString());
        ((EditText) e.findViewById(R.id.etSkill1)).setText("大字爆炎");
        e.findViewById(R.id.btnSubmit).performClick();
        // One row in total shows that the submit updated the existing member rather than adding a
        // new one.
        assertEquals(1, LitePal.count(DbTeamDo.class));

        // The editor's result code and intent are handed back by hand, because Robolectric does
        // not deliver them between separate controllers.
        shadowOf(a).receiveResult(edit.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        laidOut(a);
        assertEquals("大字爆炎", cardText(a, 0, R.id.tvSkill1));
        // The edited row keeps its slot number 1.
        assertEquals(1, a.getTeamList().get(0).getNo());
    }

    @Test
    public void typeIsChosenOnlyForArceusAndSilvally() {
        pokemon("p493", "阿尔宙斯", "普格飞毒地岩虫鬼钢火水草电超冰龙恶妖");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), EditPokemonActivity.class).putExtra("objId", "p493");
        EditPokemonActivity e = Robolectric.buildActivity(EditPokemonActivity.class, in).setup().get();
        MaterialSpinner sp = e.findViewById(R.id.spProperty);
        assertTrue(sp.isEnabled());
        assertEquals(18, sp.getItems().size());
        // After clicking list position 8, the test reads the chosen index back from the spinner
        // instead of assuming index 8, and checks only that the pick moved away from the first
        // type.
        sp.getListView().performItemClick(null, 8, 8);
        String picked = e.getTypeNames()[sp.getSelectedIndex()];
        assertFalse(picked.equals("普"));
        e.findViewById(R.id.btnSubmit).performClick();
        assertEquals(picked, LitePal.findFirst(DbTeamDo.class).getAttr());
    }

    // 4. Pick data: paged, searchable (also across pages), a tap returns the name.
    @Test
    public void selectDataPagesSearchesAndReturnsName() {
        // 27 skills: "火0" to "火21" (22 rows), then "水22" to "水26". Each createdAt is i seconds
        // after the epoch, so a higher i means a newer row.
        for (int i = 0; i < 27; i++) {
            DbSkillDo s = new DbSkillDo();
            s.setCname((i < 22 ? "火" : "水") + i);
            s.setCreatedAt(new Date(1000L * i));
            s.save();
        }
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SelectDataActivity.class).putExtra("type", 0);
        SelectDataActivity s = Robolectric.buildActivity(SelectDataActivity.class, in).setup().visible().get();
        // One layout pass does not load all 27 names; a second pass is needed before they are all
        // there.
        laidOut(s);
        laidOut(s);
        assertEquals(27, s.getNames().size());

        ((EditText) s.findViewById(R.id.mSearchView)).setText("火");
        s.findViewById(R.id.mBtnSearch).performClick();
        // The search's first answer holds 20 matches; two more layout passes bring in the other 2
        // of the 22 "火" names.
        assertEquals(20, s.getNames().size());
        laidOut(s);
        laidOut(s);
        assertEquals(22, s.getNames().size());
        for (String n : s.getNames()) assertTrue(n, n.startsWith("火"));

        ((RecyclerView) s.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // The first card is "火21", the newest matching row by createdAt, so newer rows come first.
        assertEquals("火21", shadowOf(s).getResultIntent().getStringExtra("cname"));
    }

    @Test
    public void selectDataReadsTheTableOfItsType() {
        DbPropDo p = new DbPropDo();
        p.setCname("讲究围巾");
        p.save();
        // Type 2 reads the DbPropDo table; only the one seeded item appears.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SelectDataActivity.class).putExtra("type", 2);
        SelectDataActivity s = Robolectric.buildActivity(SelectDataActivity.class, in).setup().get();
        assertEquals(1, s.getNames().size());
        assertEquals("讲究围巾", s.getNames().get(0));
    }

    // 5. Member actions: long-press view / edit / delete after confirming; clear the slot.
    @Test
    public void longPressViewsEditsAndDeletes() {
        member(0, "喷火龙", "火飞");
        DbTeamDo second = member(0, "水君", "水");
        TeamActivity a = team();
        RecyclerView rv = a.findViewById(R.id.rv_list);

        // Card 0 is "喷火龙". Its view action starts PanelDetailActivity with that member's objectId.
        rv.getChildAt(0).performLongClick();
        clickInDialog("查看");
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(PanelDetailActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("obj-喷火龙", view.getStringExtra("objId"));

        rv.getChildAt(1).performLongClick();
        clickInDialog("编辑");
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditPokemonActivity.class.getName(), edit.getComponent().getClassName());
        // An edit from the long-press menu names the row by its database id in the "id" extra. A
        // new member is named by "objId" instead.
        assertEquals(second.getId().longValue(), edit.getLongExtra("id", 0));

        rv.getChildAt(0).performLongClick();
        clickInDialog("删除");
        // Deleting needs the confirmation; afterwards one member is left, and it is "水君".
        confirmAlert();
        assertEquals(1, a.getTeamList().size());
        assertEquals("水君", LitePal.findFirst(DbTeamDo.class).getName());
    }

    @Test
    public void clearEmptiesOnlyTheCurrentSlot() {
        member(0, "喷火龙", "火飞");
        member(1, "水君", "水");
        TeamActivity a = team();
        shadowOf(a).clickMenuItem(R.id.menu_clear);
        confirmAlert();
        assertEquals(0, a.getTeamList().size());
        // Clearing slot 0 leaves the slot-1 row in the database, so one row remains.
        assertEquals(1, LitePal.count(DbTeamDo.class));
    }

    // 6. Type analysis: per member and for the team.
    private static double value(DbTeamDo t, String type) {
        // Finds the multiplier that the member's resistance list holds for an attacking type. It
        // throws an AssertionError naming the type if the list lacks it.
        for (ResistanceDo r : t.getResistanceDoList()) if (r.getProperty().equals(type)) return r.getValue();
        throw new AssertionError(type);
    }

    @Test
    public void typeAnalysisSingleAndDualTypesAndCounts() {
        member(0, "火狐", "火");
        member(0, "喷火龙", "火飞");
        TeamActivity a = team();
        // The analysis panel stays hidden until the resistance menu item is clicked; a second
        // click hides it again.
        assertEquals(View.GONE, a.findViewById(R.id.llResistance).getVisibility());
        shadowOf(a).clickMenuItem(R.id.menu_resistance);
        laidOut(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llResistance).getVisibility());

        DbTeamDo fire = a.getTeamList().get(0), charizard = a.getTeamList().get(1);
        assertEquals(2.0, value(fire, "水"), 0);
        assertEquals(0.5, value(fire, "草"), 0);
        assertEquals(1.0, value(fire, "电"), 0);
        // The dual-type values are the products of the single-type multipliers: rock 2×2 = 4,
        // grass 0.5×0.5 = 0.25, ground 0 from the flying immunity, ice 0.5×2 = 1.
        assertEquals(4.0, value(charizard, "岩"), 0);
        assertEquals(0.25, value(charizard, "草"), 0);
        assertEquals(0.0, value(charizard, "地"), 0);
        assertEquals(1.0, value(charizard, "冰"), 0);

        String card = cardText(a, 1, R.id.tvResistance);
        // The card lists the resistances first, with the immunity "地" among them, and the
        // weaknesses last.
        assertTrue(card, card.startsWith("抵抗：格地虫钢火草妖"));
        assertTrue(card, card.endsWith("弱点：岩水电"));

        String counts = ((TextView) a.findViewById(R.id.tvWeaknessList)).getText().toString();
        // The team counts add one per member: rock and water are 2 because both members are weak
        // to them; ground is 1 because only the fire member is weak to it, the dual-type member
        // being immune.
        assertTrue(counts, counts.contains("综合弱点：1地 2岩 2水 1电"));
        assertTrue(counts, counts.contains("综合抵抗：2虫 2钢 2火 2草 1冰 2妖 1格 1地"));

        shadowOf(a).clickMenuItem(R.id.menu_resistance);
        assertEquals(View.GONE, a.findViewById(R.id.llResistance).getVisibility());
    }

    @Test
    public void allTypesAttrCountsAsItsFirstType() {
        // An attr naming all 18 types is counted as its first type, "普", so the card title and the
        // multipliers follow that single type.
        member(0, "阿尔宙斯", "普格飞毒地岩虫鬼钢火水草电超冰龙恶妖");
        TeamActivity a = team();
        shadowOf(a).clickMenuItem(R.id.menu_resistance);
        laidOut(a);
        assertEquals("阿尔宙斯(普)", cardText(a, 0, R.id.text));
        assertEquals(2.0, value(a.getTeamList().get(0), "格"), 0);
        assertEquals(0.0, value(a.getTeamList().get(0), "鬼"), 0);
        String counts = ((TextView) a.findViewById(R.id.tvWeaknessList)).getText().toString();
        assertTrue(counts, counts.contains("综合弱点：1格"));
        assertTrue(counts, counts.contains("综合抵抗：1鬼"));
    }
}
