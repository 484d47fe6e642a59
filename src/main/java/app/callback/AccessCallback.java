package app.callback;

/**
 * Listener for the result of an internet access check.
 */
public interface AccessCallback {
    /**
     * Takes a boxed Boolean, so an implementation must handle null before unboxing it.
     */
    void onNetworkChanged(Boolean isConnected);
}
