// Stand-in for the Google Mobile Ads request, an ad service that isn't rebuilt here. It carries
// nothing: no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
