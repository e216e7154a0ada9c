/*
 * Handles a tap on one star of the review dialog. It stores the chosen rating in the shared
 * preferences and dismisses the dialog. A rating of 4 or 5 opens the app's store page, and a lower
 * one opens FeedbackActivity. A matching analytics event is then logged.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.draleren.jaychoupiano.jaychoupiano.FeedbackActivity;

public final class RatingClickListener implements View.OnClickListener {

  /**
   * The adapter gives access to the owning dialog fragment, which supplies the context and is
   * dismissed on tap.
   */
  public final ReviewDialogFragment.ReviewStarAdapter adapter;
  public final int position;

  public RatingClickListener(ReviewDialogFragment.ReviewStarAdapter reviewStarAdapter, int position) {
    this.adapter = reviewStarAdapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The star position maps through the fixed ratings list, so position 3 gives rating 4.
    int rating = ReviewDialogFragment.ratings.get(this.position).intValue();
    Context context = adapter.fragment.requireContext();
    // The shared preferences are created on first use here or in ReviewDialogFragment, whichever
    // runs first.
    if (AppPrefs.preferences == null) {
      AppPrefs.preferences = context.getApplicationContext().getSharedPreferences("jaychoupiano_prefs", Context.MODE_PRIVATE);
    }
    SharedPreferences preferences = AppPrefs.preferences;
    // apply() writes the rating asynchronously, so the dismiss and navigation below do not wait
    // for disk.
    preferences.edit().putInt("KEY_CURRENT_RATING", rating).apply();
    adapter.fragment.dismiss();
    FirebaseAnalytics instance;
    String event;
    if (rating >= 4) {
      // good rating: open the store page, falling back to the web page
      try {
        // The market: URI needs a store app; if none can handle it, the https store page is opened
        // instead.
        context.startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.draleren.jaychoupiano"))
        );
      } catch (ActivityNotFoundException unused) {
        context.startActivity(
          new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=org.draleren.jaychoupiano"))
        );
      }
      instance = FirebaseAnalytics.getInstance(adapter.fragment.requireContext());
      event = "GoToPlayStore";
    } else {
      context.startActivity(
        new Intent(context, FeedbackActivity.class)
      );
      instance = FirebaseAnalytics.getInstance(adapter.fragment.requireContext());
      event = "SendFeedback";
    }
    // Exactly one event is logged per tap: GoToPlayStore for 4 or 5 stars, SendFeedback otherwise.
    instance.logEvent(event, null);
  }
}
