package com.garrilix.common.bean.walk;

/** What the withdraw page keeps of the user: the captcha (YiDun) token that its checks go with. */
public class UserInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
