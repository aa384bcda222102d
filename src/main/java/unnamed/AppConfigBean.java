package unnamed;

/** The app's configuration as the screens read it. */
public class AppConfigBean {
    /** True once a new configuration is in use; signing out clears it. */
    private boolean newConfig;

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    /** Whether the WeChat sign-in page may be skipped. */
    private boolean jump_wx_login;
    /** Set once the user signed in with Alipay. */
    public boolean is_show_zfb_sign_in;
    /** The user agreement and privacy policy pages; empty for the built-in ones. */
    public String protocol_url;
    public String conceal_url;
    /** The signed-in user's data as the configuration brings it. */
    public UserData userData;

    public boolean isJump_wx_login() {
        return jump_wx_login;
    }

    public void setJump_wx_login(boolean jump_wx_login) {
        this.jump_wx_login = jump_wx_login;
    }

    public static class UserData {
        /** The wallet's money as shown, e.g. "1.25". */
        public String money;
        public boolean bind_wx;
    }

    /** The target (one-yuan) withdraw's amount as shown, and whether it was withdrawn. */
    public String rta_money;
    public boolean rta_is_tx;

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }
}
