/*
 * Drives three calculator screens under Robolectric by setting their inputs the way a user would
 * and reading back what they show. The damage screen is driven through its edit fields, spinners
 * and calculate menu item, the breakthrough screen through its three drop-downs, and the
 * type-matchup screen through its pickers and two result lists. Each helper changes the inputs and
 * then runs the main looper, so toasts, snackbars and list updates have happened before the
 * assertions read them. Each test builds its own activity, so screen state does not carry from one
 * test to the next.
 */
package com.garsavan.pokemondata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.ResistanceDo;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 8 of issue 10: damage, breakthrough resources and type matchups. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * The six damage inputs, in the order the screen checks them for emptiness; damage fills them
     * by index from its fields array, and the empty-field test depends on this order matching its
     * toast list.
     */
    private static final int[] FIELDS = {R.id.etLevel, R.id.etPower, R.id.etAttackPower, R.id.etDefensivePower, R.id.etProp, R.id.etOther};

    /**
     * fields must hold seven strings, the six inputs plus the expected "min ~ max" text at index
     * 6, and choices must hold six spinner positions in the same order as the spinners array
     * below.
     */
    private static void damage(DamageCalculationActivity a, String[] fields, int... choices) {
        // Each text is set straight on the EditText, so no typing or focus is involved.
        for (int i = 0; i < FIELDS.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(fields[i]);
        int[] spinners = {R.id.spAttackAdd, R.id.spDefensiveAdd, R.id.spMega, R.id.spDepart, R.id.spRestraint, R.id.spCrit};
        for (int i = 0; i < spinners.length; i++) ((Spinner) a.findViewById(spinners[i])).setSelection(choices[i]);
        // The menu item is passed to onOptionsItemSelected directly, so the action bar itself is
        // never touched.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_calculate_damage));
        Ui.idle();
        // The expected text doubles as the assertion message, and Ui.text searches the whole decor
        // view, so the snackbar is found wherever it is attached.
        assertNotNull(fields[6], Ui.text(a.getWindow().getDecorView(), "计算结果：" + fields[6]));
        // As a user does, let the result's snackbar run out its time on screen and its hide animation before the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Presses calculate with every field empty and then fills one field per round, which checks
     * each refusal toast in turn and then two full results.
     */
    @Test
    public void damageRefusesEachEmptyFieldThenShowsMinToMax() {
        DamageCalculationActivity a = Robolectric.buildActivity(DamageCalculationActivity.class).setup().get();
        String[] toasts = {"请输入攻击方等级", "请输入攻击方技能威力", "请输入攻击方攻击力", "请输入防御方防御力",
                "请输入道具加成，无加成输入1", "请输入其他加成，无加成输入1"};
        for (int i = 0; i < FIELDS.length; i++) {
            a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_calculate_damage));
            // The toast is read before field i is filled, so at that moment fields 0 to i−1 hold
            // "1" and field i is the first empty one, whose message must be the one shown.
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(FIELDS[i])).setText("1");
        }
        // Stages start at 0 (index 6 of −6…6).
        assertEquals(6, ((Spinner) a.findViewById(R.id.spAttackAdd)).getSelectedItemPosition());
        // ((2×50/5+2)×100×300/200/50+2) = 68; ×26 (not Mega) ×2 (matchup) ×1.5 (same type) = 5304; min = ×0.793.
        damage(a, new String[]{"50", "100", "300", "200", "1", "1", "4206 ~ 5304"}, 6, 6, 1, 1, 2, 0);
        // Attack +3 doubles 300, defence −3 halves 200: 266 ×34.64 (Mega) ×0.5 ×(1.5×2 items) ×3 (crit).
        damage(a, new String[]{"50", "100", "300", "200", "1.5", "2", "32881 ~ 41464"}, 9, 3, 0, 0, 5, 2);
    }

    /**
     * The exact four-line text of the result view: three materials and then coins in units of 万;
     * the assertions compare whole strings, so any change in labels or line breaks breaks them.
     */
    private static String totals(int jingHua, int jieJing, int shiDiao, int coins) {
        return "蜕变精华：" + jingHua + "\n玩偶结晶：" + jieJing + "\n精灵石雕：" + shiDiao + "\n所需金币：" + coins + "万";
    }

    private static void pick(MaterialSpinner spinner, int index) {
        // The drop-down leaves out the item already chosen, so later items sit one row higher.
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        // The list view is clicked with a null view and the shifted row as both position and id;
        // for example, with index 3 already chosen, picking 5 clicks row 4, while picking 2 clicks
        // row 2.
        spinner.getListView().performItemClick(null, row, row);
    }

    /**
     * No calculate button is pressed: every pick updates the result at once, from the discount,
     * start and end taken together.
     */
    @Test
    public void breakthroughTotalsFollowEachChoice() {
        DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        TextView result = a.findViewById(R.id.tvResult);
        MaterialSpinner discount = a.findViewById(R.id.spDiscount);
        MaterialSpinner start = a.findViewById(R.id.spStart);
        MaterialSpinner end = a.findViewById(R.id.spEnd);
        assertEquals(totals(0, 0, 0, 0), result.getText().toString());
        pick(discount, 5); // 10折
        pick(end, 2);      // 绿1: the tiers after 白 up to 绿1
        assertEquals(totals(160, 35, 24, 380), result.getText().toString());
        pick(discount, 0); // 5.5折
        // At 5.5折 the first material goes from 160 to 88, which is 160 × 0.55, while the coins
        // stay at 380, so the discount does not apply to coins.
        assertEquals(totals(88, 19, 12, 380), result.getText().toString());
        pick(discount, 5);
        pick(end, 13);     // 白 to 橙3
        assertEquals(totals(12670, 730, 609, 27566), result.getText().toString());
        pick(start, 4);    // 蓝 to 橙3 leaves out the first four steps
        // The drop from the 白 start is 540, 95, 67 and 1716 coins, which is what the first four
        // steps cost.
        assertEquals(totals(12130, 635, 542, 25850), result.getText().toString());
        pick(end, 1);      // start above end
        assertEquals("突破前必须小于等于突破后", ShadowToast.getTextOfLatestToast());
        // An invalid range empties the totals rather than keeping the last valid ones.
        assertEquals(totals(0, 0, 0, 0), result.getText().toString());
    }

    /**
     * Reads the multiplier from the adapter's data rather than from the views, so it works before
     * any layout; type is an index in the order given at the start of the matchup test.
     */
    @SuppressWarnings("unchecked")
    private static double value(ResistanceActivity a, int listId, int type) {
        RecyclerView list = a.findViewById(listId);
        return ((List<ResistanceDo>) ((BaseQuickAdapter) list.getAdapter()).getData()).get(type).getValue();
    }

    /**
     * Opens the field's picker dialog and clicks the entry showing that type; Ui.click climbs to a
     * clickable parent when the text view itself is not clickable.
     */
    private static void choose(ResistanceActivity a, int fieldId, String type) {
        a.findViewById(fieldId).performClick();
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    @Test
    public void singleAndDualTypeMatchups() {
        // Indexes: 一般0 格斗1 飞行2 毒3 地面4 岩石5 虫6 幽灵7 钢8 火9 水10 草11 电12 超能力13 冰14 龙15 恶16 妖精17
        ResistanceActivity a = Robolectric.buildActivity(ResistanceActivity.class).setup().get();
        // A secondary type cannot be picked before a primary one, so this click only shows a
        // toast.
        a.findViewById(R.id.tvAttr2).performClick();
        assertEquals("请先选择主属性", ShadowToast.getTextOfLatestToast());
        choose(a, R.id.tvAttr1, "火");
        assertEquals("火", ((TextView) a.findViewById(R.id.tvAttr1)).getText().toString());
        assertEquals(2.0, value(a, R.id.rvFace, 11), 0);       // 火 attacks 草
        assertEquals(0.5, value(a, R.id.rvFace, 10), 0);       // 火 attacks 水
        assertEquals(2.0, value(a, R.id.rvResistance, 10), 0); // 水 attacks 火
        assertEquals(0.5, value(a, R.id.rvResistance, 11), 0); // 草 attacks 火
        // Picking the same type for both slots is refused, and the secondary slot stays empty for
        // the next pick.
        choose(a, R.id.tvAttr2, "火");
        assertEquals("副属性不能和主属性一样", ShadowToast.getTextOfLatestToast());
        choose(a, R.id.tvAttr2, "飞行");
        assertEquals("飞行", ((TextView) a.findViewById(R.id.tvAttr2)).getText().toString());
        assertEquals(2.0, value(a, R.id.rvFace, 1), 0);        // max(火 1, 飞行 2) on 格斗
        assertEquals(0.0, value(a, R.id.rvResistance, 4), 0);  // 地面: 2 × 0
        assertEquals(4.0, value(a, R.id.rvResistance, 5), 0);  // 岩石: 2 × 2
        assertEquals(0.25, value(a, R.id.rvResistance, 11), 0); // 草: 0.5 × 0.5
        // The tall layout binds every row as a child view, so getChildAt(row) matches the adapter
        // position used below.
        Ui.layout(a);
        RecyclerView resistance = a.findViewById(R.id.rvResistance);
        // The four multipliers 0, 4, 1 and 0.25 each get their own colour resource, and whole
        // values show without a decimal, as "0" and "4" here.
        int[] colours = {R.color.colorResistance0, R.color.colorResistance3, R.color.colorResistance1, R.color.colorResistance2};
        int[] rows = {4, 5, 0, 11};
        String[] texts = {"0", "4", "1", "0.25"};
        for (int i = 0; i < rows.length; i++) {
            TextView v = resistance.getChildAt(rows[i]).findViewById(R.id.tvPropertyValue);
            assertEquals(texts[i], v.getText().toString());
            assertEquals(ContextCompat.getColor(a, colours[i]), v.getCurrentTextColor());
        }
    }
}
