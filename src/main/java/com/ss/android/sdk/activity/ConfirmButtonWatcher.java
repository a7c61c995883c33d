/*
 * Watches an edit field and, after every edit, sets the held button's enabled state from the text
 * length; the other two callbacks do nothing.
 */
package com.ss.android.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Enables a dialog's confirm button only while the input is not empty.
 */
class ConfirmButtonWatcher implements TextWatcher {
    final Button button;

    ConfirmButtonWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as input, so a single space enables the button.
        button.setEnabled(s.length() > 0);
    }
}
