// Stand-in for the DU ad SDK's AdError (not served here).
package com.duapps.ad;

public class AdError {

    public static final AdError NETWORK_ERROR = new AdError(1000, "network error");
    public static final AdError NO_FILL = new AdError(1001, "no fill");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
