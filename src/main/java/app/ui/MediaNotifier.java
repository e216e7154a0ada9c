/*
 * Builds the ongoing media-control notification for the player. Four PendingIntents send
 * PlayService an intent whose action is a PlaybackAction name; previous, then play or pause, then
 * next are attached in that order. The title is read from TrackList.tracks at the player's current
 * window index. On Android O and above a low-importance channel is created before the builder. The
 * result is converted to a platform Notification with a MediaStyle that shows all three buttons in
 * compact view. Player state is read only when this runs, so a new play state or track needs a
 * fresh call.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;

import org.draleren.jaychoupiano.R;
import org.draleren.jaychoupiano.jaychoupiano.MainActivity;
import org.draleren.jaychoupiano.jaychoupiano.PlayService;

public final class MediaNotifier {

  /**
   * Needs a player whose current window index is a valid index into TrackList.tracks; an
   * out-of-range index throws from the list lookup.
   */
  public static final Notification buildNotification(Context context, SimpleExoPlayer player) {
    // build pause action
    String pauseActionTitle = context.getString(R.string.pause);
    Intent pauseIntent = new Intent(context, PlayService.class);
    pauseIntent.setAction(PlaybackAction.PAUSE.name());
    // Every service PendingIntent here uses request code 0 and no flags, but each intent carries a
    // different action, so Intent.filterEquals treats them as distinct and the four buttons do not
    // overwrite one another.
    PendingIntent pausePendingIntent = PendingIntent.getService(context, 0, pauseIntent, 0);
    NotificationCompat.Action pauseAction = new NotificationCompat.Action(
      R.drawable.ic_pause_white_24dp,
      pauseActionTitle,
      pausePendingIntent
    );

    // build play action
    String playActionTitle = context.getString(R.string.play);
    Intent playIntent = new Intent(context, PlayService.class);
    playIntent.setAction(PlaybackAction.PLAY.name());
    PendingIntent playPendingIntent =
      PendingIntent.getService(context, 0, playIntent, 0);
    NotificationCompat.Action playAction = new NotificationCompat.Action(
      R.drawable.ic_play_arrow_white_24dp,
      playActionTitle,
      playPendingIntent
    );

    // build previous action
    String previousActionTitle = context.getString(R.string.previous);
    Intent previousIntent = new Intent(context, PlayService.class);
    previousIntent.setAction(PlaybackAction.PREVIOUS.name());
    PendingIntent previousPendingIntent =
      PendingIntent.getService(context, 0, previousIntent, 0);
    NotificationCompat.Action previousAction = new NotificationCompat.Action(
      R.drawable.ic_skip_previous_white_24dp,
      previousActionTitle,
      previousPendingIntent
    );

    // build next action
    String nextActionTitle = context.getString(R.string.next);
    Intent nextIntent = new Intent(context, PlayService.class);
    nextIntent.setAction(PlaybackAction.NEXT.name());
    PendingIntent nextPendingIntent =
      PendingIntent.getService(context, 0, nextIntent, 0);
    NotificationCompat.Action nextAction = new NotificationCompat.Action(
      R.drawable.ic_skip_next_white_24dp,
      nextActionTitle,
      nextPendingIntent
    );

    // build play content
    boolean preferTitle = Util.isTv(context);
    // player.getCurrentWindowIndex() indexes TrackList.tracks directly, so it must stay within the
    // list's bounds.
    int trackId = player.getCurrentWindowIndex();
    String trackTitle =
      preferTitle ? TrackList.tracks.get(trackId).title : TrackList.tracks.get(trackId).alternateTitle;
    String albumTitle = context.getString(R.string.album_title);
    String channelId;
    // Notification channels exist only from Android O, so older versions get an empty channel id
    // and skip channel creation.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      channelId = "";
    } else {
      String channelName = "JayChouPiano";
      // The channel id given here must match the id passed to the builder below, or the
      // notification is posted to a channel that was never created.
      NotificationChannel channel = new NotificationChannel(
        "JayChouPiano",
        channelName,
        NotificationManager.IMPORTANCE_LOW
      );
      // low importance, no vibration or lights
      channel.setDescription("Jay CHou Piano is Playing");
      channel.enableVibration(false);
      channel.enableLights(false);
      NotificationManager notificationManager = context.getApplicationContext().getSystemService(
        NotificationManager.class
      );
      // If the system service lookup returns null, no channel is created, but the builder still
      // gets the same id.
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(channel);
      }
      channelId = "JayChouPiano";
    }
    b.f.d.f builder = new b.f.d.f(context, channelId);
    Notification builderNotification = builder.s;
    // Marking the event as ongoing keeps the user from swiping the notification away while it is
    // shown.
    builderNotification.flags |= Notification.FLAG_ONGOING_EVENT;
    builderNotification.icon = R.drawable.ic_music_note_white_36dp;
    // opens MainActivity when the user taps the notification
    Intent activityIntent = new Intent(context, MainActivity.class);
    // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a second copy.
    activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent activeIntent = PendingIntent.getActivity(
      context,
      0,
      activityIntent,
      PendingIntent.FLAG_UPDATE_CURRENT
    );
    builder.f = activeIntent;
    builder.b.add(previousAction);
    // When player.getPlayWhenReady() is false the play action is offered, otherwise pause.
    builder.b.add(!player.getPlayWhenReady() ? playAction : pauseAction);
    builder.b.add(nextAction);
    // configure how system displays notification in compact view
    b.m.b.a_2 mediaStyle = new b.m.b.a_2();
    // These are action indices for the compact view; {0, 1, 2} shows all three buttons added
    // above.
    mediaStyle.b = new int[]{0, 1, 2};
    // Attaches the style to the builder, and the builder to the style, only when the link is not
    // already set, so the calls do not repeat.
    if (builder.i != mediaStyle) {
      builder.i = mediaStyle;
      if (mediaStyle.a != builder) {
        mediaStyle.a = builder;
        builder.b(mediaStyle);
      }
    }
    builder.d = b.f.d.f.a(trackTitle);
    builder.e = b.f.d.f.a(albumTitle);

    // build the platform notification
    b.f.d.h compatBuilder = new b.f.d.h(builder);
    // The style attached to the source builder is copied into a platform Notification.MediaStyle
    // that carries the same compact-view indices.
    b.f.d.g style = compatBuilder.b_4.i;
    if (style != null) {
      b.m.b.a_2 appliedStyle = (b.m.b.a_2) style;
      Notification.Builder platformBuilder = compatBuilder.a;
      Notification.MediaStyle platformStyle = new Notification.MediaStyle();
      int[] compactActions = appliedStyle.b;
      if (compactActions != null) {
        platformStyle.setShowActionsInCompactView(compactActions);
      }
      platformBuilder.setStyle(platformStyle);
    }
    int sdkInt = Build.VERSION.SDK_INT;
    Notification notification;
    // From Android O the platform builder's result is used as is.
    if (sdkInt >= Build.VERSION_CODES.O) {
      notification = compatBuilder.a.build();
    } else if (sdkInt >= Build.VERSION_CODES.N) {
      notification = compatBuilder.a.build();
      if (compatBuilder.g != 0) {
        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.g == 2) {
          compatBuilder.a(notification);
        }
        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.g == 1) {
          compatBuilder.a(notification);
        }
      }
    } else {
      // Below N, extras must be set before build(), and any content, big or heads-up RemoteViews
      // are copied onto the built notification by hand.
      compatBuilder.a.setExtras(compatBuilder.f);
      notification = compatBuilder.a.build();
      RemoteViews contentView = compatBuilder.c;
      if (contentView != null) {
        notification.contentView = contentView;
      }
      RemoteViews bigContentView = compatBuilder.d;
      if (bigContentView != null) {
        notification.bigContentView = bigContentView;
      }
      RemoteViews headsUpContentView = compatBuilder.h;
      if (headsUpContentView != null) {
        notification.headsUpContentView = headsUpContentView;
      }
      if (compatBuilder.g != 0) {
        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.g == 2) {
          compatBuilder.a(notification);
        }
        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.g == 1) {
          compatBuilder.a(notification);
        }
      }
    }
    // A custom content view set on the source builder replaces whatever content view the build
    // produced, on every Android version.
    RemoteViews customContentView = compatBuilder.b_4.n;
    if (customContentView != null) {
      notification.contentView = customContentView;
    }
    if (style != null && compatBuilder.b_4.i == null) {
      throw null;
    }

    return notification;
  }
}
