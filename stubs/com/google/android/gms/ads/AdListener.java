// Stand-in for the Mobile Ads SDK's AdListener. No ad is ever shown, so a() is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }
}
