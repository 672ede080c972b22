// Stand-in for Google Play services base library: CommonStatusCodes, status codes shared by all APIs.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int INTERNAL_ERROR = 8;
    public static final int INTERRUPTED = 14;
    public static final int TIMEOUT = 15;
    public static final int CANCELED = 16;
    public static final int API_NOT_CONNECTED = 17;

    protected CommonStatusCodes() {
    }

    /**
     * The stub names only seven codes, so a code the library also names, such as NETWORK_ERROR
     * (7), falls to the default "unknown status code: 7" here, while the library returns its name.
     */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case RESOLUTION_REQUIRED:
                return "RESOLUTION_REQUIRED";
            case INTERNAL_ERROR:
                return "INTERNAL_ERROR";
            case INTERRUPTED:
                return "INTERRUPTED";
            case TIMEOUT:
                return "TIMEOUT";
            case CANCELED:
                return "CANCELED";
            case API_NOT_CONNECTED:
                return "API_NOT_CONNECTED";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
