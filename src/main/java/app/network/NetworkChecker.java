/*
 * Decides whether the device can reach the internet, in two stages. isNetworkAvailable asks
 * ConnectivityManager whether an active cellular, Wi-Fi or Ethernet link exists. NetworkAccessTask
 * is given a flag saying whether such a link exists, and only when it is true does it call
 * probeInternet off the main thread; probeInternet sends one HTTP request and treats a 200 reply
 * as working access. State is shared through static fields: checking marks a running task,
 * cachedAccess holds the last reported result, and retryCount caps how many requests are ever
 * sent.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import app.callback.AccessCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkChecker {
    /**
     * True from a task's onPreExecute to its onPostExecute; AsyncTask runs both on the main
     * thread.
     */
    public static boolean checking;
    /**
     * Last result handed to a listener. Null means unknown, and a true value makes probeInternet
     * return at once without sending a request.
     */
    public static Boolean cachedAccess;
    /**
     * Number of HTTP probes started. The shown code only increments it, so once it reaches 4,
     * probeInternet stops sending requests.
     */
    public static int retryCount = 0;

    /**
     * One-shot background check whose result is passed to the listener on the main thread.
     */
    public static class NetworkAccessTask extends AsyncTask<Void, Void, Boolean> {
        protected Boolean accessResult = false;
        private AccessCallback listener;
        protected Boolean hasAccess = false;

        public NetworkAccessTask(Context context, Boolean isInternetConnection, AccessCallback listener) {
            Log.e("NetworkChangeReceiver", "checkNetworkAccess() ");
            this.hasAccess = isInternetConnection;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            checking = true;
            Log.e("NetworkChangeReceiver", "onPreExecute() isInternetConnection: " + this.hasAccess);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Log.e("NetworkChangeReceiver", "doInBackground()");
            // Without a link no request is sent, and cachedAccess is cleared so a later probe
            // cannot short-circuit on a stale true.
            if (hasAccess) {
                try {
                    accessResult = probeInternet();

                } catch (IOException e) {
                    // A timeout or connection failure counts as no access instead of failing the
                    // task.
                    e.printStackTrace();
                    accessResult = false;
                }
            } else {
                cachedAccess = null;
                accessResult = false;
            }
            Log.e("NetworkChangeReceiver", "doInBackground() isDataAccess: " + accessResult);
            return accessResult;
        }

        @Override
        protected void onPostExecute(Boolean isDataAccess_) {
            Log.e("NetworkChangeReceiver", "onPostExecute()");
            super.onPostExecute(isDataAccess_);
            checking = false;
            // cachedAccess is updated only when a listener exists. accessResult holds the same
            // value the background step returned.
            if (listener != null) {
                cachedAccess = accessResult;
                listener.onNetworkChanged(cachedAccess);
            }
        }
    }

    public static Boolean probeInternet() throws IOException {
        // A known true result is reused; a cached false or null still leads to a fresh request.
        if (cachedAccess != null && cachedAccess) {
            return cachedAccess;
        }
        int maxTries = 3;
        // maxTries + 1 allows four requests in total: retryCount goes 0→1, 1→2, 2→3 and 3→4, and
        // on the fifth call the test 4 < 4 fails.
        if (retryCount < (maxTries + 1)) {
            retryCount++;
            Log.e("NetworkChangeReceiver: ", " hasNetworkAccessibility()");
            URL url = new URL("http://www.google.com");
            HttpURLConnection urlconn = (HttpURLConnection) url.openConnection();
            urlconn.setRequestProperty("User-Agent", "Test");
            // "Connection: close" asks the server not to keep the socket open after this single
            // request.
            urlconn.setRequestProperty("Connection", "close");
            // Connecting and reading the response are each limited to 1.5 seconds.
            urlconn.setConnectTimeout(1500);
            urlconn.setReadTimeout(1500);
            try {
                urlconn.connect();
                Log.e("NetworkChangeReceiver", urlconn.getResponseCode() + " Status Code");
                // Only 200 OK counts as access; any other status yields false.
                if (urlconn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return true;
                } else
                    return false;
            } finally {
                // disconnect runs on both the true and false paths, and also when connect or
                // getResponseCode throws.
                urlconn.disconnect();
            }
        }
        // Retries used up: fall back to the last known result
        return cachedAccess;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context skips every check and returns false.
        if (context != null) {

            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                // From Android 10 onward the active network's capabilities are inspected; older
                // versions use the NetworkInfo API instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
                    // Only these three transports count. An active network with none of them, or
                    // with no capabilities, falls through to false.
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return true;
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true;
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            return true;
                        }

                    }
                } else {
                    // Any exception from the older API is logged and treated as no network.
                    try {
                        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            Log.e("NetworkChangeReceiver", "Network is available : " + true);
                            return true;
                        }
                    } catch (Exception e) {
                        Log.e("NetworkChangeReceiver", "" + e.getMessage());
                    }
                }
            }
            Log.e("NetworkChangeReceiver", "Network is available : FALSE ");
        }
        return false;
    }
}
