// Stands for androidx.media.app.NotificationCompat.MediaStyle: b holds the indices of the actions
// shown in the compact view.
package b.m.b;

public class a_2 extends b.f.d.g {

    public int[] b;
}
