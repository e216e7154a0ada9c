// Stands for androidx.core.app.NotificationCompat.Style: a is the builder it belongs to.
package b.f.d;

public abstract class g {

    public f a;
}
