// Stand-in for the Mobile Ads SDK's InterstitialAd. No ad service is here: no ad ever loads, none is
// loading, and show (c) does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The request is ignored and no ad loads, unlike the Mobile Ads SDK, which fetches an ad for
     * the unit.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    // Whether an ad is loaded.
    public boolean a() {
        return false;
    }

    // Whether an ad is loading.
    public boolean b() {
        return false;
    }

    // Shows the loaded ad.
    public void c() {
    }
}
