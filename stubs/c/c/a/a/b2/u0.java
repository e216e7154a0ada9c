// Holds ExoPlayer's TrackGroupArray (the real class is final) for e1.a_2's callbacks.
package c.c.a.a.b2;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class u0 {

    public final TrackGroupArray a;

    public u0(TrackGroupArray a) {
        this.a = a;
    }
}
