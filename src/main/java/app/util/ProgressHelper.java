/*
 * Holds a dialog and a weak reference to its activity, which it does not keep alive.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public class ProgressHelper {
    public WeakReference<Activity> activityRef;
    public Dialog dialog;
}
