/*
 * Checks the review prompt and what follows from it. launchForPrompt seeds preferences as if the
 * app had been opened twice with five tracks completed and a chosen last-ask time, then launches
 * once more and finds the prompt by tag. The tests cover showing the prompt and resetting its
 * counters, the waiting period, and a high star opening the store or, failing that, a web page.
 * They also cover a low star leading to a feedback screen that ignores blank text and logs trimmed
 * text, and Back removing the feedback fragment before it closes the screen.
 */
package org.draleren.jaychoupiano.jaychoupiano;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.AppPrefs;

import org.draleren.jaychoupiano.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 to 12: the review prompt, a star's rating, the feedback screen, and Back. */
public class ReviewTest extends AppHost {

    /** Launches for the third time with five tracks completed; returns the prompt, or null. */
    Fragment launchForPrompt(long lastAsk) throws Exception {
        // commit() writes synchronously, so these values are stored before the launch reads them.
        // The file name and keys must match the ones the app uses.
        app.getSharedPreferences("jaychoupiano_prefs", 0).edit().putInt("KEY_TIMES_OPEN_APP", 2)
                .putInt("KEY_COMPLETED_TRACKS", 5).putLong("KEY_LAST_TIME_ASK_FOR_REVIEW", lastAsk).commit();
        // Returns null when the screen decided not to show the prompt.
        return launch().getSupportFragmentManager().findFragmentByTag("ReviewDialogFragment");
    }

    void tapStar(Fragment prompt, int star) {
        ((ViewGroup) prompt.requireView().findViewById(R.id.review_stars)).getChildAt(star - 1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(star, AppPrefs.preferences.getInt("KEY_CURRENT_RATING", 0));
        // A tap both stores the rating and dismisses the prompt.
        assertFalse(prompt.isAdded());
    }

    static String lastEvent() {
        // reduce keeps the last entry, and get() throws if nothing has been logged under that tag.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().reduce((a, b) -> b).get().msg;
    }

    @Test
    public void promptShowsOnceConditionsHoldAndLaterClosesIt() throws Exception {
        // A last ask at time 0 lies far enough in the past to allow the prompt.
        Fragment prompt = launchForPrompt(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, ((ViewGroup) prompt.requireView().findViewById(R.id.review_stars)).getChildCount());
        // Showing the prompt resets both counters, so each must read 0 and their sum is 0.
        assertEquals(0, AppPrefs.preferences.getInt("KEY_TIMES_OPEN_APP", -1) + AppPrefs.preferences.getInt("KEY_COMPLETED_TRACKS", -1));
        assertTrue(AppPrefs.preferences.getLong("KEY_LAST_TIME_ASK_FOR_REVIEW", 0) > 0);
        prompt.requireView().findViewById(R.id.review_later).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(prompt.isAdded() || ShadowDialog.getLatestDialog().isShowing());
        assertEquals("ReviewLater", lastEvent());
    }

    @Test
    public void promptWaitsThreeDaysAfterTheLastAsk() throws Exception {
        // A last ask one minute ago falls inside the waiting period, so no prompt is added.
        assertNull(launchForPrompt(System.currentTimeMillis() - 60_000));
    }

    @Test
    public void highStarOpensTheStorePage() throws Exception {
        tapStar(launchForPrompt(0), 5);
        // Five stars leads to an activity start whose data is the store's app-page URI.
        assertEquals("market://details?id=org.draleren.jaychoupiano", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("GoToPlayStore", lastEvent());
    }

    @Test
    public void storeFallsBackToTheWebPageWhenNoStoreAppAnswers() throws Exception {
        // With this on, starting an activity that nothing resolves throws, so the store URI fails
        // and only the browser registered below answers https.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("web", "web.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // Four stars also goes to the store, so with no store app present the fallback web page is
        // opened.
        tapStar(launchForPrompt(0), 4);
        assertEquals("https", shadowOf(app).getNextStartedActivity().getScheme());
    }

    @Test
    public void lowStarOpensFeedbackWhichSubmitsOnlyRealText() throws Exception {
        tapStar(launchForPrompt(0), 2);
        assertEquals("SendFeedback", lastEvent());
        Intent intent = shadowOf(app).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // Text of only spaces does not submit: the screen stays open and no toast appears.
        feedback.editText.setText("   ");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertFalse(feedback.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        // Surrounding spaces are trimmed before the text is logged, as the expected event shows.
        feedback.editText.setText(" More songs ");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertTrue(feedback.isFinishing());
        assertEquals(app.getString(R.string.thanks_for_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals("SubmitFeedback feedback=More songs", lastEvent());
    }

    @Test
    public void backRemovesTheFeedbackFragmentBeforeClosing() throws Exception {
        MainActivity screen = launch();
        // Gives the screen a container with the feedback fragment's id, so a fragment can be
        // placed there to test Back.
        FrameLayout holder = new FrameLayout(screen);
        holder.setId(R.id.feedback_fragment);
        screen.addContentView(holder, new ViewGroup.LayoutParams(-1, -1));
        FragmentManager fragments = screen.getSupportFragmentManager();
        fragments.beginTransaction().add(R.id.feedback_fragment, new Fragment()).commitNow();
        // The first Back only removes the fragment, and the second finishes the activity.
        screen.onBackPressed();
        assertNull(fragments.findFragmentById(R.id.feedback_fragment));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
