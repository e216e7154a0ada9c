// Holds ExoPlayer's TrackSelectionArray (the real class is final) for e1.a_2's callbacks.
package c.c.a.a.d2;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class k {

    public final TrackSelectionArray a;

    public k(TrackSelectionArray a) {
        this.a = a;
    }
}
