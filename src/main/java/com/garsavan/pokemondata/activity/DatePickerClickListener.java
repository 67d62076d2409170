/*
 * Opens a DatePickerDialog preset to the date currently shown in tvDate and hands the chosen date
 * to a DatePickedListener, which writes it back. The text is parsed with the activity's date
 * format, so tvDate must already hold text in that format before the first click.
 */
package com.garsavan.pokemondata.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

import java.util.Calendar;
import java.util.Date;

final class DatePickerClickListener implements View.OnClickListener {

    DatePickerClickListener(EditDrillActivity editDrillActivity) {
        this.activity = editDrillActivity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // If the text does not match the format, parse throws a checked ParseException, and
            // the catch below passes it on unchanged, so no dialog opens.
            Date parse = activity.getDateFormat().parse(((TextView) activity.findCachedView(R.id.tvDate)).getText().toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            // The 0-based month is what DatePickerDialog expects.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(activity, new DatePickedListener(this), year, month, date).show();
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
}
