// Stand-in for the ads service's native ad view: Google's ads library is not served here.
// The app only declares fields of this type.
package com.google.android.gms.ads;

public class NativeExpressAdView {
}
