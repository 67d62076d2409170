/*
 * Receives the date chosen in the picker that DatePickerClickListener opens, builds a Calendar
 * from it and writes the result into tvDate with the activity's shared date format.
 * SaveDrillClickListener parses that text with the same format, so both must agree.
 */
package com.garsavan.pokemondata.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    DatePickedListener(DatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is 0-based like Calendar's, so it is set unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        TextView tvDate = (TextView) owner.activity.findCachedView(R.id.tvDate);
        SimpleDateFormat formatDate = owner.activity.getDateFormat();
        tvDate.setText(formatDate.format(calendar.getTime()));
    }

    final DatePickerClickListener owner;
}
