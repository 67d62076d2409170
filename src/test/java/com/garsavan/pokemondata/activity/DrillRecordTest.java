/*
 * Tests the diamond record list and its editor against the local LitePal table. Records are saved
 * directly, the list is started and laid out so every page loads, and then the rows, difference
 * column, dialogs, menu actions and started intents are read back. The list opens the editor for a
 * result, passing a drillId extra for an existing record and none for a new one, and reloads from
 * page 0 when the result comes back. Editor tests drive the date picker, submit button and delete
 * menu, then check the table count, the result code and whether the activity is finishing.
 */
package com.garsavan.pokemondata.activity;

import static com.garsavan.pokemondata.activity.Ui.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.DbDrillDo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2 of issue 10: the diamond records and their editor. */
@RunWith(RobolectricTestRunner.class)
public class DrillRecordTest {

    /**
     * Assumes the row has been laid out; call it only after Ui.layout, otherwise getChildAt
     * returns null.
     */
    private static TextView cell(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void listNewestFirstWithDifferencesPagesTipMenuAndClear() {
        // 25 days; day 24 holds fewer diamonds than days 23 and 25.
        for (int i = 1; i <= 25; i++) new DbDrillDo(day(2024, 1, i), i == 24 ? 100 : i * 10).save();
        DrillRecordActivity activity = Robolectric.buildActivity(DrillRecordActivity.class).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(20, activity.getRecords().size());
        Ui.layout(activity);
        assertEquals(25, activity.getRecords().size());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals("2024-01-25", cell(list, 0, R.id.text).getText().toString());
        assertEquals("250钻", cell(list, 0, R.id.count).getText().toString());
        // Day 25 holds 250 and day 24 holds 100, so row 0 shows +150 in red, and row 1 shows 100 −
        // 230 = −130 in green.
        assertEquals("+150钻", cell(list, 0, R.id.diff).getText().toString());
        assertEquals(Color.RED, cell(list, 0, R.id.diff).getCurrentTextColor());
        assertEquals("-130钻", cell(list, 1, R.id.diff).getText().toString());
        assertEquals(Color.GREEN, cell(list, 1, R.id.diff).getCurrentTextColor());
        // Row 24 is day 1, which has no older record, so its difference is empty.
        assertEquals("", cell(list, 24, R.id.diff).getText().toString());

        // The tip shows on the first visit only.
        Robolectric.buildActivity(DrillRecordActivity.class).setup();
        // A second launch shows no new dialog, so the latest dialog is still the first tip.
        assertSame(tip, ShadowDialog.getLatestDialog());

        // A tap opens the editor on that record; "add" opens it empty.
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditDrillActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the tapped record's id as a long, while the add intent below has
        // no drillId at all.
        assertEquals((long) activity.getRecords().get(0).getId(), edit.getLongExtra("drillId", -1));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertFalse(add.hasExtra("drillId"));

        // "clear" asks first, then deletes everything.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.clear));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(tip, confirm);
        // Opening the dialog deletes nothing; only the confirm button empties the table and the
        // adapter.
        assertEquals(25, LitePal.count(DbDrillDo.class));
        Ui.click(confirm.getWindow().getDecorView(), "确定");
        assertEquals(0, LitePal.count(DbDrillDo.class));
        assertEquals(0, activity.getAdapter().getItemCount());
    }

    @Test
    public void refreshAndEditorResultReloadFromTheFirstPage() {
        for (int i = 1; i <= 45; i++) new DbDrillDo(day(2024, 3, i), i).save();
        DrillRecordActivity activity = Robolectric.buildActivity(DrillRecordActivity.class).setup().get();
        Ui.layout(activity);
        assertEquals(45, activity.getRecords().size());
        // 45 rows load as pages 0, 1 and 2 of 20, 20 and 5 rows, so the index stops at 2.
        assertEquals(2, activity.getPageIndex());
        // A refresh starts over at page 0, and the next load-more asks for page 1 again.
        new DrillRecordRefreshListener(activity).onRefresh();
        assertEquals(20, activity.getRecords().size());
        Ui.layout(activity);
        assertEquals(45, activity.getRecords().size());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Rows above 3 are deleted between starting the editor and its result, so a size of 3
        // proves the result reloads from the table rather than keeping the old list.
        LitePal.deleteAll(DbDrillDo.class, "record > ?", "3");
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        assertEquals(3, activity.getRecords().size());
    }

    @Test
    public void editorRefusesEmptyAndSameDateThenSavesUpdatesAndDeletes() {
        EditDrillActivity add = Robolectric.buildActivity(EditDrillActivity.class).setup().get();
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入当前钻石数量", ShadowToast.getTextOfLatestToast());
        // The date comes from the picker.
        add.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, shown as 2024-05-06.
        picker.updateDate(2024, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals("2024-05-06", ((TextView) add.findViewById(R.id.tvDate)).getText().toString());
        ((EditText) add.findViewById(R.id.etRecord)).setText("500");
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        DbDrillDo saved = LitePal.findFirst(DbDrillDo.class);
        assertEquals(500, saved.getRecord());
        assertEquals(day(2024, 5, 6), saved.getDate());

        // A second record on the same date is refused.
        EditDrillActivity again = Robolectric.buildActivity(EditDrillActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.tvDate)).setText("2024-05-06");
        ((EditText) again.findViewById(R.id.etRecord)).setText("600");
        again.findViewById(R.id.btnSubmit).performClick();
        assertEquals("当前日期已有记录", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // The refused submit leaves the editor open and the table at one row.
        assertEquals(1, LitePal.count(DbDrillDo.class));

        // Edit mode shows the record, updates it in place, and its menu deletes it after confirming.
        Intent intent = new Intent().putExtra("drillId", (long) saved.getId());
        EditDrillActivity edit = Robolectric.buildActivity(EditDrillActivity.class, intent).setup().get();
        // In edit mode the field is filled from the table row that drillId names.
        assertEquals("500", ((EditText) edit.findViewById(R.id.etRecord)).getText().toString());
        ((EditText) edit.findViewById(R.id.etRecord)).setText("700");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals(700, LitePal.find(DbDrillDo.class, saved.getId()).getRecord());
        // The same id now holds 700 and the count is still 1, so submit updated the row in place
        // instead of inserting one.
        assertEquals(1, LitePal.count(DbDrillDo.class));
        EditDrillActivity delete = Robolectric.buildActivity(EditDrillActivity.class, intent).setup().get();
        delete.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Only the confirm click deletes the row and finishes the editor.
        assertEquals(0, LitePal.count(DbDrillDo.class));
        assertTrue(delete.isFinishing());
    }
}
