// Stand-in for the Google+ +1 button: a plain button; no sign-in service is reached.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores both arguments, which the real button uses.
     */
    public void initialize(String url, int requestCode) {
    }
}
