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

    /** The user's data from the configuration; null until a configuration is loaded. */
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public static class UserData {
        /** True for a user who installed before; new users get the newcomer flows. */
        private boolean old;
        /** The answer challenge's state: 1 not signed up, 2 in the challenge, 3 passed, 4 ended. */
        public int bmCgStatus;

        public boolean isOld() {
            return old;
        }

        public void setOld(boolean old) {
            this.old = old;
        }
    }
}
