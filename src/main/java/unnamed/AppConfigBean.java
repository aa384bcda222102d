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
}
