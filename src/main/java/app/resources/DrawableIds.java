/*
 * Holds integer drawable ids for call-action and notification images as public static fields. The
 * fields are not final, so they are not compile-time constants: they can be reassigned at runtime
 * and cannot serve as switch case labels.
 */
package app.resources;

public final class DrawableIds
{
  public static int ic_call_answer = 2131231122;
  public static int ic_call_answer_low = 2131231123;
  public static int ic_call_answer_video = 2131231124;
  public static int ic_call_answer_video_low = 2131231125;
  public static int ic_call_decline = 2131231126;
  public static int ic_call_decline_low = 2131231127;
  public static int notification_action_background = 2131231475;
  public static int notification_bg = 2131231476;
  public static int notification_bg_low = 2131231477;
  public static int notification_bg_low_normal = 2131231478;
  public static int notification_bg_low_pressed = 2131231479;
  public static int notification_bg_normal = 2131231480;
  public static int notification_bg_normal_pressed = 2131231481;
  public static int notification_icon_background = 2131231482;
  public static int notification_oversize_large_icon_bg = 2131231483;
  public static int notification_template_icon_bg = 2131231484;
  public static int notification_template_icon_low_bg = 2131231485;
  public static int notification_tile_bg = 2131231486;
  public static int notify_panel_notification_icon_bg = 2131231487;
}
