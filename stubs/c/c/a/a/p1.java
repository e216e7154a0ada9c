// Stands for ExoPlayer's Timeline in an e1.a_2 callback that n1.Forwarder does not send.
package c.c.a.a;

public final class p1 {
}
