/*
 * Keeps the simple class name of the given activity, for example "HomeActivity", and returns it as
 * the id.
 */
package app.util;

import android.app.Activity;

/**
 * Stand-in for an analytics tracker: it only records which screen it was made for.
 */
public class Tracker {
    public final String screen;

    public Tracker(Activity activity) {
        screen = activity.getClass().getSimpleName();
    }

    public String getId() {
        return screen;
    }
}
