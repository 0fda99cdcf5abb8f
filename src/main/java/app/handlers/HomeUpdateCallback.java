/*
 * Reads the version check reply. When the JSON has status true and a version object, it passes
 * that object to HomeActivity.showUpdateDialog. Anything else ends quietly: malformed JSON, a
 * false or missing status, or a version that isn't an object.
 */
package app.handlers;

import com.torvozo.apmc.activities.HomeActivity;

import app.service.ServiceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiResponseListener;

public class HomeUpdateCallback implements ApiResponseListener {
    public final HomeActivity activity;

    public HomeUpdateCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (ServiceHelper.isValid(response)) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                //status
                if (jsonObject.has("status") && jsonObject.getBoolean("status")) {

                    if (jsonObject.has("version")) {
                        JSONObject version = jsonObject.getJSONObject("version");
                        if (version != null) {
                            HomeActivity.showUpdateDialog(activity,version);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error) {

    }
}
