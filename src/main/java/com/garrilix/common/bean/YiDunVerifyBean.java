package com.garrilix.common.bean;

/** The server's answer to a captcha check: whether the user is now verified, and the failures so far. */
public class YiDunVerifyBean {
    private int is_verify;
    private int error_count;

    public boolean isResult() {
        return is_verify == 1;
    }

    public void setResult(boolean result) {
        is_verify = result ? 1 : 0;
    }

    public int getError_count() {
        return error_count;
    }
}
