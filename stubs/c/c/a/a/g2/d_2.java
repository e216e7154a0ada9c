// Stands for ExoPlayer's com.google.android.exoplayer2.util.Util: V(Context) is Util.isTv.
package c.c.a.a.g2;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public final class d_2 {

    public static boolean V(Context context) {
        return Util.isTv(context);
    }
}
