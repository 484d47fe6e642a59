/*
 * Turns connectivity broadcasts into connected or disconnected calls on a ConnectionCallback. When
 * the device reports a network, it runs NetworkChecker's access task, passes itself as the
 * AccessCallback and waits for the task with get(); onNetworkChanged forwards the reported result
 * to the listener. When no network is reported, it resets NetworkChecker's cached state and
 * reports a disconnect directly.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.callback.AccessCallback;
import app.callback.ConnectionCallback;
import app.network.NetworkChecker;

import java.util.concurrent.ExecutionException;

public class NetworkChangeReceiver extends BroadcastReceiver implements AccessCallback {
    private ConnectionCallback listener = null;
    public static boolean enabled = true;

    public NetworkChangeReceiver(ConnectionCallback callback) {
        Log.e("NetworkChangeReceiver","NetworkChangeReceiver()");
        listener = callback;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
            try {
                // Broadcasts are ignored while NetworkChecker is already checking, so overlapping
                // checks are not started.
                if (!NetworkChecker.checking) {
                    Log.e("NetworkChangeReceiver","onReceive()");

                    if (NetworkChecker.isNetworkAvailable(context)) {
                        Log.e("NetworkChangeReceiver","Network Available");
                        NetworkChecker.NetworkAccessTask accessTask = new NetworkChecker.NetworkAccessTask(context, true, this);
                        // get() blocks the receiving thread until the task finishes; its return
                        // value is not used here.
                        accessTask.execute().get();
                    } else {
                        // Resets the cached access flag and retry count so the next check starts
                        // fresh.
                        NetworkChecker.cachedAccess = false;
                        NetworkChecker.retryCount = 0;
                        if (listener != null)
                        listener.onDisconnected();
                    }
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onNetworkChanged(Boolean isConnected) {
        if (listener != null) {
            if (isConnected)
                listener.onConnected();
            else
                listener.onDisconnected();
        } else if (listener != null)
            listener.onDisconnected();
    }

}
