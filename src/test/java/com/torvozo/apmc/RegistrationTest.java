/*
 * Robolectric tests of farmer registration: the form fragment inside FormRegisterActivity, its
 * field checks, and OtpActivity, which confirms the mobile number and shows the issued token. On
 * the usual path, submit asks the server to verify the number and receives a code, and the form
 * starts OtpActivity for a result. Entering that code registers the farmer and shows a success
 * dialog; its back button returns RESULT_OK, which makes the form activity finish as well. Tests
 * that need the server to fail or refuse swap ServiceHelper.apiService and put it back in finally.
 */
package com.torvozo.apmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torvozo.apmc.activities.FormRegisterActivity;
import com.torvozo.apmc.activities.OtpActivity;
import com.torvozo.apmc.fragments.FormRegisterFragment;

import app.network.ApiService;
import app.util.AppHelper;

import app.service.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

public class RegistrationTest extends AppTest {

    /**
     * The form sits directly in android.R.id.content and is usable only once its commodity list
     * has loaded, seven entries in the served data.
     */
    private FormRegisterFragment openForm() throws Exception {
        FormRegisterActivity activity = open(FormRegisterActivity.class, null);
        FormRegisterFragment form = (FormRegisterFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> form.jansiList.size() == 7);
        return form;
    }

    /**
     * Only the four fields the tests vary are parameters; taluka, district and agent always get
     * valid text.
     */
    private void fill(FormRegisterFragment form, String name, String mobile, String aadhar, String village) {
        form.mETFarmerName.setText(name);
        form.mETMobileNo.setText(mobile);
        form.mETAadharNo.setText(aadhar);
        form.mETVillageName.setText(village);
        form.mETTalukaName.setText("Lodhika");
        form.mETDistrictName.setText("Rajkot");
        form.mETAgentName.setText("Patel Traders");
    }

    /**
     * Waits for a toast, which both the success and the refusal tests expect after submit, then
     * returns the intent started for a result, or null if none was started.
     */
    private ShadowActivity.IntentForResult submit(FormRegisterFragment form) throws Exception {
        tap(form.getView().findViewById(R.id.mBtnSubmit));
        Thread.sleep(100);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return shadowOf(form.getActivity()).getNextStartedActivityForResult();
    }

    /**
     * Choosing spinner index 2 must send Jansi_ID 3 to the OTP screen. In its drop-down, the
     * selected row must be drawn in colorPrimary and the other rows in primaryTextColor.
     */
    @Test
    public void aNewFarmerRegistersWithTheCodeAndGetsAToken() throws Exception {
        FormRegisterFragment form = openForm();
        assertEquals("Wheat", form.mSpinnerJansi.getSelectedItem());
        form.mSpinnerJansi.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        int highlighted = ((TextView) form.spinnerAdapter.getDropDownView(2, null, form.mSpinnerJansi)).getCurrentTextColor();
        assertEquals(form.getResources().getColor(R.color.colorPrimary), highlighted);
        assertEquals(form.getResources().getColor(R.color.primaryTextColor),
                ((TextView) form.spinnerAdapter.getDropDownView(0, null, form.mSpinnerJansi)).getCurrentTextColor());
        // An empty Aadhar number is accepted; the invalid-field test shows that it is checked only
        // when given.
        fill(form, "Ramesh Patel", "9876500001", "", "Kothariya");
        ShadowActivity.IntentForResult started = submit(form);
        assertEquals(OtpActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("3", started.intent.getStringExtra("Jansi_ID"));

        // The OTP screen is opened with the exact intent the form started, so it gets the mobile
        // number and the code. The verify button stays disabled until the full code, held in
        // otp.otp, is entered.
        OtpActivity otp = open(OtpActivity.class, started.intent);
        assertEquals("We have sent you the code on 9876500001", otp.mTxtOtpTitle.getText().toString());
        assertFalse(otp.mBtnVerify.isEnabled());
        otp.mOtpView.setText(otp.otp);
        assertTrue(otp.mBtnVerify.isEnabled());

        // The waitFor covers both the success dialog and its token view, since neither exists
        // right after the tap.
        tap(otp.mBtnVerify);
        waitFor(() -> otp.successDialog != null && otp.successDialog.mTxtTokenNo != null);
        assertTrue(otp.successDialog.mTxtTokenNo.getText().toString().matches("\\d+"));
        tap(otp.successDialog.mBtnBack);
        assertTrue(otp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        // receiveResult delivers RESULT_OK to the form activity as if the OTP screen had returned,
        // and the form must then finish.
        shadowOf(form.getActivity()).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(form.getActivity().isFinishing());
    }

    @Test
    public void invalidFieldsAreRefusedBeforeAnyRequest() throws Exception {
        FormRegisterFragment form = openForm();
        int sent = server.server.getRequestCount();
        // Each case breaks one field and names the view that must take the error and focus, and
        // the expected error text. The 9-digit mobile number and the 11-digit Aadhar number are
        // refused.
        Object[][] cases = {
                {"", "9876500002", "", "Kothariya", form.mETFarmerName, text(R.string.err_enter_farmer_name)},
                {"Ramesh", "987650000", "", "Kothariya", form.mETMobileNo, text(R.string.err_enter_mob_no)},
                {"Ramesh", "9876500002", "12345678901", "Kothariya", form.mETAadharNo, ""},
                {"Ramesh", "9876500002", "123456789012", "", form.mETVillageName, text(R.string.err_enter_village_name)},
        };
        for (Object[] fields : cases) {
            fill(form, (String) fields[0], (String) fields[1], (String) fields[2], (String) fields[3]);
            EditText refused = (EditText) fields[4];
            // Clearing the error first means that each assertion sees only this tap's error.
            // Because String.valueOf turns a null error into "null", the empty text expected in
            // the Aadhar case means an empty error was set.
            refused.setError(null);
            tap(form.getView().findViewById(R.id.mBtnSubmit));
            assertEquals(fields[5], String.valueOf(refused.getError()));
            assertTrue(refused.isFocused());
        }
        // The sleep and idle give any stray request time to arrive; the count must then be
        // unchanged, and nothing must have been started.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, server.server.getRequestCount());
        assertNull(shadowOf(form.getActivity()).getNextStartedActivityForResult());
    }

    @Test
    public void submitWithNoCommodityLoadedIsRefused() throws Exception {
        MockWebServer empty = new MockWebServer();
        // The only queued answer is status false, so the commodity list fails to load and the
        // loading dialog closes. Submit must then be refused for lack of a commodity, and the
        // count must stay at the one list request.
        empty.enqueue(new MockResponse().setBody("{\"status\":false}"));
        empty.start();
        ApiService working = ServiceHelper.apiService;
        ServiceHelper.apiService = new Retrofit.Builder().baseUrl(empty.url("/")).build().create(ApiService.class);
        try {
            FormRegisterActivity activity = open(FormRegisterActivity.class, null);
            FormRegisterFragment form = (FormRegisterFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            fill(form, "Ramesh", "9876500005", "", "Kothariya");
            tap(form.getView().findViewById(R.id.mBtnSubmit));
            assertEquals(text(R.string.err_select_jansi), ShadowToast.getTextOfLatestToast());
            assertEquals(1, empty.getRequestCount());
        } finally {
            ServiceHelper.apiService = working;
            empty.shutdown();
        }
    }

    @Test
    public void aRegisteredNumberIsRefusedWithTheServersMessage() throws Exception {
        // The number is first registered straight through the service, so the form's later verify
        // call for it is refused. Submit then starts nothing and shows the server's message.
        Map<String, RequestBody> farmer = new HashMap<>();
        for (String field : new String[]{"Farmer_Name", "Gam", "Taluka", "District", "Commision_Agent"}) {
            farmer.put(field, AppHelper.toTextBody("Someone"));
        }
        farmer.put("Mobile_No", AppHelper.toTextBody("9876500004"));
        farmer.put("Jansi_ID", AppHelper.toTextBody("1"));
        server();
        assertTrue(ServiceHelper.service().register(farmer).execute().body().string().contains("Token_No"));

        FormRegisterFragment form = openForm();
        fill(form, "Ramesh", "9876500004", "", "Kothariya");
        assertNull(submit(form));
        assertEquals("This mobile number is already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeIsRefusedAndResendReplacesTheCode() throws Exception {
        // The OTP screen is opened directly with a known code. A different code must be refused on
        // the device, with no request and no success dialog. Resend must fetch a new four-digit
        // code and replace the stored one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra("Mobile_No", "9876500003").putExtra("Jansi_ID", "1").putExtra("OTP", "1111");
        OtpActivity otp = open(OtpActivity.class, intent);
        int sent = server.server.getRequestCount();
        otp.mOtpView.setText("2222");
        tap(otp.mBtnVerify);
        assertEquals(text(R.string.err_enter_valid_otp), ShadowToast.getTextOfLatestToast());
        assertNull(otp.successDialog);
        assertEquals(sent, server.server.getRequestCount());

        tap(otp.findViewById(R.id.mLinearResend));
        waitFor(() -> !otp.otp.equals("1111"));
        assertTrue(otp.otp.matches("\\d{4}"));
        assertEquals(text(R.string.msg_otp_sent_to_your_mobile), ShadowToast.getTextOfLatestToast());
    }
}
