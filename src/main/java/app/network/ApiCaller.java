/*
 * Runs one Retrofit call and hands its result to an ApiResponseListener as plain text. While the
 * call runs, it can optionally cover the screen with a non-cancelable progress dialog. execute
 * first checks the network; without one, only a toast appears and the listener is never called.
 * With a network, the call is enqueued, the dialog is dismissed in both onResponse and onFailure,
 * and the body or error text is passed on. Each execute replaces the shared progressHelper field,
 * which the callbacks read when they run.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.torvozo.apmc.R;

import app.util.AppHelper;
import app.util.ProgressHelper;

import app.service.ServiceHelper;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCaller {
    public String tag = "api";
    public ProgressHelper progressHelper;

    /**
     * When showProgress is true, context must be an Activity, because it is cast to one here and
     * in both callbacks.
     */
    public void execute(final Context context, final boolean showProgress,
                        Call<ResponseBody> call, final ApiResponseListener listener) {

        progressHelper = new ProgressHelper();

        if (AppHelper.isNetworkAvailable(context)) {

            if (showProgress) {
                ProgressHelper helper = progressHelper;
                helper.activityRef = new WeakReference<>((Activity) context);
                // The dialog is shown only while the activity is alive; showing a window for a
                // finishing activity can throw, and the try block catches that too.
                if (helper.activityRef.get() != null && !helper.activityRef.get().isFinishing()) {
                    try {
                        if (helper.dialog == null) {
                            helper.dialog = new Dialog(context);
                            helper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            helper.dialog.setContentView(R.layout.custom_progressbar_colored);
                            if (helper.dialog.getWindow() != null) {
                                helper.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                        } else if (helper.dialog.isShowing()) {
                            helper.dialog.dismiss();
                        }
                        // Non-cancelable, so the back key can't hide the progress before the call
                        // returns.
                        helper.dialog.setCancelable(false);
                        if (!((Activity) context).isFinishing()) {
                            helper.dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // On Android, Retrofit runs these callbacks on the main thread, so the dialog
            // dismissal and the listener calls happen on the UI thread.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (showProgress){
                        ProgressHelper helper = progressHelper;
                        helper.activityRef = new WeakReference<>((Activity) context);
                        if (helper.activityRef.get() != null && !helper.activityRef.get().isFinishing()) {
                            if (helper.dialog != null && helper.dialog.isShowing()) {
                                helper.dialog.dismiss();
                            }
                        }
                    }

                    if (response.isSuccessful()) {
                        try {
                            // Reads the whole body into memory. Any exception thrown by the
                            // listener's onSuccess is also caught below and only printed.
                            String rawBody = new String(response.body().bytes());
                            listener.onSuccess(rawBody);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A non-2xx reply goes to onError with its error body text, and only
                            // when ServiceHelper.isValid accepts it; otherwise the listener hears
                            // nothing.
                            String rawBody = new String(response.errorBody().bytes());
                            if (ServiceHelper.isValid(rawBody)) {
                                listener.onError(rawBody);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (showProgress && !((Activity) context).isFinishing()
                            && progressHelper.dialog != null && progressHelper.dialog.isShowing()) {
                        progressHelper.dialog.dismiss();
                    }
                    // A failure whose throwable message is not accepted reaches no listener method
                    // at all.
                    if (ServiceHelper.isValid(t.getMessage())) {
                        listener.onError(t.getMessage());
                    }
                }
            });
        } else {
            AppHelper.showToast(context, "No Internet Connection");
        }
    }
}
