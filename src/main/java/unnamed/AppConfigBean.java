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

    /** The user's figures shown before sign-in (the new-user money). */
    private UserData userData = new UserData();
    /** The addresses of the user agreement and the privacy policy; empty for the built-in pages. */
    private String protocol_url = "";
    private String conceal_url = "";
    /** The user is an RTA target, has made the RTA withdraw, and the Alipay switch of it. */
    private boolean is_rta_target;
    public boolean rta_is_tx;
    private boolean zfb_rta_switch;
    /** The Alipay sign-in is still offered. */
    public boolean is_show_zfb_sign_in = true;
    /** Seconds before the nine-grid lottery draws by itself; 0 draws only on a tap. */
    private int auto_jump_time;

    /** The guides still to show, by number ("2" the idiom answer's, "3" the withdraw task's). */
    private String is_guide = "";

    public String getIs_guide() {
        return is_guide;
    }

    /** The home screen's tabs (id, title, key) as the server lists them; empty until they are set. */
    private java.util.List<com.garrilix.common.bean.walk.TabBean> tab_list = new java.util.ArrayList<>();
    public java.util.List<com.garrilix.common.bean.walk.TabBean> getTab_list() {
        return tab_list;
    }

    public void setTab_list(java.util.List<com.garrilix.common.bean.walk.TabBean> tab_list) {
        this.tab_list = tab_list;
    }

    /** 1 shows the shop's block (with the gold) on the "mine" user card. */
    private int shop_switch;
    public int getShop_switch() {
        return shop_switch;
    }

    public void setShop_switch(int shop_switch) {
        this.shop_switch = shop_switch;
    }

    /** 1 keeps the video page's reward bubble off. */
    private int red_switch;

    public int getRedSwitch() {
        return red_switch;
    }

    public void setRedSwitch(int red_switch) {
        this.red_switch = red_switch;
    }

    /** Whether dialogs show an ad at their bottom. */
    private boolean dialog_bottom_ad_switch;


    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public void setAuto_jump_time(int auto_jump_time) {
        this.auto_jump_time = auto_jump_time;
    }

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    public void setDialog_bottom_ad_switch(boolean dialog_bottom_ad_switch) {
        this.dialog_bottom_ad_switch = dialog_bottom_ad_switch;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public void setConceal_url(String conceal_url) {
        this.conceal_url = conceal_url;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public void setZfb_rta_switch(boolean zfb_rta_switch) {
        this.zfb_rta_switch = zfb_rta_switch;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    /** Whether the WeChat sign-in page may be skipped. */
    private boolean jump_wx_login;
    /** The target (one-yuan) withdraw's amount as shown. */
    public String rta_money;

    public boolean isJump_wx_login() {
        return jump_wx_login;
    }

    public void setJump_wx_login(boolean jump_wx_login) {
        this.jump_wx_login = jump_wx_login;
    }

    public static class UserData {
        /** The answer challenge's state: 1 not signed up, 2 in the challenge, 3 passed, 4 ended. */
        public int bmCgStatus;

        public int getBmCgStatus() {
            return bmCgStatus;
        }

        public void setBmCgStatus(int bmCgStatus) {
            this.bmCgStatus = bmCgStatus;
        }

        /** The wallet's money as shown, e.g. "1.25"; whether WeChat is bound. */
        public String money;
        public boolean bind_wx;
        /** The new user's red packet money as shown, e.g. "0.30", and the seconds before its double withdraw goes on by itself. */
        public String nuser_red_money;
        public int nuser_red_double_time;
        /** The new user's money text, e.g. "0.30"; null or "0" shows as "0.00". */
        private String new_money_text;
        /** An old user (signed up before today); new users are counted apart in the statistics. */
        private boolean old;

        public boolean isOld() {
            return old;
        }

        public void setOld(boolean old) {
            this.old = old;
        }

        public String getNew_money_text() {
            return new_money_text;
        }

        public void setNew_money_text(String new_money_text) {
            this.new_money_text = new_money_text;
        }
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
