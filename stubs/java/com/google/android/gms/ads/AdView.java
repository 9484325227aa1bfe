// Stand-in for the Google Mobile Ads banner: shows the word "Ad" where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing; the real AdView loads an ad asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }
}
