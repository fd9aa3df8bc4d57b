// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError {
    /** The SDK's code for a request that the server answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
