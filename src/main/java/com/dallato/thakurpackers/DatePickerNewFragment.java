package com.dallato.thakurpackers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerNewFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use today as the default date in the picker
        final Calendar c = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Writes the date set as dd-MM-yyyy, the format ShiftMyHouse shows, into the view with id date
     * and into Info.date. The month given is 0-based.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String aDate = new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(year, month, day).getTime());
        Info.date = aDate;
        ((TextView) getActivity().findViewById(R.id.date)).setText(aDate);
    }
}
