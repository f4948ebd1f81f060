/*
 * Collects the source and destination of a move: an address for each, a floor number set with plus
 * and minus buttons within 0 to 300, and a lift switch. Results go to static fields of Info.
 * Addresses are copied on every edit and again in onStart. Floors and lift answers are copied only
 * when Next is pressed, which puts Contact on the back stack. A key listener set in onResume sends
 * the back key to the check list instead of popping.
 */
package com.dallato.thakurpackers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class Location extends Fragment {
    Switch srcSwitch, desSwitch;
    AutoCompleteTextView srcAddress, desAddress;
    EditText srcNum, desNum;
    Button srcPlus, srcMinus, desPlus, desMinus, next;
    private final static String API_KEY = "YOUR_API_KEY";
    /**
     * Counters behind the two floor steppers. The EditTexts show them, but Next reads the shown
     * text, and text typed by hand is not copied back into these counters.
     */
    int srcNumber, desNumber;
    private static int MIN_VALUE = 0,MAX_VALUE = 300;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.location_info, container, false);
        srcAddress = RootView.findViewById(R.id.source_address);
        desAddress = RootView.findViewById(R.id.destination_address);
        next = RootView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // srcNum, desNum and both switches are assigned further down in onCreateView; that
                // works because a click can only arrive after this method has returned.
                Info.srcFloor = srcNum.getText().toString();
                Info.desFloor = desNum.getText().toString();

                // The switch state becomes the text Yes or No; the YES/NO labels set below only
                // change what the switch shows.
                if (srcSwitch.isChecked()) {
                    Info.srcLift = "Yes";
                } else {
                    Info.srcLift = "No";
                }

                if (desSwitch.isChecked()) {
                    Info.desLift = "Yes";
                } else {
                    Info.desLift = "No";
                }

                Fragment contact = new Contact();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Contact replaces this fragment in the shared container and the step goes on the
                // back stack, so popping the stack brings this screen back.
                ft.replace(R.id.container, contact);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        srcNumber = desNumber = MIN_VALUE;
        srcNum = RootView.findViewById(R.id.src_edit_text);
        desNum = RootView.findViewById(R.id.des_edit_text);
        srcNum.setText(String.valueOf(srcNumber));
        desNum.setText(String.valueOf(srcNumber));

        srcPlus = RootView.findViewById(R.id.src_btn_plus);
        srcPlus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stepping is clamped to MIN_VALUE..MAX_VALUE: at 300 a plus press is ignored, and
                // at 0 a minus press leaves the counter at 0. The other three steppers follow the
                // same rule.
                if (srcNumber < MAX_VALUE) {
                    srcNumber += 1;
                    srcNum.setText(String.valueOf(srcNumber));
                }
            }
        });

        srcMinus = RootView.findViewById(R.id.src_btn_minus);
        srcMinus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (srcNumber > MIN_VALUE) {
                    srcNumber -= 1;
                    srcNum.setText(String.valueOf(srcNumber));
                }
            }
        });

        desPlus = RootView.findViewById(R.id.des_btn_plus);
        desPlus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (desNumber < MAX_VALUE) {
                    desNumber += 1;
                    desNum.setText(String.valueOf(desNumber));
                }
            }
        });

        desMinus = RootView.findViewById(R.id.des_btn_minus);
        desMinus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (desNumber > MIN_VALUE) {
                    desNumber -= 1;
                    desNum.setText(String.valueOf(desNumber));
                }
            }
        });

        srcSwitch = RootView.findViewById(R.id.source_lift);
        desSwitch = RootView.findViewById(R.id.destination_lift);
        srcSwitch.setTextOff("NO");
        srcSwitch.setTextOn("YES");
        desSwitch.setTextOff("NO");
        desSwitch.setTextOn("YES");

        srcAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the whole current text, so Info.srcLocality equals the
                // field after each edit, including a pasted or completed address.
                Info.srcLocality = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        desAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Info.desLocality = s.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must hold focus for its key listener to get key events, so focus is taken
        // again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            /**
             * Handles the device back button: returns to the check list.
             **/
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Acting only on the release gives one action per press, and returning true
                // consumes it so the default back handling does not also run; other keys pass
                // through.
                if( (event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK )) {
                    // A new CheckList is pushed instead of popping, so each back press here adds
                    // another back stack entry.
                    CheckList check_list = new CheckList();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.container, check_list);
                    ft.addToBackStack(null);
                    ft.commit();
                    return true;
                }
                return false;
            }
        } );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment becomes visible, so answers from an earlier visit are
        // cleared; the localities take the addresses still shown. Lift stays empty until Next.
        Info.desFloor = "0";
        Info.srcFloor = "0";
        Info.srcLift = "";
        Info.desLift = "";
        // The address views exist here because onCreateView runs before onStart. Text already in
        // them never fired the watchers, so it is copied to keep Info in step with the screen.
        Info.srcLocality = srcAddress.getText().toString();
        Info.desLocality = desAddress.getText().toString();
    }
}
