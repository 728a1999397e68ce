package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903199;
        public static final int fontProviderAuthority = 2130903201;
        public static final int fontProviderCerts = 2130903202;
        public static final int fontProviderFetchStrategy = 2130903203;
        public static final int fontProviderFetchTimeout = 2130903204;
        public static final int fontProviderPackage = 2130903205;
        public static final int fontProviderQuery = 2130903206;
        public static final int fontStyle = 2130903207;
        public static final int fontWeight = 2130903209;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034187;
        public static final int notification_icon_bg_color = 2131034188;
        public static final int ripple_material_light = 2131034200;
        public static final int secondary_text_default_material_light = 2131034202;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100386;
        public static final int compat_button_inset_vertical_material = 2131100387;
        public static final int compat_button_padding_horizontal_material = 2131100388;
        public static final int compat_button_padding_vertical_material = 2131100389;
        public static final int compat_control_corner_material = 2131100390;
        public static final int notification_action_icon_size = 2131100408;
        public static final int notification_action_text_size = 2131100409;
        public static final int notification_big_circle_margin = 2131100410;
        public static final int notification_content_margin_start = 2131100411;
        public static final int notification_large_icon_height = 2131100412;
        public static final int notification_large_icon_width = 2131100413;
        public static final int notification_main_column_padding_top = 2131100414;
        public static final int notification_media_narrow_margin = 2131100415;
        public static final int notification_right_icon_size = 2131100416;
        public static final int notification_right_side_padding_top = 2131100417;
        public static final int notification_small_icon_background_padding = 2131100418;
        public static final int notification_small_icon_size_as_large = 2131100419;
        public static final int notification_subtext_size = 2131100420;
        public static final int notification_top_pad = 2131100421;
        public static final int notification_top_pad_large_text = 2131100422;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165306;
        public static final int notification_bg = 2131165307;
        public static final int notification_bg_low = 2131165308;
        public static final int notification_bg_low_normal = 2131165309;
        public static final int notification_bg_low_pressed = 2131165310;
        public static final int notification_bg_normal = 2131165311;
        public static final int notification_bg_normal_pressed = 2131165312;
        public static final int notification_icon_background = 2131165313;
        public static final int notification_template_icon_bg = 2131165314;
        public static final int notification_template_icon_low_bg = 2131165315;
        public static final int notification_tile_bg = 2131165316;
        public static final int notify_panel_notification_icon_bg = 2131165317;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230736;
        public static final int action_divider = 2131230738;
        public static final int action_image = 2131230739;
        public static final int action_text = 2131230745;
        public static final int actions = 2131230746;
        public static final int async = 2131230754;
        public static final int blocking = 2131230766;
        public static final int chronometer = 2131230783;
        public static final int dataBinding = 2131230796;
        public static final int forever = 2131230820;
        public static final int icon = 2131230837;
        public static final int icon_group = 2131230838;
        public static final int info = 2131230845;
        public static final int italic = 2131230849;
        public static final int line1 = 2131230871;
        public static final int line3 = 2131230872;
        public static final int normal = 2131230882;
        public static final int notification_background = 2131230883;
        public static final int notification_main_column = 2131230884;
        public static final int notification_main_column_container = 2131230885;
        public static final int right_icon = 2131230902;
        public static final int right_side = 2131230903;
        public static final int text = 2131230948;
        public static final int text2 = 2131230949;
        public static final int time = 2131230953;
        public static final int title = 2131230954;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296261;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131361832;
        public static final int notification_action_tombstone = 2131361833;
        public static final int notification_template_custom_big = 2131361840;
        public static final int notification_template_icon_group = 2131361841;
        public static final int notification_template_part_chronometer = 2131361845;
        public static final int notification_template_part_time = 2131361846;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131558465;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624178;
        public static final int TextAppearance_Compat_Notification_Info = 2131624179;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624181;
        public static final int TextAppearance_Compat_Notification_Time = 2131624184;
        public static final int TextAppearance_Compat_Notification_Title = 2131624186;
        public static final int Widget_Compat_NotificationActionContainer = 2131624292;
        public static final int Widget_Compat_NotificationActionText = 2131624293;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903201, 2130903202, 2130903203, 2130903204, 2130903205,
                2130903206};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903199,
                2130903207, 2130903208, 2130903209, 2130903412};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
