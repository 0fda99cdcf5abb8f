/*
 * Checks ApiCaller's outcomes. A successful call must reach onSuccess with the body while an
 * optional progress dialog shows and then closes. An HTTP error or a dead server must reach
 * onError, and no request may be sent when the device has no network.
 */
package com.torvozo.apmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.network.ApiCaller;
import app.network.ApiResponseListener;
import app.network.ApiService;

import app.service.ServiceHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

public class ApiCallerTest extends AppTest {
    /**
     * Records the latest answer in each field; the tests poll these fields on the main thread
     * through waitFor.
     */
    static class Answer implements ApiResponseListener {
        String success;
        String error;

        @Override
        public void onSuccess(String response) {
            success = response;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }

    @Test
    public void apiCallerGetsTheServersAnswerWhileAProgressDialogShows() throws Exception {
        // Makes sure the shared stub server runs before the request goes out.
        server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answer answer = new Answer();
        // Passing true asks for the progress dialog, which must be the latest dialog right after
        // execute.
        new ApiCaller().execute(activity, true, ServiceHelper.service().getJansi("gu"), answer);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        waitFor(() -> answer.success != null);
        // The dialog must be dismissed once the answer is in.
        assertFalse(progress.isShowing());
        // The stub's answer for "gu" must list this Jansi_Name first.
        assertEquals("ઘઉં", new JSONObject(answer.success).getJSONArray("jansi_list").getJSONObject(0).getString("Jansi_Name"));
    }

    @Test
    public void anErrorStatusOrAnUnreachableServerReachesOnError() throws Exception {
        MockWebServer failing = new MockWebServer();
        failing.enqueue(new MockResponse().setResponseCode(500).setBody("Server error"));
        failing.start();
        // This test gets a Retrofit of its own, pointed at a server that answers 500, so the app's
        // shared service is left alone.
        ApiService service = new Retrofit.Builder().baseUrl(failing.url("/")).build().create(ApiService.class);
        Context context = RuntimeEnvironment.getApplication();

        Answer status = new Answer();
        new ApiCaller().execute(context, false, service.getVersion(), status);
        waitFor(() -> status.error != null);
        // onError receives the text of the error response's body.
        assertEquals("Server error", status.error);

        // Once shut down, the server refuses connections, so the second call fails without an
        // answer, and its progress dialog must still close.
        failing.shutdown();
        Answer down = new Answer();
        new ApiCaller().execute(Robolectric.buildActivity(Activity.class).setup().get(), true, service.getVersion(), down);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> down.error != null);
        assertNull(down.success);
        assertFalse(progress.isShowing());
    }

    @Test
    public void withoutANetworkNothingIsSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Removes the active network so that the call must be refused.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Counting requests before and after shows whether any request reached the stub.
        int sent = server().server.getRequestCount();
        Answer answer = new Answer();
        new ApiCaller().execute(context, false, ServiceHelper.service().getVersion(), answer);
        // The sleep gives a background request time to arrive, and idling the looper runs the
        // posted toast.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.server.getRequestCount());
        assertNull(answer.success);
    }
}
