/*
 * Callback pair for reporting that a connection was gained or lost.
 */
package app.callback;

public interface ConnectionCallback {
    void onConnected();
    void onDisconnected();
}
