/*
 * Shows a dialog asking the user to rate the app, with a horizontal row of five stars and a
 * "later" button. Creating the view records when the dialog was shown and resets the open and
 * completed-track counters in the shared "jaychoupiano_prefs" preferences. It also logs an
 * analytics event. Each star gets a RatingClickListener built with its position, which maps
 * through the static ratings list to a score of 1 to 5.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.draleren.jaychoupiano.R;

import java.util.Arrays;
import java.util.List;

public final class ReviewDialogFragment extends DialogFragment {

  public static final Companion Companion = new Companion();
  /**
   * The list has five entries, so the adapter shows five stars, and the rating for position i is i
   * + 1.
   */
  public static final List<Integer> ratings = Arrays.asList(1, 2, 3, 4, 5);

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Inflates with the fragment's own inflater instead of the one passed in, without attaching to
    // the parent, so the fragment adds the view itself.
    LayoutInflater inflater = getLayoutInflater();
    return inflater.inflate(R.layout.fragment_review_dialog, viewGroup, false);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    RecyclerView recyclerView = view.findViewById(R.id.review_stars);
    // The row always has five stars of fixed layout, so the RecyclerView can skip re-measuring
    // when items change.
    recyclerView.setHasFixedSize(true);
    // The stars are laid out in a row.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    recyclerView.setAdapter(new ReviewStarAdapter());
    ((TextView) view.findViewById(R.id.review_later)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        dismiss();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
        instance.logEvent("ReviewLater", null);
      }
    });
    Context context = requireContext();
    // preferences are created lazily on first use
    if (AppPrefs.preferences == null) {
      AppPrefs.preferences = context.getApplicationContext().getSharedPreferences("jaychoupiano_prefs", Context.MODE_PRIVATE);
    }
    SharedPreferences preferences = AppPrefs.preferences;
    // These writes run every time the view is created, including after a configuration change, so
    // they record the latest showing time and restart the counts at zero.
    preferences.edit().putLong("KEY_LAST_TIME_ASK_FOR_REVIEW", System.currentTimeMillis()).apply();
    preferences.edit().putInt("KEY_TIMES_OPEN_APP", 0).apply();
    preferences.edit().putInt("KEY_COMPLETED_TRACKS", 0).apply();
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
    instance.logEvent("ReviewDialogFragment", null);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public static final class Companion {

  }

  /**
   * The adapter is an inner class, so each instance is tied to the fragment that created it.
   */
  public final class ReviewStarAdapter extends RecyclerView.Adapter {

    /**
     * RatingClickListener uses this reference to get the context and to dismiss the dialog.
     */
    final ReviewDialogFragment fragment = ReviewDialogFragment.this;

    public final class StarViewHolder extends RecyclerView.ViewHolder {

      public final View starView;

      public StarViewHolder(View view) {
        super(view);
        this.starView = view;
      }
    }

    public ReviewStarAdapter() {
    }

    @Override
    public int getItemCount() {
      return ratings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      StarViewHolder holder = (StarViewHolder) viewHolder;
      // A new listener is set at each bind, capturing the position it was bound at, so a reused
      // holder always reports its current star.
      holder.starView.setOnClickListener(new RatingClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      // attachToRoot is false because the RecyclerView adds item views itself.
      View starView = inflater.inflate(R.layout.star_view, viewGroup, false);
      return new StarViewHolder(starView);
    }
  }
}
