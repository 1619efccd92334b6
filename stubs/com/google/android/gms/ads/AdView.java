// Stand-in for Google Mobile Ads, which no registry here serves: a banner view that takes its
// request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only stores the request; the library's banner fetches and shows an ad.
        this.request = request;
    }

    /** True once a request was taken: with no ad service, it never finishes loading. */
    public boolean isLoading() {
        return request != null;
    }
}
