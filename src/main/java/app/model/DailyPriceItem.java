package app.model;

import d.d.a.b.b.l.p;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyPriceItem {
    
    public String arrival = "";
    public String lowRate = "";
    public String highRate = "";
    public String jansiName = "";
    
    public static DailyPriceItem fromJson(JSONObject jsonObject) {
        DailyPriceItem item = new DailyPriceItem();
        
        try {
            if (jsonObject.has("date") && p.d(jsonObject.getString("date"))) {
                jsonObject.getString("date");
            }
            
            if (jsonObject.has("jansi_name") && p.d(jsonObject.getString("jansi_name"))) {
                item.jansiName = jsonObject.getString("jansi_name");
            }
            
            if (jsonObject.has("arrival") && p.d(jsonObject.getString("arrival"))) {
                item.arrival = jsonObject.getString("arrival");
            }
            
            if (jsonObject.has("lowrate") && p.d(jsonObject.getString("lowrate"))) {
                item.lowRate = jsonObject.getString("lowrate");
            }
            
            if (jsonObject.has("highrate") && p.d(jsonObject.getString("highrate"))) {
                item.highRate = jsonObject.getString("highrate");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return item;
    }
}
