/*
 * Validates and saves the drill entry from the edit screen. It reads the count and date fields,
 * builds a DbDrillDo, and either updates the record with the given id or inserts a new one, then
 * finishes with RESULT_OK. A drillId of -1 means a new record.
 */
package com.garsavan.pokemondata.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.DbDrillDo;

import java.util.Date;

import org.litepal.LitePal;

final class SaveDrillClickListener implements View.OnClickListener {

    SaveDrillClickListener(EditDrillActivity editDrillActivity, long drillId) {
        this.activity = editDrillActivity;
        this.drillId = drillId;
    }

    @Override
    public final void onClick(View it) {
        try {
            String record = ((EditText) activity.findCachedView(R.id.etRecord)).getText().toString();
            // Empty input is refused with a toast; non-numeric text makes Long.parseLong throw,
            // and the catch below passes that on unchanged.
            if (record.length() == 0) {
                activity.showToast("请输入当前钻石数量");
                return;
            }
            Date parse = activity.getDateFormat().parse(((TextView) activity.findCachedView(R.id.tvDate)).getText().toString());
            DbDrillDo dbDrillDo = new DbDrillDo(parse, Long.parseLong(record));
            // An existing record is updated in place by id, skipping the duplicate-date check that
            // new records get.
            if (drillId != -1) {
                dbDrillDo.update(drillId);
            } else if (LitePal.where("date = ?", String.valueOf(dbDrillDo.getDate().getTime())).findFirst(DbDrillDo.class) != null) {
                activity.showToast("当前日期已有记录");
                return;
            } else {
                dbDrillDo.save();
            }
            // Reached only after a save or update; the early returns keep the screen open.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final EditDrillActivity activity;
    final long drillId;
}
