/*
 * Reads the app's private preference file "apmc_prefs"; the chosen language code is stored under
 * "selected_language" and reads as "en" while nothing is saved.
 */
package app.apmc.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    public SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("apmc_prefs", Context.MODE_PRIVATE);
    }

    /**
     * "en", "hi" or "gu"; English until one is chosen.
     */
    public String getLanguage() {
        return preferences.getString("selected_language", "en");
    }
}
