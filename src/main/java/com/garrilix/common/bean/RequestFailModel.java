/*
 * Immutable record of one failed request: all three fields are final and set only by the
 * constructor, so a failure is described once and then only read.
 */
package com.garrilix.common.bean;

/** A failed request: whether the server answered, its status and message. */
public class RequestFailModel {
    private final boolean serverError;
    private final int errCode;
    private final String errMsg;

    public RequestFailModel(boolean serverError, int errCode, String errMsg) {
        this.serverError = serverError;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public boolean isServerError() {
        return serverError;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
