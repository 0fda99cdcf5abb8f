/*
 * Turns one daily price JSON object into a DailyPriceItem. A known key is copied into its field
 * only when the key exists and its value passes ServiceHelper.isValid. Otherwise the field keeps
 * its empty-string default.
 */
package app.model;

import app.service.ServiceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyPriceItem {
    
    /**
     * These fields stay as empty strings when their keys are missing or rejected, so callers
     * always get text from fromJson.
     */
    public String arrival = "";
    public String lowRate = "";
    public String highRate = "";
    public String jansiName = "";
    
    public static DailyPriceItem fromJson(JSONObject jsonObject) {
        DailyPriceItem item = new DailyPriceItem();
        
        // A JSONException stops the copying at the key that failed. The item is still returned,
        // with the fields read so far and defaults for the rest.
        try {
            if (jsonObject.has("date") && ServiceHelper.isValid(jsonObject.getString("date"))) {
                jsonObject.getString("date");
            }
            
            if (jsonObject.has("jansi_name") && ServiceHelper.isValid(jsonObject.getString("jansi_name"))) {
                item.jansiName = jsonObject.getString("jansi_name");
            }
            
            if (jsonObject.has("arrival") && ServiceHelper.isValid(jsonObject.getString("arrival"))) {
                item.arrival = jsonObject.getString("arrival");
            }
            
            if (jsonObject.has("lowrate") && ServiceHelper.isValid(jsonObject.getString("lowrate"))) {
                item.lowRate = jsonObject.getString("lowrate");
            }
            
            if (jsonObject.has("highrate") && ServiceHelper.isValid(jsonObject.getString("highrate"))) {
                item.highRate = jsonObject.getString("highrate");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return item;
    }
}
