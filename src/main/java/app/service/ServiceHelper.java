/*
 * Static helpers shared by screens: checks on strings and EditText fields, date formatting in a
 * fixed locale, and one Retrofit ApiService that is built lazily and handed to every caller
 * through service().
 */
package app.service;

import android.content.Context;
import android.widget.EditText;

import app.network.ApiService;
import app.network.LoggingInterceptor;

import okhttp3.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Retrofit;

/**
 * Shared helpers: text checks, date text and the one ApiService of the app. The API address is
 * read from the system property "apmc.api.url" the first time the service is built.
 */
public class ServiceHelper {
    public static ApiService apiService;

    /**
     * Returns false for null and for text of only whitespace, so "  " is invalid and " a " is
     * valid.
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static String formatDate(Calendar calendar, String pattern) {
        // Locale.US keeps digits and month names in one form whatever language the device uses.
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /**
     * Checks that the trimmed text of the field is min to max characters long. Otherwise the field
     * shows the message, takes the focus, and the check returns false.
     */
    public static boolean checkLength(Context context, EditText field, String message, int min, int max) {
        // Example: "  ab " with min 3 trims to length 2, so the field shows the message and false
        // comes back.
        int length = field.getText().toString().trim().length();
        if (length < min || length > max) {
            field.setError(message);
            field.requestFocus();
            return false;
        }
        return true;
    }

    public static ApiService service() {
        // The service is built on the first call only, so a later change to the system property
        // does not reach the cached instance.
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("apmc.api.url", "http://localhost:8080/"))
                    .client(client)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
