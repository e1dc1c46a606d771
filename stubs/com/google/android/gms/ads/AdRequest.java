/*
 * The real builder also takes keywords and targeting.
 */
package com.google.android.gms.ads;

/** Stand-in for the ads service's request (ads are not rebuilt here). */
public class AdRequest {

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
