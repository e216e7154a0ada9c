// Stands for the companion that runs the default bodies of ExoPlayer's Player.EventListener (e1.a_2).
// The defaults do nothing, except that p (timeline changed) hands on to the three-argument form.
package c.c.a.a;

public final class d1 {

    public static void j(e1.a_2 listener, k0 error) {}

    public static void b(e1.a_2 listener, boolean isLoading) {}

    public static void a(e1.a_2 listener, boolean isPlaying) {}

    public static void p(e1.a_2 listener, p1 timeline, int reason) {
        listener.v(timeline, null, reason);
    }

    public static void n(e1.a_2 listener) {}

    public static void i(e1.a_2 listener, int playbackState) {}

    public static void k(e1.a_2 listener, boolean playWhenReady, int playbackState) {}

    public static void f(e1.a_2 listener, boolean playWhenReady, int reason) {}

    public static void d(e1.a_2 listener, boolean isLoading) {}

    public static void l(e1.a_2 listener, int repeatMode) {}

    public static void o(e1.a_2 listener, boolean value) {}

    public static void q(e1.a_2 listener, p1 timeline, Object manifest, int reason) {}

    public static void g(e1.a_2 listener, b1 playbackParameters) {}

    public static void m(e1.a_2 listener, int reason) {}
}
