package app.ui;

/**
 * What the notification's actions ask PlayService to do; each is sent as the intent's action name.
 */
public enum PlaybackAction {
  PLAY,
  PAUSE,
  PREVIOUS,
  NEXT
}
