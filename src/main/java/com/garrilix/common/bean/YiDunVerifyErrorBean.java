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

    /** True when the user has no captcha tries left today; the text says so. */
    private boolean captcha_verify_out;
    private String captcha_verify_out_text;

    public boolean isCaptchaVerifyOut() {
        return captcha_verify_out;
    }

    public void setCaptchaVerifyOut(boolean out) {
        captcha_verify_out = out;
    }

    public String getCaptchaVerifyOutText() {
        return captcha_verify_out_text;
    }

    public void setCaptchaVerifyOutText(String text) {
        captcha_verify_out_text = text;
    }
}
