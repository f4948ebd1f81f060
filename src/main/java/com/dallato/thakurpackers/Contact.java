/*
 * Collects the customer's name and phone and checks that both are filled. It then builds a
 * plain-text summary of them and of the answers stored in Info, and offers it through a chooser as
 * an ACTION_SEND intent. The item lines pair CheckList.itemCounts with the labels in R.array.items
 * by index. Info is read only at send time, so the text reflects whatever the earlier screens last
 * wrote.
 */
package com.dallato.thakurpackers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Last step of the move flow: takes the customer's name and phone, then hands the whole enquiry,
 * as plain text, to a mail app.
 */
public class Contact extends Fragment {
    /**
     * Kept as fields so the click listener and enquiry read the same views inflated in
     * onCreateView.
     */
    EditText name, phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contact, container, false);
        name = rootView.findViewById(R.id.name);
        phone = rootView.findViewById(R.id.phone);
        rootView.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Nothing is sent while the name or the phone is empty.
                boolean complete = true;
                // Both checks run without returning early, so an empty name and an empty phone are
                // flagged together in one tap.
                if (name.getText().toString().isEmpty()) {
                    name.setError(getString(R.string.name_missing));
                    complete = false;
                }
                if (phone.getText().toString().isEmpty()) {
                    phone.setError(getString(R.string.phone_missing));
                    complete = false;
                }
                if (complete) {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.enquiry_subject));
                    send.putExtra(Intent.EXTRA_TEXT, enquiry());
                    // createChooser wraps the send intent in an ACTION_CHOOSER intent, so the user
                    // picks the app on every send.
                    startActivity(Intent.createChooser(send, getString(R.string.send)));
                }
            }
        });
        return rootView;
    }

    /**
     * The customer's details and every answer in Info; items counted "0" are left out.
     */
    private String enquiry() {
        // Info fields are appended as they stand, and StringBuilder writes a null String as the
        // text null.
        StringBuilder text = new StringBuilder()
                .append("Name: ").append(name.getText()).append('\n')
                .append("Phone: ").append(phone.getText()).append('\n')
                .append("Date: ").append(Info.date).append('\n')
                .append("Time: ").append(Info.time).append('\n')
                .append("House: ").append(Info.typeOfHouse).append('\n')
                .append("From: ").append(Info.srcLocality).append(", floor ").append(Info.srcFloor)
                .append(", lift ").append(Info.srcLift).append('\n')
                .append("To: ").append(Info.desLocality).append(", floor ").append(Info.desFloor)
                .append(", lift ").append(Info.desLift).append('\n')
                .append("Items:\n");
        String[] labels = getResources().getStringArray(R.array.items);
        String[] counts = CheckList.itemCounts();
        for (int i = 0; i < labels.length; i++) {
            // The test is on the text, so only a count stored exactly as 0 is dropped; for
            // example, two three-seater sofas add one line with that label and 2, as the flow test
            // expects.
            if (!counts[i].equals("0")) {
                text.append(labels[i]).append(": ").append(counts[i]).append('\n');
            }
        }
        return text.toString();
    }
}
