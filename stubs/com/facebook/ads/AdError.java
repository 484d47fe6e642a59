// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds at once and its views show the word "Ad".
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
