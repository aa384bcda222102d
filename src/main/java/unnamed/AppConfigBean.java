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

    /** Seconds before the nine-grid lottery draws by itself; 0 draws only on a tap. */
    private int auto_jump_time;

    /** Whether dialogs show an ad at their bottom. */
    private boolean dialog_bottom_ad_switch;

    /** The signed-in user's answer state as the config last gave it. */
    private UserData userData;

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

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /** bmCgStatus: 1 the limited activity is open to sign up for, 2 signed up. */
    public static class UserData {
        private int bmCgStatus;

        public int getBmCgStatus() {
            return bmCgStatus;
        }

        public void setBmCgStatus(int bmCgStatus) {
            this.bmCgStatus = bmCgStatus;
        }
    }
}
