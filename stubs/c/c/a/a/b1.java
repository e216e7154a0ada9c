// Stands for ExoPlayer's PlaybackParameters in an e1.a_2 callback that n1.Forwarder does not send.
package c.c.a.a;

public final class b1 {
}
