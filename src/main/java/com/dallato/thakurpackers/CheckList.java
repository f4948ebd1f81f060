/*
 * Builds one editable count row per item label, fills each row from the matching static field of
 * Info, and on Next copies every row back into Info before replacing itself with a Location screen
 * on the back stack. ITEMS, the labels in R.array.items and the counts array are matched by index,
 * so row i reads and writes the Info field named ITEMS[i]. The fields are reached by name through
 * reflection. itemCounts is also what Contact calls to read the counts back in label order.
 */
package com.dallato.thakurpackers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Second step of the move flow: a count for each item to move, written into Info at Next, which
 * moves on to the Location screen.
 */
public class CheckList extends Fragment {
    /**
     * The names of Info's item count fields, in the order of the labels in R.array.items.
     */
    static final String[] ITEMS = {
            "sofa_3_seater", "sofa_2_seater", "sofa_single_seater", "sofa_Cum_bed", "ct", "dcb", "dcd",
            "scb", "sc", "diwan", "DTG1", "DTG2", "DTG3", "DTW1", "DTW2", "DTW3", "almara_big",
            "almara_Small", "baby_cot", "sc_big", "sc_small", "shoe_rack", "iron_rack", "book_rack",
            "file_rack", "cloth_stand", "chair_wood", "chair_plastic", "chair_fold", "chair_rock",
            "dress_table", "comp_table", "table", "chest_draw", "bunk_bed", "wooden_single",
            "wooden_two", "wooden_three", "wooden_four", "war_single", "war_two", "war_three",
            "war_four", "table_fans", "ceiling_fan", "geyser", "ac_split", "ac_win", "vaccum",
            "fax_machine", "servers", "ups", "invertors", "printer", "comp", "music_sys",
            "washing_machine", "fridge_double", "fridge_single", "tv_full", "tv_port", "aqua_guard",
            "utensils", "gas", "dish_waser", "kitchen_rack", "water_filter", "micro_oven", "mixer",
            "bike", "scooter", "car_mid", "car_big", "mattress", "beddings", "clothes", "toys",
            "mirror", "frames", "temple", "paintings", "pots", "vase", "suitcases", "bags", "crockery",
            "trunk", "wooden", "miscellaneous", "drum", "aquarium", "bean", "trade", "exercise",
            "sewing", "books"
    };
    /**
     * One count box per label, filled in onCreateView and read at Next; index i pairs with
     * ITEMS[i].
     */
    EditText[] counts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.check_list, container, false);
        LinearLayout items = rootView.findViewById(R.id.items);
        String[] labels = getResources().getStringArray(R.array.items);
        // Read before the rows are built, so every row starts from Info's current value; this is
        // what lets a count survive going back and coming forward again.
        String[] values = itemCounts();
        // One row per item, each showing the count Info holds now.
        counts = new EditText[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Passing items as the parent gives the row its layout params, while false leaves the
            // adding to the explicit addView below.
            View row = inflater.inflate(R.layout.check_list_item, items, false);
            ((TextView) row.findViewById(R.id.label)).setText(labels[i]);
            counts[i] = row.findViewById(R.id.count);
            counts[i].setText(values[i]);
            items.addView(row);
        }

        rootView.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Counts are kept exactly as typed.
                try {
                    for (int i = 0; i < counts.length; i++) {
                        // getField finds the public static field named ITEMS[i], and the null
                        // target is accepted because the field is static; for example, row 44
                        // writes Info.ceiling_fan.
                        Info.class.getField(ITEMS[i]).set(null, counts[i].getText().toString());
                    }
                } catch (ReflectiveOperationException e) {
                    // A name in ITEMS with no matching field surfaces as NoSuchFieldException and
                    // is rethrown unchecked, so the click fails at once.
                    throw new IllegalStateException(e);
                }

                Fragment location = new Location();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container, location);
                // Recording the replace lets Back return to this screen, which then rebuilds its
                // rows from Info.
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        return rootView;
    }

    /**
     * Info's item counts in the order of the labels in R.array.items.
     */
    static String[] itemCounts() {
        // Static so Contact can call it without a CheckList instance; the cast relies on every
        // named Info field being a String, as Info declares them.
        String[] values = new String[ITEMS.length];
        try {
            for (int i = 0; i < ITEMS.length; i++) {
                values[i] = (String) Info.class.getField(ITEMS[i]).get(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
