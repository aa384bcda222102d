package unnamed;

/** The app's configuration as the screens read it. */
public class AppConfigBean {
    /** True once a new configuration is in use; signing out clears it. */
    private boolean newConfig;
    /** Seconds after which the rain's dialogs go on by themselves; 0 or less: they wait. */
    private int auto_jump_time;

    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public void setAuto_jump_time(int auto_jump_time) {
        this.auto_jump_time = auto_jump_time;
    }

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }
}
