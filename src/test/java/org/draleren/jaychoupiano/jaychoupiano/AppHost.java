package org.draleren.jaychoupiano.jaychoupiano;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.ui.AppPrefs;

import com.google.android.exoplayer2.Player;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Runs the app as the system would: launched from its manifest's launcher intent, the services it
 * starts created and handed their intents, the player left to load and play.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<? extends Activity> activity;
    ServiceController<PlayService> service;

    MainActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launched =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(launched, launcher).setup();
        startServices();
        runUntil(() -> PlayService.player.getPlaybackState() == Player.STATE_READY);
        return (MainActivity) activity.get();
    }

    /** Hands each intent sent to PlayService on to it, creating it first when it is not running. */
    void startServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(PlayService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 0);
        }
    }

    Notification notification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    }

    /** Lets the main looper and the player's own thread run until the condition holds (10 s at most). */
    void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            shadowOf(PlayService.player.getPlaybackLooper()).idle();
            Thread.sleep(2);
        }
    }

    @After
    public void stop() {
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        AppPrefs.preferences = null;
    }
}
