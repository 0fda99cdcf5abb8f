/*
 * Small static helpers for screens: toasts, opening a URL in another app, a connectivity check, a
 * debug log for screen tracking, the saved language, and plain-text request bodies.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.apmc.core.util.PrefManager;

import com.bumptech.glide.request.RequestOptions;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppHelper {
    public static RequestOptions requestOptions;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String url) {
        try {
            // When no app can view the URL, the exception is caught and only its stack trace is
            // printed, so the caller sees nothing happen.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void initTracking(Activity activity, String screenId) {
        Log.d("Tracker", screenId);
    }

    /**
     * The saved language, which the API takes as "language".
     */
    public static String getLanguage(PrefManager prefManager) {
        return prefManager.getLanguage();
    }

    public static RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
