// Stand-in for RxEasyHttp's ApiException: a failed request with its HTTP or network code.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    // Codes for failures that have no HTTP status (RequestClient shows 1009 as "network unreachable").
    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1009;
    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
