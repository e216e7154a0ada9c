// Stands for the part of androidx.core that turns a NotificationCompat.Builder (b.f.d.f) into a
// platform Notification.Builder (a): channel, small icon, ongoing flag, content intent, title, text
// and actions in order. c, d and h are the content, big and heads-up views, f the extras, g the group
// alert behaviour; a(Notification) clears sound and vibration.
package b.f.d;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class h {

    public final Notification.Builder a;
    public final f b_4;
    public RemoteViews c;
    public RemoteViews d;
    public RemoteViews h;
    public Bundle f = new Bundle();
    public int g;

    public h(f builder) {
        b_4 = builder;
        a = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(builder.context, builder.channelId)
                : new Notification.Builder(builder.context);
        a.setWhen(builder.s.when)
                .setSmallIcon(builder.s.icon)
                .setOngoing((builder.s.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setContentIntent(builder.f)
                .setContentTitle(builder.d)
                .setContentText(builder.e);
        for (NotificationCompat.Action action : builder.b) {
            a.addAction(new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent()).build());
        }
        c = builder.n;
    }

    public void a(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    }
}
