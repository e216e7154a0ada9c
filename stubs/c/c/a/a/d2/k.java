// Stands for ExoPlayer's TrackSelectionArray, which is final: a small holder of the real value, made where the
// player's event is handed on (n1.Forwarder).
package c.c.a.a.d2;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class k {

    public final TrackSelectionArray a;

    public k(TrackSelectionArray a) {
        this.a = a;
    }
}
