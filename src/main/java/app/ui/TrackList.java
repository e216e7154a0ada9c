/*
 * Holds the fixed, ordered track list, pairing each raw audio resource id with two display titles.
 * PlayService adds player items by iterating this list, so its order is the play order and row
 * positions index into it. Arrays.asList yields a fixed-size list, so adding or removing tracks
 * throws.
 */
package app.ui;

import org.draleren.jaychoupiano.R;

import java.util.Arrays;
import java.util.List;

/**
 * The album's tracks in play order; each one's audio ships as a raw resource.
 */
public final class TrackList {

  public static final List<Track> tracks = Arrays.asList(
    new Track(R.raw.morning, "Morning", "Morning Light"),
    new Track(R.raw.river, "River", "By the River"),
    new Track(R.raw.lantern, "Lantern", "Paper Lantern"),
    new Track(R.raw.snowfall, "Snowfall", "First Snowfall")
  );

  public static final class Track {

    public final int audio;
    public final String title;
    public final String alternateTitle;

    public Track(int audio, String title, String alternateTitle) {
      this.audio = audio;
      this.title = title;
      this.alternateTitle = alternateTitle;
    }
  }
}
