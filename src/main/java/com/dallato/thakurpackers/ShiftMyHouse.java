/*
 * First step of the house move form. Each start resets every item quantity in Info to the string 0
 * and wires the date and time fields to picker dialogs and the radio group to Info.typeOfHouse. A
 * view with no date yet also gets date, time and house type defaults from the current time. Next
 * pushes the check list onto the back stack. The back key, handled by a listener set in onResume,
 * pops every back stack entry. All results live in static fields of Info rather than being passed
 * between fragments.
 */
package com.dallato.thakurpackers;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShiftMyHouse extends Fragment {
    private TextView date, time;
    private SimpleDateFormat sdf;
    String simpleDate,simpleTime;
    private Date currDate;
    /**
     * rootView lets onStart look up the views; fm and count are shared between the back key
     * listener and the Runnable it posts.
     */
    View rootView;
    FragmentManager fm;
    int count;
    private Button next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(R.layout.shift_my_house, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each time this screen is shown, including after returning from
        // the check list, all item counts in Info go back to the text 0.
        Info.sofa_3_seater = "0";
        Info.sofa_2_seater = "0";
        Info.sofa_single_seater = "0";
        Info.sofa_Cum_bed = "0";
        Info.ct = "0";
        Info.dcb = "0";
        Info.dcd = "0";
        Info.scb = "0";
        Info.sc = "0";
        Info.diwan = "0";
        Info.DTG1 = "0";
        Info.DTG2 = "0";
        Info.DTG3 = "0";
        Info.DTW1 = "0";
        Info.DTW2 = "0";
        Info.DTW3 = "0";
        Info.almara_big = "0";
        Info.almara_Small = "0";
        Info.baby_cot = "0";
        Info.sc_big = "0";
        Info.sc_small = "0";
        Info.shoe_rack = "0";
        Info.iron_rack = "0";
        Info.book_rack = "0";
        Info.file_rack = "0";
        Info.cloth_stand = "0";
        Info.chair_wood = "0";
        Info.chair_plastic = "0";
        Info.chair_fold = "0";
        Info.chair_rock = "0";
        Info.dress_table = "0";
        Info.comp_table = "0";
        Info.table = "0";
        Info.chest_draw = "0";
        Info.bunk_bed = "0";
        Info.wooden_single = "0";
        Info.wooden_two = "0";
        Info.wooden_three = "0";
        Info.wooden_four = "0";
        Info.war_single = "0";
        Info.war_two = "0";
        Info.war_three = "0";
        Info.war_four = "0";
        Info.table_fans = "0";
        Info.ceiling_fan = "0";
        Info.geyser = "0";
        Info.ac_split = "0";
        Info.ac_win = "0";
        Info.vaccum = "0";
        Info.fax_machine = "0";
        Info.servers = "0";
        Info.ups = "0";
        Info.invertors = "0";
        Info.printer = "0";
        Info.comp = "0";
        Info.music_sys = "0";
        Info.washing_machine = "0";
        Info.fridge_double = "0";
        Info.fridge_single = "0";
        Info.tv_full = "0";
        Info.tv_port = "0";
        Info.aqua_guard = "0";
        Info.utensils = "0";
        Info.gas = "0";
        Info.dish_waser = "0";
        Info.kitchen_rack = "0";
        Info.water_filter = "0";
        Info.micro_oven = "0";
        Info.mixer = "0";
        Info.bike = "0";
        Info.scooter = "0";
        Info.car_mid = "0";
        Info.car_big = "0";
        Info.mattress = "0";
        Info.beddings = "0";
        Info.clothes = "0";
        Info.toys = "0";
        Info.mirror = "0";
        Info.frames = "0";
        Info.temple = "0";
        Info.paintings = "0";
        Info.pots = "0";
        Info.vase = "0";
        Info.suitcases = "0";
        Info.bags = "0";
        Info.crockery = "0";
        Info.trunk = "0";
        Info.wooden = "0";
        Info.miscellaneous = "0";
        Info.drum = "0";
        Info.aquarium = "0";
        Info.bean = "0";
        Info.trade = "0";
        Info.exercise = "0";
        Info.sewing = "0";
        Info.books = "0";

        date = rootView.findViewById(R.id.date);
        // Listeners are attached in onStart, so they are set again on each start;
        // setOnClickListener replaces the earlier listener rather than adding a second one.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new DatePickerNewFragment();
                newFragment.show(ShiftMyHouse.this.getFragmentManager(), "Date Picker");
            }
        });

        time = rootView.findViewById(R.id.time);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TimePickerFragment writes the chosen time straight into the view with id time,
                // looked up through the activity, and into Info.time.
                DialogFragment newFragment = new TimePickerFragment();
                newFragment.show(ShiftMyHouse.this.getFragmentManager(), "Time Picker");
            }
        });

        // Only a fresh view takes these defaults; one kept or restored (back from the check list,
        // or the app resumed) keeps the date, time and house size already picked.
        if (date.getText().length() == 0) {
            currDate = new Date();

            // dd-MM-yyyy gives a two-digit day and month and a four-digit year joined by hyphens;
            // the same text is shown and stored in Info.date.
            sdf = new SimpleDateFormat("dd-MM-yyyy");
            simpleDate = sdf.format(currDate);
            Info.date = simpleDate;
            date.setText(simpleDate);

            // hh:mm a is a 12-hour clock with a zero-padded hour and an AM/PM marker, so a current
            // time of 14:05 is written as 02:05 PM.
            sdf = new SimpleDateFormat("hh:mm a");
            simpleTime = sdf.format(currDate);
            Info.time = simpleTime;
            time.setText(simpleTime);

            // The radio listener fires only on changes, so this default gives Info.typeOfHouse One
            // BHK when the user never taps a button. It is set only along with the other defaults.
            Info.typeOfHouse = "One BHK";
        }
        next = rootView.findViewById(R.id.next);

        RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                switch (checkedId) {
                    // Each case maps one radio button id to the stored label. Any other id, such
                    // as -1 when the group is cleared, leaves Info.typeOfHouse unchanged.
                    case R.id.oneBhk:
                        Info.typeOfHouse = "One BHK";
                        break;
                    case R.id.twoBhk:
                        Info.typeOfHouse = "Two BHK";
                        break;
                    case R.id.threeBhk:
                        Info.typeOfHouse = "Three BHK";
                        break;
                    case R.id.threePlus:
                        Info.typeOfHouse = "More Than Three BHK";
                        break;
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next only navigates; the listeners and defaults above have already written date,
                // time and house type to Info.
                Fragment checkList = new CheckList();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container, checkList);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is taken again on each resume so the root view, not a child, receives the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            /**
             * Handles the device back button: pops the whole fragment back stack.
             **/
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // On back release the whole back stack is unwound. The key is consumed even when
                // the stack is empty, so then nothing happens and the activity stays open.
                if( (event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK )) {
                    fm = getFragmentManager();
                    count = fm.getBackStackEntryCount();
                    // new Handler() binds to the current thread's looper, here the main thread, so
                    // the pops run after this key callback has returned.
                    Handler mHandler = new Handler();
                    if(count != 0) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("countFrag" ,String.valueOf(count));
                                // popBackStackImmediate undoes one entry per call. With count 3,
                                // three calls run and the container returns to its state before
                                // the first addToBackStack.
                                for (int i = 0; i < count; i++) {
                                    fm.popBackStackImmediate();
                                }
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        } );
    }
}
