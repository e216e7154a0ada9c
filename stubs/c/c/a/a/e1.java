// Stands for ExoPlayer's Player interface; the project uses only its nested EventListener, a_2, whose
// short names are listed in shared/obfuscated-names.md (G onMediaItemTransition, W
// onShuffleModeEnabledChanged, q onTracksChanged, ...). n1.Forwarder sends the player's events to it.
package c.c.a.a;

import c.c.a.a.b2.u0;
import c.c.a.a.d2.k;

public interface e1 {

    interface a_2 {
        void G(s0 mediaItem, int reason);

        void W(boolean shuffleModeEnabled);

        void q(u0 trackGroups, k trackSelections);

        void B(k0 error);

        void E(boolean isLoading);

        void I(boolean isPlaying);

        void Q(p1 timeline, int reason);

        void c();

        void f(int playbackState);

        void g(boolean playWhenReady, int playbackState);

        void h(int reason);

        void i(boolean playWhenReady, int reason);

        void k(boolean isLoading);

        void l(int repeatMode);

        void t(boolean value);

        void v(p1 timeline, Object manifest, int reason);

        void x(b1 playbackParameters);

        void y(int reason);
    }
}
