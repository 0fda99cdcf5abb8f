/*
 * Base for Robolectric tests that run the app the way AppStart does. One lazily started stub
 * server is kept for the whole JVM. Activities are built through open or startHome and recorded in
 * opened, so that closeActivities can tear them down after each test. waitFor and drawFrames
 * advance the main looper by hand, because answers come from other threads and frames are not
 * drawn on their own.
 */
package com.torvozo.apmc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;

import com.torvozo.apmc.activities.HomeActivity;
import com.torvozo.apmc.activities.SplashActivity;
import com.torvozo.apmc.services.PushNotificationService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.StubApiServer;

/** The app as its start runs it: one stub server for the whole run, activities closed after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The server is static, so it starts once and every test class shares it; nothing here stops
     * it.
     */
    public static StubApiServer server;
    public final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    public ActivityController<HomeActivity> home;
    public SplashActivity splash;

    public static StubApiServer server() throws Exception {
        if (server == null) {
            server = new StubApiServer(new File("stubs"));
            server.start();
        }
        return server;
    }

    @After
    public void closeActivities() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Activities that a test already destroyed are skipped, so none is destroyed twice.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // The server runs before any activity that might call it is created.
        server();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The launcher activity, followed to HomeActivity once its update check is answered. */
    public HomeActivity startHome() throws Exception {
        splash = open(SplashActivity.class, null);
        // Two seconds of looper time pass the splash's 1500 ms delay, so its start of HomeActivity
        // is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        opened.add(home);
        // HomeActivity shows the update dialog only for a newer version_code, so the stub must
        // offer one, or this wait times out.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return home.get();
    }

    /** The activity that the given one started last, built as the system would. */
    public <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the last activity started is of the expected class.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) fail("no " + type.getSimpleName() + " started");
        return open(type, next);
    }

    /** Runs the main looper, frames included, until the condition holds; answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of real time before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass advances the looper 20 ms and then sleeps 10 ms, so that OkHttp's threads
            // can post their callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    public static void tap(View view) {
        view.performClick();
        // Idling runs the work the click posted, such as fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws no frames itself; a drawn frame moves animations such as the drawer's on. */
    public static void drawFrame(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, because a window that is not laid out yet has
        // size 0 and a zero-size bitmap cannot be created.
        window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    public static void drawFrames(Activity activity) {
        for (int i = 0; i < 10; i++) {
            // Ten rounds give one second of looper time, with a frame drawn after each 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame(activity);
        }
    }

    /** A push message as the service receives it; answers the notification it posted, the newest (the map keeps no order). */
    public static Notification push(Bundle data) {
        Robolectric.setupService(PushNotificationService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Picks the notification with the largest when; if no notification was posted,
        // Collections.max throws.
        return Collections.max(posted, Comparator.comparingLong(n -> n.when));
    }

    public static Fragment shown(FragmentActivity activity) {
        // Returns null when the activity has no fragment in mFrameContainer.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mFrameContainer);
    }

    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
