// Stand-in for the ads service's listener: Google's ads library is not served here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
