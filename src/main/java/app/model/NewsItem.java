/*
 * Maps one news JSON object onto a NewsItem, copying each key that is present and passes
 * ServiceHelper.isValid. The created time is parsed from the server's 12-hour pattern and
 * reformatted for display. If that fails, the raw text is kept.
 */
package app.model;

import app.service.ServiceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItem {
    
    public String title = "";
    public String description = "";
    public String imageUrl = "";
    public String thumbnailUrl = "";
    /**
     * Width and height are kept as text and default to "0" rather than empty, so a missing size
     * reads as zero.
     */
    public String width = "0";
    public String height = "0";
    public String createdDate = "";
    
    public static NewsItem fromJson(JSONObject jsonObject) {
        NewsItem newsItem = new NewsItem();
        
        // A JSONException in this block stops at the key that failed, and the item is returned
        // with the fields read so far.
        try {
            if (jsonObject.has("news_title") && ServiceHelper.isValid(jsonObject.getString("news_title"))) {
                newsItem.title = jsonObject.getString("news_title");
            }
            
            if (jsonObject.has("news_description") && ServiceHelper.isValid(jsonObject.getString("news_description"))) {
                newsItem.description = jsonObject.getString("news_description");
            }
            
            if (jsonObject.has("news_image") && ServiceHelper.isValid(jsonObject.getString("news_image"))) {
                newsItem.imageUrl = jsonObject.getString("news_image");
            }
            
            if (jsonObject.has("news_thumbnail") && ServiceHelper.isValid(jsonObject.getString("news_thumbnail"))) {
                newsItem.thumbnailUrl = jsonObject.getString("news_thumbnail");
            }
            
            if (jsonObject.has("width") && ServiceHelper.isValid(jsonObject.getString("width"))) {
                newsItem.width = jsonObject.getString("width");
            }
            
            if (jsonObject.has("height") && ServiceHelper.isValid(jsonObject.getString("height"))) {
                newsItem.height = jsonObject.getString("height");
            }
            
            if (jsonObject.has("created") && ServiceHelper.isValid(jsonObject.getString("created"))) {
                String createdString = jsonObject.getString("created");
                Calendar cal = Calendar.getInstance();
                try {
                    // The pattern is day-month-year with a 12-hour clock and an AM/PM marker, for
                    // example "05-03-2021 02:30:00 PM". Locale.US keeps the marker parsing
                    // independent of the device language.
                    cal.setTime(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.US).parse(createdString));
                } catch (Exception e) {
                    e.printStackTrace();
                    cal = null;
                }
                // Falls back to the raw server value when it can't be read as a date
                try {
                    // A failed parse leaves cal null, so dateText is empty and the else branch
                    // stores the raw created string. Otherwise formatDate gets the display
                    // pattern, which drops the seconds.
                    String dateText = cal == null ? "" : ServiceHelper.formatDate(cal, "dd-MM-yyyy, hh:mm a");
                    if (ServiceHelper.isValid(dateText)) {
                        newsItem.createdDate = dateText;
                    } else {
                        newsItem.createdDate = jsonObject.getString("created");
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        
        return newsItem;
    }
}
