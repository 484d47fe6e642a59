package resources.listener;

/**
 * Called when the user puts off rating with the rate dialog's Later button.
 */
public interface LaterListener {
    /**
     * Runs after the dialog has been dismissed and reset to its star step.
     */
    void onLater();
}
