package com.renlara.sdk.data;

public final class R {
  private R() {}
  public static final class attr {
    private attr() {}
    public static final int alpha = 2130837543;
  }
  public static final class color {
    private color() {}
    public static final int ripple_material_light = 2130968651;
    public static final int secondary_text_default_material_light = 2130968653;
  }
  public static final class dimen {
    private dimen() {}
    public static final int compat_button_inset_horizontal_material = 2131034233;
    public static final int compat_button_inset_vertical_material = 2131034234;
    public static final int compat_button_padding_horizontal_material = 2131034235;
    public static final int compat_button_padding_vertical_material = 2131034236;
    public static final int compat_control_corner_material = 2131034237;
    public static final int compat_notification_large_icon_max_height = 2131034238;
    public static final int compat_notification_large_icon_max_width = 2131034239;
    public static final int notification_action_icon_size = 2131034240;
    public static final int notification_action_text_size = 2131034241;
    public static final int notification_big_circle_margin = 2131034242;
    public static final int notification_content_margin_start = 2131034207;
    public static final int notification_large_icon_height = 2131034243;
    public static final int notification_large_icon_width = 2131034244;
    public static final int notification_main_column_padding_top = 2131034208;
    public static final int notification_media_narrow_margin = 2131034209;
    public static final int notification_right_icon_size = 2131034245;
    public static final int notification_right_side_padding_top = 2131034206;
    public static final int notification_small_icon_background_padding = 2131034246;
    public static final int notification_small_icon_size_as_large = 2131034247;
    public static final int notification_subtext_size = 2131034248;
    public static final int notification_top_pad = 2131034249;
    public static final int notification_top_pad_large_text = 2131034250;
  }
  public static final class drawable {
    private drawable() {}
    public static final int notification_action_background = 2131099931;
    public static final int notification_bg = 2131099932;
    public static final int notification_bg_low = 2131099933;
    public static final int notification_bg_low_normal = 2131099934;
    public static final int notification_bg_low_pressed = 2131099935;
    public static final int notification_bg_normal = 2131099936;
    public static final int notification_bg_normal_pressed = 2131099937;
    public static final int notification_icon_background = 2131099938;
    public static final int notification_template_icon_bg = 2131099945;
    public static final int notification_template_icon_low_bg = 2131099946;
    public static final int notification_tile_bg = 2131099939;
    public static final int notify_panel_notification_icon_bg = 2131099940;
  }
  public static final class id {
    private id() {}
    public static final int icon = 2131165232;
    public static final int normal = 2131165256;
    public static final int title = 2131165296;
  }
  public static final class integer {
    private integer() {}
    public static final int status_bar_notification_info_maxnum = 2131230725;
  }
  public static final class layout {
    private layout() {}
    public static final int notification_action = 2131296375;
    public static final int notification_action_tombstone = 2131296376;
    public static final int notification_template_custom_big = 2131296383;
    public static final int notification_template_icon_group = 2131296384;
    public static final int notification_template_part_chronometer = 2131296388;
    public static final int notification_template_part_time = 2131296389;
  }
  public static final class string {
    private string() {}
    public static final int app_name = 2131427359;
  }
  public static final class styleable {
    private styleable() {}
    public static final int[] ColorStateListItem = {
      16843173, 16843551, 2130837543,
    };
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_alpha = 2;
  }
  public static final class style {
    private style() {}
    public static final int TextAppearance_Compat_Notification = 2131493232;
    public static final int TextAppearance_Compat_Notification_Info = 2131493233;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131493244;
    public static final int TextAppearance_Compat_Notification_Time = 2131493236;
    public static final int TextAppearance_Compat_Notification_Title = 2131493238;
    public static final int Widget_Compat_NotificationActionContainer = 2131493240;
    public static final int Widget_Compat_NotificationActionText = 2131493241;
  }
}
