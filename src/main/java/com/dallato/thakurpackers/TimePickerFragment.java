/*
 * Shows a time picker dialog that starts at the current time and follows the device 24-hour
 * setting. When the user confirms, the hour and minute become 12-hour text. That text goes to
 * Info.time and to the activity's view with id time, which must exist in the activity at that
 * moment.
 */
package com.dallato.thakurpackers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int h, int m) {
        updateTime(h, m);
    }
    private void updateTime(int hours, int mins) {

        String timeSet = "";
        // Maps the 0 to 23 hour to 12-hour form: 13 becomes 1 PM, 0 becomes 12 AM, 12 stays 12 PM,
        // and 1 to 11 stay AM.
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12){
            timeSet = "PM";
        }
        else{
            timeSet = "AM";
        }

        String minutes = "";
        // Minutes are padded to two digits but hours are not, so hour 9 and minute 5 give 9:05 AM.
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        Info.time = aTime;
        ((TextView) getActivity().findViewById(R.id.time)).setText(aTime);
    }
}
