/*
 * Drives the app from standard input: start() repeats act, settle and print, once for each line.
 * stack mirrors the activity back stack, and its top entry is the screen that commands act on.
 * settle updates stack as the app starts and finishes activities. startedForResult links an
 * activity started for a result to its request, so the result reaches the activity below it when
 * it finishes. Commands work on a showing dialog before the activity window, and each toast is
 * printed once.
 */
package com.torvozo.apmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.apmc.activities.SplashActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubApiServer;

/**
 * The app's start on this machine (start.sh): the stub API server from stubs/ on a free local
 * port, then the app from its launcher with Robolectric as the host. Each screen is printed, and
 * lines from standard input act on it:
 *   tap TEXT | type HINT=VALUE | select TEXT | date dd-MM-yyyy | scroll | back | push TYPE TITLE|BODY | quit
 * Surefire's name patterns leave this class out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * The bottom entry is the launcher activity; the run ends when this list empties.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Keyed by the started activity and holding its request intent; an entry is removed when that
     * activity finishes.
     */
    private final Map<Activity, Intent> startedForResult = new HashMap<>();
    /**
     * print compares toasts by identity, so the same toast is not printed again on every screen.
     */
    private Toast lastToast;

    @Test
    public void start() throws Exception {
        // The stubs directory is resolved against the working directory.
        StubApiServer server = new StubApiServer(new File("stubs"));
        System.out.println("Stub API server at " + server.start());
        try {
            stack.add(Robolectric.buildActivity(SplashActivity.class).setup());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            // The empty first line makes the first pass only settle and print the splash. The loop
            // ends at end of input, on "quit", or once every activity has finished.
            for (String line = ""; line != null && !line.trim().equals("quit") && !stack.isEmpty(); line = in.readLine()) {
                if (!line.trim().isEmpty()) act(line.trim());
                settle();
                if (!stack.isEmpty()) print();
                System.out.print("> ");
                System.out.flush();
            }
        } finally {
            // The server stops even when a command throws.
            server.stop();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so it counts only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void act(String line) throws Exception {
        String command = line.split(" ", 2)[0];
        // The argument is everything after the first space, trimmed, so "back" alone gives an
        // empty argument.
        String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        View view;
        switch (command) {
            case "tap":
                // As on a device, the touch reaches the nearest clickable view from the label up.
                for (view = find(root(), arg, View.class); view != null && !view.isClickable() && view.getParent() instanceof View; ) {
                    view = (View) view.getParent();
                }
                // When no label matches, the tap does nothing.
                if (view != null) view.performClick();
                break;
            case "type":
                EditText field = find(root(), arg.split("=", 2)[0].trim(), EditText.class);
                if (field != null) {
                    // The text splits at the first "=", so "type Note=a=b" puts "a=b" into the
                    // field whose hint is Note.
                    field.setText(arg.split("=", 2)[1].trim());
                    field.setError(null); // a keyboard's input clears the error
                }
                break;
            case "select":
                AbsSpinner spinner = find(root(), null, AbsSpinner.class);
                for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
                    // Matching ignores case and uses each item's string form, and the selection is
                    // set without animation. With several matches, the last one stays selected.
                    if (String.valueOf(spinner.getItemAtPosition(i)).equalsIgnoreCase(arg)) spinner.setSelection(i, false);
                }
                break;
            case "date":
                if (dialog() instanceof DatePickerDialog) {
                    String[] date = arg.split("-");
                    DatePickerDialog picker = (DatePickerDialog) dialog();
                    // The month counts from 0 here, so an input month of 3 is passed as 2. The
                    // positive button then runs the dialog's date listener, as OK would.
                    picker.updateDate(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));
                    picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
                }
                break;
            case "scroll":
                RecyclerView list = find(root(), null, RecyclerView.class);
                // Jumps to the last adapter item, as a user scrolling to the end would.
                if (list != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                break;
            case "back":
                if (dialog() != null) dialog().onBackPressed();
                else ((ComponentActivity) top()).getOnBackPressedDispatcher().onBackPressed();
                break;
            case "push":
                Bundle data = new Bundle();
                data.putString("type", arg.split(" ", 2)[0]);
                // Example: "push news Rain|Markets closed" gives type news, title Rain and body
                // Markets closed. Without a space the title is empty, and without "|" the body is
                // empty.
                data.putString("title", arg.contains(" ") ? arg.substring(arg.indexOf(' ') + 1).split("\\|", 2)[0] : "");
                data.putString("body", arg.contains("|") ? arg.substring(arg.indexOf('|') + 1) : "");
                Notification notification = AppTest.push(data);
                System.out.println("[notification: " + notification.extras.get(Notification.EXTRA_TITLE) + " | "
                        + notification.extras.get(Notification.EXTRA_TEXT) + "] tapped");
                // Sending the content intent starts its target as a tap would; settle then builds
                // that activity or delivers the intent as a new intent.
                notification.contentIntent.send();
                break;
            default:
                System.out.println("tap TEXT | type HINT=VALUE | select TEXT | date dd-MM-yyyy | scroll | back | push TYPE TITLE|BODY | quit");
        }
    }

    /** The topmost shown view of the type whose text or hint is the given text (any, when null). */
    private <T extends View> T find(View view, String text, Class<T> type) {
        // Hidden views and all their children are skipped.
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            // Children are searched last to first, because later children draw over earlier ones,
            // and before the parent itself, so the topmost and innermost match wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) return found;
            }
        }
        if (!type.isInstance(view)) return null;
        if (text == null) return type.cast(view);
        // Fields match by hint, other text views by text, and any other view by content
        // description, all ignoring case.
        CharSequence label = view instanceof EditText ? ((EditText) view).getHint()
                : view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        return label != null && label.toString().equalsIgnoreCase(text) ? type.cast(view) : null;
    }

    /** Lets answers from the server arrive, and follows the activities that the app starts and ends. */
    private void settle() throws Exception {
        // Each of the 8 rounds advances the main looper 250 ms, 2 s in all, which covers the
        // splash's 1500 ms delay. Each round also sleeps 25 ms of real time so that OkHttp threads
        // can post their answers.
        for (int round = 0; round < 8; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
            if (!stack.isEmpty()) AppTest.drawFrame(top());
            // Every activity started since the last round is opened, in order.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                open(next);
            }
            // Walking from the top down keeps the indexes of unvisited entries valid while
            // finished entries are removed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) continue;
                stack.remove(i).pause().stop().destroy();
                Intent request = startedForResult.remove(activity);
                // The result goes to the activity just below; a finished bottom activity has no
                // activity to receive it.
                if (request != null && i > 0) {
                    ShadowActivity finished = shadowOf(activity);
                    shadowOf(stack.get(i - 1).get()).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
                }
            }
        }
    }

    private void open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // Implicit intents, such as the view intent from openUrl, and activities of other packages
        // are only reported, not run.
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("[opens outside the app: " + intent + "]");
            return;
        }
        // The request is read from the starter's shadow, taken to be the current top, before the
        // new activity is built.
        ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
        // As the system does, a singleTop target that is already on top gets the intent through
        // onNewIntent instead of a second instance being built.
        if (!stack.isEmpty() && top().getClass().getName().equals(component.getClassName())
                && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            stack.get(stack.size() - 1).newIntent(intent);
            return;
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
        if (forResult != null) startedForResult.put(controller.get(), forResult.intent);
        stack.add(controller);
    }

    private void print() {
        System.out.println("==== " + top().getClass().getSimpleName());
        dump(top().getWindow().getDecorView(), "");
        if (dialog() != null) {
            System.out.println("---- dialog");
            dump(dialog().getWindow().getDecorView(), "");
        }
        // A toast is printed once, the first time it becomes the latest.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("[toast: " + ShadowToast.getTextOfLatestToast() + "]");
        }
    }

    private void dump(View view, String indent) {
        // GONE views and their subtrees are left out, while text that is merely not shown is
        // printed and marked hidden.
        if (view.getVisibility() == View.GONE) return;
        // "* " marks a selected view, such as the current drawer item; a view that is enabled and
        // not selected gets no mark.
        String mark = view.isSelected() ? "* " : view.isEnabled() ? "" : "(disabled) ";
        if (view instanceof EditText) {
            System.out.println(indent + mark + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]"
                    + (((EditText) view).getError() != null ? "  ! " + ((EditText) view).getError() : ""));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + mark + ((TextView) view).getText() + (view.isShown() ? "" : "   (hidden)"));
        } else if (view instanceof ProgressBar && view.isShown()) {
            System.out.println(indent + "(loading)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Rows of a RecyclerView are indented one step.
                dump(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
