package unnamed;

/** Hears how a dialog was left: the action code says which button closed it. */
public interface DialogCloseListener {
    void onAction(int result);
}
