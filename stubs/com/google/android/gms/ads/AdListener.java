/*
 * Stand-in for the Google Mobile Ads service, which no registry here serves and which is not
 * rebuilt: only the members that MainActivity calls, and no ad is fetched or shown.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
