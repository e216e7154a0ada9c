/*
 * Binds each track to a RecyclerView row that is a single TextView. A row is painted with a
 * highlight colour when its position equals the shared player's current item index. Tapping a row
 * seeks the player to the start of that item and sets it to play. Positions are used directly as
 * player item indices, so the list must be in the player's item order.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;

import org.draleren.jaychoupiano.R;

import java.util.List;

/**
 * One row per track: its title, the player's current track standing out; a tapped row plays.
 */
public final class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {

  public final List<TrackList.Track> tracks;
  public final SimpleExoPlayer player;

  public TrackAdapter(List<TrackList.Track> tracks, SimpleExoPlayer player) {
    this.tracks = tracks;
    this.player = player;
  }

  @Override
  public int getItemCount() {
    return tracks.size();
  }

  @Override
  public void onBindViewHolder(TrackViewHolder holder, int position) {
    TextView row = holder.row;
    TrackList.Track track = tracks.get(position);
    // Same title rule as the notification and the player controls.
    row.setText(Util.isTv(row.getContext()) ? track.title : track.alternateTitle);
    // The colour is fixed when the row is bound. A later track change repaints it only when the
    // row is bound again.
    row.setBackgroundColor(position == player.getCurrentWindowIndex() ? 0xFFFFE0B2 : Color.TRANSPARENT);
    // The lambda captures the position at bind time. The next bind replaces the listener with one
    // for the new position.
    row.setOnClickListener(view -> {
      player.seekTo(position, 0L);
      player.setPlayWhenReady(true);
    });
  }

  @Override
  public TrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    // The layout's root must be a TextView, or this cast throws. Passing false leaves attaching
    // the row to the RecyclerView.
    return new TrackViewHolder((TextView) inflater.inflate(R.layout.track_row, viewGroup, false));
  }

  public static final class TrackViewHolder extends RecyclerView.ViewHolder {

    public final TextView row;

    public TrackViewHolder(TextView row) {
      super(row);
      this.row = row;
    }
  }
}
