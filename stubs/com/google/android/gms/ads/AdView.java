/*
 * The real AdView is a view group that fetches ads, not a TextView.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ads service's banner (ads are not rebuilt here): loadAd shows a plain placeholder. */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFE0E0E0);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
