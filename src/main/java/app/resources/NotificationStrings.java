/*
 * Holds integer string ids for call-notification texts and the status-bar overflow text. Like
 * `DrawableIds`, the fields are not final, so they can be reassigned and cannot be used as switch
 * case labels.
 */
package app.resources;

public final class NotificationStrings
{
  public static int call_notification_answer_action = 2132017639;
  public static int call_notification_answer_video_action = 2132017640;
  public static int call_notification_decline_action = 2132017641;
  public static int call_notification_hang_up_action = 2132017642;
  public static int call_notification_incoming_text = 2132017643;
  public static int call_notification_ongoing_text = 2132017644;
  public static int call_notification_screening_text = 2132017645;
  public static int status_bar_notification_info_overflow = 2132018182;
}
