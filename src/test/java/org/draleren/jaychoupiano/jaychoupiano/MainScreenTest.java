/*
 * Launches the app and both prints and checks what the main screen shows once the player is ready.
 * That covers the action bar's custom title, one row per track with the current one marked, the
 * player-controls title, and the notification's title, text and actions. It also checks that the
 * controls use the service's own player, that one app open was counted, and that the first
 * analytics log entry names the main screen.
 */
package org.draleren.jaychoupiano.jaychoupiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.AppPrefs;
import app.ui.TrackList;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 1, and the README's start command: launches the app and prints what its screen shows. */
public class MainScreenTest extends AppHost {

    @Test
    public void launchShowsBarTracksControlsAndNotification() throws Exception {
        // Sends log output to standard output, so log lines print alongside the screen dump.
        ShadowLog.stream = System.out;
        MainActivity screen = launch();

        TextView bar = (TextView) screen.getSupportActionBar().getCustomView();
        System.out.println("Bar: " + bar.getText());
        ViewGroup rows = screen.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // Transparent reads as 0, so any non-zero colour marks the highlighted current row.
            System.out.println("Row " + (i + 1) + ": " + row.getText() + (((ColorDrawable) row.getBackground()).getColor() != 0 ? "  (current)" : ""));
        }
        System.out.println("Current track: " + screen.playerControlTextView.getText());
        Notification notification = notification();
        System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        for (Notification.Action action : notification.actions) {
            System.out.println("  action: " + action.title);
        }

        assertEquals("Piano", bar.getText().toString());
        assertEquals(TrackList.tracks.size(), rows.getChildCount());
        // The first item is current after launch, and the non-TV rule picks its alternate title.
        assertEquals("Morning Light", screen.playerControlTextView.getText().toString());
        assertSame(PlayService.player, screen.playerControlView.getPlayer());
        assertEquals(1, AppPrefs.preferences.getInt("KEY_TIMES_OPEN_APP", 0));
        assertEquals("MainActivity", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }
}
