/*
 * Opens a date picker on the creation screen, starting on today's date, with the activity as the
 * callback that receives the chosen date.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {

    final CreerCycleActivity activity;

    @Override
    public void onClick(View view) {
        // Marks on the activity that a date choice is in progress before the dialog appears.
        activity.isDateSelectionPending = true;
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(activity, calendar.get(1), calendar.get(2), calendar.get(5));
        // The title shows the client's last synchronization date, not the date being picked.
        datePickerDialog.setTitle(DateUtils.formatLongDate(activity.storedClient.getDateSynchro()));
        datePickerDialog.show(activity.getFragmentManager(), "Datepickerdialog");
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.green_sna_color));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.green_sna_color));
    }

    DatePickerClickListener(final CreerCycleActivity activity) {
        this.activity = activity;
    }
}
