package unnamed;

/** Hears a dialog's confirm button. */
public interface DialogListener {
    void onConfirm();
}
