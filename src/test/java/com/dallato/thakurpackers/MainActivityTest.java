/*
 * Drives MainActivity under Robolectric through the whole move flow: the first ShiftMyHouse screen
 * and its date and time pickers, CheckList counts, the Location floor counters and lift switches,
 * and Contact's checks and share intent. Small helpers find the fragment now in the container and
 * its views. Click helpers then idle the main looper so committed transactions and posted work run
 * before the next assertion. Each test gets a freshly set-up activity from the field initialisers,
 * and answers are checked through Info's static fields.
 */
package com.dallato.thakurpackers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Initialised before the activity below, so the time the first screen shows falls between this
     * moment and the check in start.
     */
    Date started = new Date();
    /**
     * setup drives the activity through creation and resume, so shown() already finds the first
     * screen, as start checks.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    View view(int id) {
        return shown().getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        // idle runs everything queued on the main looper, including the transaction that commit
        // only schedules, so shown() then sees the new screen.
        shadowOf(getMainLooper()).idle();
    }

    void back() {
        // Sends the back key to the shown fragment's view rather than to the activity, so it goes
        // through that view's own key handling.
        shown().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    void selectDrawerItem() {
        ListView drawer = activity.findViewById(R.id.drawer);
        // Position 0 reaches onNavigationDrawerItemSelected through the list's click listener,
        // which ignores the view, so null is passed for it.
        drawer.performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
    }

    EditText count(int item) {
        // Row item of the CheckList: index 0 is sofa_3_seater, 44 is ceiling_fan and 95 is books,
        // the last entry of ITEMS.
        return ((ViewGroup) view(R.id.items)).getChildAt(item).findViewById(R.id.count);
    }

    /**
     * value holds year, 0-based month and day for a date, or 24-hour hour and minute for a time.
     */
    void pick(int id, int... value) {
        click(id);
        // Both picker dialogs extend AlertDialog, so the latest shown dialog can be cast before
        // choosing which update to apply.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(value[0], value[1], value[2]);
        } else {
            ((TimePickerDialog) dialog).updateTime(value[0], value[1]);
        }
        // The positive button fires the dialog's set callback, such as
        // DatePickerNewFragment.onDateSet, which writes both the view and Info.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void start() {
        Fragment first = shown();
        assertTrue(first instanceof ShiftMyHouse);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(R.id.date));
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
        // Either of two minutes is accepted, so a minute turning over between start-up and this
        // line does not fail the check.
        assertTrue(Arrays.asList(time.format(started), time.format(new Date())).contains(text(R.id.time)));

        selectDrawerItem();
        assertTrue(shown() instanceof ShiftMyHouse);
        // The drawer commits a new ShiftMyHouse even for the section already shown.
        assertNotSame(first, shown());
    }

    @Test
    public void pickers() {
        click(R.id.date);
        DatePickerDialog opened = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_MONTH), opened.getDatePicker().getDayOfMonth());
        assertEquals(today.get(Calendar.MONTH), opened.getDatePicker().getMonth());
        // Month 0 is January, so 5 January 2027 must show as 05-01-2027.
        opened.updateDate(2027, 0, 5);
        opened.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("05-01-2027", text(R.id.date));
        assertEquals("05-01-2027", Info.date);
        String[] shown = {"12:05 AM", "12:30 PM", "2:07 PM"};
        // Hour 0 must show as 12 AM and hour 14 as 2 PM, with no leading zero on the hour.
        int[][] times = {{0, 5}, {12, 30}, {14, 7}};
        for (int i = 0; i < shown.length; i++) {
            pick(R.id.time, times[i]);
            assertEquals(shown[i], text(R.id.time));
            assertEquals(shown[i], Info.time);
        }
    }

    @Test
    public void flow() {
        // Month 2 is March, which is why the enquiry text below says 09-03-2027.
        pick(R.id.date, 2027, 2, 9);
        pick(R.id.time, 9, 30);
        view(R.id.twoBhk).performClick();
        assertEquals("Two BHK", Info.typeOfHouse);
        view(R.id.threePlus).performClick();
        assertEquals("More Than Three BHK", Info.typeOfHouse);

        click(R.id.next);
        assertTrue(shown() instanceof CheckList);
        // Going back keeps each screen's answers: date, time and house size here, addresses below.
        activity.onBackPressed();
        click(R.id.next);
        count(0).setText("2");
        count(44).setText("3");
        click(R.id.next);
        assertEquals("2", Info.sofa_3_seater);
        assertEquals("3", Info.ceiling_fan);
        assertTrue(shown() instanceof Location);

        // 301 taps against an expected 300 check that the source floor counter stops at 300.
        for (int i = 0; i < 301; i++) {
            view(R.id.src_btn_plus).performClick();
        }
        assertEquals("300", text(R.id.src_edit_text));
        // Minus at the starting 0 must leave 0; the one plus after it makes the destination floor
        // 1.
        view(R.id.des_btn_minus).performClick();
        assertEquals("0", text(R.id.des_edit_text));
        view(R.id.des_btn_plus).performClick();
        ((EditText) view(R.id.source_address)).setText("Salt Lake");
        ((EditText) view(R.id.destination_address)).setText("Howrah");
        ((Switch) view(R.id.source_lift)).setChecked(true);
        click(R.id.next);
        activity.onBackPressed();
        click(R.id.next);
        // The checked source switch must read Yes and the untouched destination switch No.
        assertEquals(Arrays.asList("Salt Lake", "300", "Yes", "Howrah", "1", "No"), Arrays.asList(
                Info.srcLocality, Info.srcFloor, Info.srcLift, Info.desLocality, Info.desFloor, Info.desLift));
        assertTrue(shown() instanceof Contact);

        ((EditText) view(R.id.name)).setText("Asha");
        click(R.id.send);
        // Only the empty phone is flagged, and no activity starts until it is filled.
        assertNotNull(((EditText) view(R.id.phone)).getError());
        assertNull(((EditText) view(R.id.name)).getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) view(R.id.phone)).setText("9830012345");
        click(R.id.send);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the original send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertNotNull(send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the two nonzero counts appear, under their labels from R.array.items; every other
        // item still reads 0 and is left out.
        assertEquals("Name: Asha\nPhone: 9830012345\nDate: 09-03-2027\nTime: 9:30 AM\nHouse: More Than Three BHK\n"
                + "From: Salt Lake, floor 300, lift Yes\nTo: Howrah, floor 1, lift No\n"
                + "Items:\n3 Seater Sofa: 2\nCeiling Fan: 3\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeys() {
        click(R.id.next);
        count(95).setText("4");
        click(R.id.next);
        back();
        assertTrue(shown() instanceof CheckList);
        // Next wrote 4 into Info.books, and a rebuilt CheckList reads that back into its rows.
        assertEquals("4", count(95).getText().toString());
        assertEquals("0", count(0).getText().toString());
        // Popping back to the first CheckList restores its view: each row keeps its own count.
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.popBackStackImmediate();
        fm.popBackStackImmediate();
        assertEquals("0", count(0).getText().toString());
        assertEquals("4", count(95).getText().toString());

        selectDrawerItem();
        // The drawer's replace is not added to the back stack, so the one entry left there stays.
        assertEquals(1, fm.getBackStackEntryCount());
        // A back key on the new ShiftMyHouse must pop that last entry.
        back();
        assertEquals(0, fm.getBackStackEntryCount());
    }
}
