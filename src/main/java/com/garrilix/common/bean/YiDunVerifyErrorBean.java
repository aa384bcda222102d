package com.garrilix.common.bean;

/** The server's answer to a reported captcha error: the verify state, failures so far and the reported id. */
public class YiDunVerifyErrorBean {
    private int is_verify;
    private int error_count;
    private String biz_id;

    public boolean isVerify() {
        return is_verify == 1;
    }

    public int getError_count() {
        return error_count;
    }

    public String getBiz_id() {
        return biz_id;
    }
}
