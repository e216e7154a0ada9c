// Stands for androidx.core.app.NotificationCompat.Builder: s is the notification being set up (icon,
// flags), f the content intent, b the actions in order, i the style, d and e the title and text, n a
// custom content view. b.f.d.h turns it into a platform Notification.Builder.
package b.f.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class f {

    final Context context;
    final String channelId;
    public Notification s = new Notification();
    public PendingIntent f;
    public ArrayList<NotificationCompat.Action> b = new ArrayList<>();
    public g i;
    public CharSequence d;
    public CharSequence e;
    public RemoteViews n;

    public f(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    public void b(g style) {
        if (i != style) {
            i = style;
            if (style != null) {
                style.a = this;
            }
        }
    }

    /** Limits a text to the 5120 characters a notification keeps. */
    public static CharSequence a(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
