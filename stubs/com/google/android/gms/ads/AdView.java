/* Plain stand-in for the ad banner: an ad service is not rebuilt; it shows a placeholder and fetches nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only fixed text is shown, where the real banner shows a fetched ad.
        setText("Ad");
    }

    /* Loads an ad: nothing is fetched. */
    public void loadAd(AdRequest request) {
    }
}
