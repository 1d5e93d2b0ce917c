/*
 * Describes one failed send: an error code, an optional cause and the text that was to be sent.
 * The manager builds it with ERROR_NO_CONNECT and no cause.
 */
package com.welmenia.websocket.response;

/**
 * 发送数据失败的信息
 */
public class ErrorResponse {

    /**
     * 未连接时发送
     */
    public static final int ERROR_NO_CONNECT = 1;

    private int errorCode;
    private Throwable cause;
    private String requestData;

    public ErrorResponse(int errorCode, Throwable cause, String requestData) {
        this.errorCode = errorCode;
        this.cause = cause;
        this.requestData = requestData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Throwable getCause() {
        return cause;
    }

    public String getRequestData() {
        return requestData;
    }

    /**
     * 处理完后释放持有的数据
     */
    public void release() {
        // After this the getters return 0 and null.
        errorCode = 0;
        cause = null;
        requestData = null;
    }
}
