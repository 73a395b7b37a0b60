package com.solverel.supplier;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * These are resource IDs held as compile-time constants. Every field is a static final int with a
 * literal value, so javac copies the number into each class that reads it. A class compiled
 * against an older value keeps the old number until that class is rebuilt. The values must match
 * the IDs in the app's packaged resource table. A mismatch is not caught at compile time: at
 * runtime it loads a different resource or throws Resources.NotFoundException. Because they are
 * constants, these fields can also go where Java requires a constant expression, such as
 * annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Drawable IDs, all with type byte 0x02. Unlike the dimensions, these entries follow the same
     * order as the names and go up by one each time. They run from 0x029c to 0x02c6, which gives
     * 0x2c6 - 0x29c + 1 = 43 fields.
     */
    public static final class drawable {
        /**
         * An Android resource ID is laid out as 0xPPTTEEEE: a package byte, a type byte, then the
         * entry index. For 0x7f02029c that is package 0x7f, type 0x02 and entry 0x029c = 668.
         * Every field in this class uses package 0x7f, so none of them is an ID from the
         * framework's android.R range, which uses package 0x01.
         */
        @DrawableRes
        public static final int taoplayer_replaybtn=0x7f02029c;
        @DrawableRes
        public static final int taorecorde_oktext_selector=0x7f02029d;
        @DrawableRes
        public static final int taorecorder_back=0x7f02029e;
        @DrawableRes
        public static final int taorecorder_back_pressed=0x7f02029f;
        @DrawableRes
        public static final int taorecorder_back_selector=0x7f0202a0;
        @DrawableRes
        public static final int taorecorder_backdelete_active=0x7f0202a1;
        @DrawableRes
        public static final int taorecorder_backdelete_normal=0x7f0202a2;
        @DrawableRes
        public static final int taorecorder_backdelete_selector=0x7f0202a3;
        @DrawableRes
        public static final int taorecorder_btn_video_play=0x7f0202a4;
        @DrawableRes
        public static final int taorecorder_camera=0x7f0202a5;
        @DrawableRes
        public static final int taorecorder_flashlight_close=0x7f0202a6;
        @DrawableRes
        public static final int taorecorder_flashlight_open=0x7f0202a7;
        @DrawableRes
        public static final int taorecorder_hint=0x7f0202a8;
        @DrawableRes
        public static final int taorecorder_img_tutorial_adg=0x7f0202a9;
        @DrawableRes
        public static final int taorecorder_img_tutorial_b=0x7f0202aa;
        @DrawableRes
        public static final int taorecorder_img_tutorial_cf=0x7f0202ab;
        @DrawableRes
        public static final int taorecorder_img_tutorial_e=0x7f0202ac;
        @DrawableRes
        public static final int taorecorder_nitification_recordlimit=0x7f0202ad;
        @DrawableRes
        public static final int taorecorder_ok_normal=0x7f0202ae;
        @DrawableRes
        public static final int taorecorder_ok_pressed=0x7f0202af;
        @DrawableRes
        public static final int taorecorder_ovalbg_stroke=0x7f0202b0;
        @DrawableRes
        public static final int taorecorder_ovalbg_stroke_pause=0x7f0202b1;
        @DrawableRes
        public static final int taorecorder_playfill=0x7f0202b2;
        @DrawableRes
        public static final int taorecorder_progressbar_color=0x7f0202b3;
        @DrawableRes
        public static final int taorecorder_record_ovalbg=0x7f0202b4;
        @DrawableRes
        public static final int taorecorder_record_ovalbg_pause=0x7f0202b5;
        @DrawableRes
        public static final int taorecorder_recorder_close=0x7f0202b6;
        @DrawableRes
        public static final int taorecorder_recorder_play=0x7f0202b7;
        @DrawableRes
        public static final int taorecorder_recorder_stop=0x7f0202b8;
        @DrawableRes
        public static final int taorecorder_rectbg_time=0x7f0202b9;
        @DrawableRes
        public static final int taorecorder_savevideo=0x7f0202ba;
        @DrawableRes
        public static final int taorecorder_timeline_clip_selector=0x7f0202bb;
        @DrawableRes
        public static final int taorecorder_uik_shape_waitview=0x7f0202bc;
        @DrawableRes
        public static final int text_indicator=0x7f0202bd;
        @DrawableRes
        public static final int textview_red_manage_scope=0x7f0202be;
        @DrawableRes
        public static final int textview_white_manage_scope=0x7f0202bf;
        @DrawableRes
        public static final int tg_false=0x7f0202c0;
        @DrawableRes
        public static final int tg_true=0x7f0202c1;
        @DrawableRes
        public static final int tooltip_frame_dark=0x7f0202c2;
        @DrawableRes
        public static final int tooltip_frame_light=0x7f0202c3;
        @DrawableRes
        public static final int trade_cash_icon=0x7f0202c4;
        @DrawableRes
        public static final int tv_bg_order_edit_count=0x7f0202c5;
        /**
         * with_draw_icon ends the drawable run at entry 0x02c6 = 710, which is 42 entries past
         * taoplayer_replaybtn.
         */
        @DrawableRes
        public static final int with_draw_icon=0x7f0202c6;
    }
    /**
     * Dimension IDs, all with type byte 0x0a. The fields are ordered by name, not by ID, so the
     * numbers jump around. There are 228 fields, and they cover every entry from 0x0000 to 0x00e3
     * (0xe3 + 1 = 228). So there is no unused entry anywhere inside this span.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f0a000e;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f0a000f;
        /**
         * Entry 0x0001 sits well below the IDs of the fields around it. Always read an ID from its
         * own field. Never work it out from a field's position or by adding to another ID.
         */
        @DimenRes
        public static final int abc_action_bar_default_height_material=0x7f0a0001;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material=0x7f0a0010;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material=0x7f0a0011;
        @DimenRes
        public static final int abc_action_bar_elevation_material=0x7f0a0020;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f0a0021;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material=0x7f0a0022;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material=0x7f0a0023;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size=0x7f0a0002;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height=0x7f0a0024;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width=0x7f0a0025;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0a0026;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f0a0027;
        @DimenRes
        public static final int abc_action_button_min_height_material=0x7f0a0028;
        @DimenRes
        public static final int abc_action_button_min_width_material=0x7f0a0029;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material=0x7f0a002a;
        /**
         * This field holds entry 0x0000, the lowest dimension ID, even though it is the eighteenth
         * field by name.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height=0x7f0a0000;
        @DimenRes
        public static final int abc_button_inset_horizontal_material=0x7f0a002b;
        @DimenRes
        public static final int abc_button_inset_vertical_material=0x7f0a002c;
        @DimenRes
        public static final int abc_button_padding_horizontal_material=0x7f0a002d;
        @DimenRes
        public static final int abc_button_padding_vertical_material=0x7f0a002e;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width=0x7f0a002f;
        @DimenRes
        public static final int abc_config_prefDialogWidth=0x7f0a0005;
        @DimenRes
        public static final int abc_control_corner_material=0x7f0a0030;
        @DimenRes
        public static final int abc_control_inset_material=0x7f0a0031;
        @DimenRes
        public static final int abc_control_padding_material=0x7f0a0032;
        @DimenRes
        public static final int abc_dialog_fixed_height_major=0x7f0a0006;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor=0x7f0a0007;
        @DimenRes
        public static final int abc_dialog_fixed_width_major=0x7f0a0008;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor=0x7f0a0009;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f0a0033;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title=0x7f0a0034;
        @DimenRes
        public static final int abc_dialog_min_width_major=0x7f0a000a;
        @DimenRes
        public static final int abc_dialog_min_width_minor=0x7f0a000b;
        @DimenRes
        public static final int abc_dialog_padding_material=0x7f0a0035;
        @DimenRes
        public static final int abc_dialog_padding_top_material=0x7f0a0036;
        @DimenRes
        public static final int abc_dialog_title_divider_material=0x7f0a0037;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark=0x7f0a0038;
        @DimenRes
        public static final int abc_disabled_alpha_material_light=0x7f0a0039;
        @DimenRes
        public static final int abc_dropdownitem_icon_width=0x7f0a003a;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left=0x7f0a003b;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right=0x7f0a003c;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material=0x7f0a003d;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material=0x7f0a003e;
        @DimenRes
        public static final int abc_edit_text_inset_top_material=0x7f0a003f;
        @DimenRes
        public static final int abc_floating_window_z=0x7f0a0040;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material=0x7f0a0041;
        @DimenRes
        public static final int abc_panel_menu_list_width=0x7f0a0042;
        @DimenRes
        public static final int abc_progress_bar_height_material=0x7f0a0043;
        @DimenRes
        public static final int abc_search_view_preferred_height=0x7f0a0044;
        @DimenRes
        public static final int abc_search_view_preferred_width=0x7f0a0045;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material=0x7f0a0046;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material=0x7f0a0047;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material=0x7f0a0048;
        @DimenRes
        public static final int abc_switch_padding=0x7f0a001b;
        @DimenRes
        public static final int abc_text_size_body_1_material=0x7f0a0049;
        @DimenRes
        public static final int abc_text_size_body_2_material=0x7f0a004a;
        @DimenRes
        public static final int abc_text_size_button_material=0x7f0a004b;
        @DimenRes
        public static final int abc_text_size_caption_material=0x7f0a004c;
        @DimenRes
        public static final int abc_text_size_display_1_material=0x7f0a004d;
        @DimenRes
        public static final int abc_text_size_display_2_material=0x7f0a004e;
        @DimenRes
        public static final int abc_text_size_display_3_material=0x7f0a004f;
        @DimenRes
        public static final int abc_text_size_display_4_material=0x7f0a0050;
        @DimenRes
        public static final int abc_text_size_headline_material=0x7f0a0051;
        @DimenRes
        public static final int abc_text_size_large_material=0x7f0a0052;
        @DimenRes
        public static final int abc_text_size_medium_material=0x7f0a0053;
        @DimenRes
        public static final int abc_text_size_menu_header_material=0x7f0a0054;
        @DimenRes
        public static final int abc_text_size_menu_material=0x7f0a0055;
        @DimenRes
        public static final int abc_text_size_small_material=0x7f0a0056;
        @DimenRes
        public static final int abc_text_size_subhead_material=0x7f0a0057;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar=0x7f0a0003;
        @DimenRes
        public static final int abc_text_size_title_material=0x7f0a0058;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f0a0004;
        @DimenRes
        public static final int activity_horizontal_margin=0x7f0a001f;
        @DimenRes
        public static final int activity_vertical_margin=0x7f0a0059;
        @DimenRes
        public static final int call_button_padding_left=0x7f0a005a;
        @DimenRes
        public static final int call_button_padding_right=0x7f0a005b;
        @DimenRes
        public static final int call_button_padding_vertical=0x7f0a005c;
        @DimenRes
        public static final int cardview_compat_inset_shadow=0x7f0a005d;
        @DimenRes
        public static final int cardview_default_elevation=0x7f0a005e;
        @DimenRes
        public static final int cardview_default_radius=0x7f0a005f;
        @DimenRes
        public static final int chat_goto_size=0x7f0a0060;
        @DimenRes
        public static final int chat_nick_margin_left=0x7f0a0061;
        @DimenRes
        public static final int chat_nick_text_size=0x7f0a0062;
        @DimenRes
        public static final int compat_button_inset_horizontal_material=0x7f0a0063;
        @DimenRes
        public static final int compat_button_inset_vertical_material=0x7f0a0064;
        @DimenRes
        public static final int compat_button_padding_horizontal_material=0x7f0a0065;
        @DimenRes
        public static final int compat_button_padding_vertical_material=0x7f0a0066;
        @DimenRes
        public static final int compat_control_corner_material=0x7f0a0067;
        @DimenRes
        public static final int design_appbar_elevation=0x7f0a0068;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width=0x7f0a0069;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size=0x7f0a006a;
        @DimenRes
        public static final int design_bottom_navigation_elevation=0x7f0a006b;
        @DimenRes
        public static final int design_bottom_navigation_height=0x7f0a006c;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width=0x7f0a006d;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width=0x7f0a006e;
        @DimenRes
        public static final int design_bottom_navigation_margin=0x7f0a006f;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height=0x7f0a0070;
        @DimenRes
        public static final int design_bottom_navigation_text_size=0x7f0a0071;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation=0x7f0a0072;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min=0x7f0a0073;
        @DimenRes
        public static final int design_fab_border_width=0x7f0a0074;
        @DimenRes
        public static final int design_fab_elevation=0x7f0a0075;
        @DimenRes
        public static final int design_fab_image_size=0x7f0a0076;
        @DimenRes
        public static final int design_fab_size_mini=0x7f0a0077;
        @DimenRes
        public static final int design_fab_size_normal=0x7f0a0078;
        @DimenRes
        public static final int design_fab_translation_z_pressed=0x7f0a0079;
        @DimenRes
        public static final int design_navigation_elevation=0x7f0a007a;
        @DimenRes
        public static final int design_navigation_icon_padding=0x7f0a007b;
        @DimenRes
        public static final int design_navigation_icon_size=0x7f0a007c;
        @DimenRes
        public static final int design_navigation_max_width=0x7f0a0012;
        @DimenRes
        public static final int design_navigation_padding_bottom=0x7f0a007d;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding=0x7f0a007e;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width=0x7f0a0013;
        @DimenRes
        public static final int design_snackbar_background_corner_radius=0x7f0a0014;
        @DimenRes
        public static final int design_snackbar_elevation=0x7f0a007f;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal=0x7f0a0015;
        @DimenRes
        public static final int design_snackbar_max_width=0x7f0a0016;
        @DimenRes
        public static final int design_snackbar_min_width=0x7f0a0017;
        @DimenRes
        public static final int design_snackbar_padding_horizontal=0x7f0a0080;
        @DimenRes
        public static final int design_snackbar_padding_vertical=0x7f0a0081;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines=0x7f0a0018;
        @DimenRes
        public static final int design_snackbar_text_size=0x7f0a0082;
        @DimenRes
        public static final int design_tab_max_width=0x7f0a0083;
        @DimenRes
        public static final int design_tab_scrollable_min_width=0x7f0a0019;
        @DimenRes
        public static final int design_tab_text_size=0x7f0a0084;
        @DimenRes
        public static final int design_tab_text_size_2line=0x7f0a0085;
        @DimenRes
        public static final int disabled_alpha_material_dark=0x7f0a0086;
        @DimenRes
        public static final int disabled_alpha_material_light=0x7f0a0087;
        /**
         * The name is only a lookup key. The real size and its unit come from the resource value
         * for this ID, so dp_050 and the other dp_ fields need not match what their names suggest.
         */
        @DimenRes
        public static final int dp_050=0x7f0a0088;
        @DimenRes
        public static final int dp_1=0x7f0a0089;
        @DimenRes
        public static final int dp_10=0x7f0a008a;
        @DimenRes
        public static final int dp_15=0x7f0a008b;
        @DimenRes
        public static final int dp_20=0x7f0a008c;
        @DimenRes
        public static final int dp_22=0x7f0a008d;
        @DimenRes
        public static final int dp_25=0x7f0a008e;
        @DimenRes
        public static final int dp_30=0x7f0a008f;
        @DimenRes
        public static final int dp_35=0x7f0a0090;
        @DimenRes
        public static final int dp_38=0x7f0a0091;
        @DimenRes
        public static final int dp_39=0x7f0a0092;
        @DimenRes
        public static final int dp_4=0x7f0a0093;
        @DimenRes
        public static final int dp_40=0x7f0a0094;
        @DimenRes
        public static final int dp_44=0x7f0a0095;
        @DimenRes
        public static final int dp_49=0x7f0a0096;
        @DimenRes
        public static final int dp_5=0x7f0a0097;
        @DimenRes
        public static final int dp_50=0x7f0a0098;
        @DimenRes
        public static final int dp_60=0x7f0a0099;
        @DimenRes
        public static final int dp_8=0x7f0a009a;
        @DimenRes
        public static final int dp_80=0x7f0a009b;
        @DimenRes
        public static final int dp_85=0x7f0a009c;
        @DimenRes
        public static final int dp_88=0x7f0a009d;
        @DimenRes
        public static final int exo_media_button_height=0x7f0a009e;
        @DimenRes
        public static final int exo_media_button_width=0x7f0a009f;
        @DimenRes
        public static final int fastscroll_default_thickness=0x7f0a00a0;
        @DimenRes
        public static final int fastscroll_margin=0x7f0a00a1;
        @DimenRes
        public static final int fastscroll_minimum_range=0x7f0a00a2;
        @DimenRes
        public static final int field_margin_right=0x7f0a00a3;
        @DimenRes
        public static final int field_textsize=0x7f0a00a4;
        @DimenRes
        public static final int group_item_height=0x7f0a00a5;
        @DimenRes
        public static final int header_footer_left_right_padding=0x7f0a00a6;
        @DimenRes
        public static final int header_footer_top_bottom_padding=0x7f0a00a7;
        @DimenRes
        public static final int height_row_weixin=0x7f0a00a8;
        @DimenRes
        public static final int height_top_bar=0x7f0a00a9;
        @DimenRes
        public static final int highlight_alpha_material_colored=0x7f0a00aa;
        @DimenRes
        public static final int highlight_alpha_material_dark=0x7f0a00ab;
        @DimenRes
        public static final int highlight_alpha_material_light=0x7f0a00ac;
        @DimenRes
        public static final int hint_alpha_material_dark=0x7f0a00ad;
        @DimenRes
        public static final int hint_alpha_material_light=0x7f0a00ae;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark=0x7f0a00af;
        @DimenRes
        public static final int hint_pressed_alpha_material_light=0x7f0a00b0;
        @DimenRes
        public static final int image_thumbnail_size=0x7f0a000c;
        @DimenRes
        public static final int image_thumbnail_spacing=0x7f0a000d;
        @DimenRes
        public static final int indicator_corner_radius=0x7f0a00b1;
        @DimenRes
        public static final int indicator_internal_padding=0x7f0a00b2;
        @DimenRes
        public static final int indicator_right_padding=0x7f0a00b3;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0a00b4;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0a00b5;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=0x7f0a00b6;
        @DimenRes
        public static final int margin_chat_activity=0x7f0a00b7;
        @DimenRes
        public static final int notification_action_icon_size=0x7f0a00b8;
        @DimenRes
        public static final int notification_action_text_size=0x7f0a00b9;
        @DimenRes
        public static final int notification_big_circle_margin=0x7f0a00ba;
        @DimenRes
        public static final int notification_content_margin_start=0x7f0a001c;
        @DimenRes
        public static final int notification_large_icon_height=0x7f0a00bb;
        @DimenRes
        public static final int notification_large_icon_width=0x7f0a00bc;
        @DimenRes
        public static final int notification_main_column_padding_top=0x7f0a001d;
        @DimenRes
        public static final int notification_media_narrow_margin=0x7f0a001e;
        @DimenRes
        public static final int notification_right_icon_size=0x7f0a00bd;
        @DimenRes
        public static final int notification_right_side_padding_top=0x7f0a001a;
        @DimenRes
        public static final int notification_small_icon_background_padding=0x7f0a00be;
        @DimenRes
        public static final int notification_small_icon_size_as_large=0x7f0a00bf;
        @DimenRes
        public static final int notification_subtext_size=0x7f0a00c0;
        @DimenRes
        public static final int notification_top_pad=0x7f0a00c1;
        @DimenRes
        public static final int notification_top_pad_large_text=0x7f0a00c2;
        @DimenRes
        public static final int padding_search_bar=0x7f0a00c3;
        @DimenRes
        public static final int pickerview_textsize=0x7f0a00c4;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize=0x7f0a00c5;
        @DimenRes
        public static final int pickerview_topbar_height=0x7f0a00c6;
        @DimenRes
        public static final int pickerview_topbar_padding=0x7f0a00c7;
        @DimenRes
        public static final int pickerview_topbar_title_textsize=0x7f0a00c8;
        @DimenRes
        public static final int recall_dimen=0x7f0a00c9;
        @DimenRes
        public static final int recall_dimen_256=0x7f0a00ca;
        @DimenRes
        public static final int recall_dimen_4=0x7f0a00cb;
        @DimenRes
        public static final int recall_dimen_bg=0x7f0a00cc;
        @DimenRes
        public static final int recall_size_12=0x7f0a00cd;
        @DimenRes
        public static final int recall_size_8=0x7f0a00ce;
        @DimenRes
        public static final int sidebar_text_size=0x7f0a00cf;
        @DimenRes
        public static final int size_avatar=0x7f0a00d0;
        /**
         * The number in text_10 is only part of the name. The value stored here is an ID,
         * 0x7f0a00d1 (entry 209), not a size in sp or px. To get the size, pass the ID to
         * Resources.getDimension or getDimensionPixelSize.
         */
        @DimenRes
        public static final int text_10=0x7f0a00d1;
        @DimenRes
        public static final int text_11=0x7f0a00d2;
        @DimenRes
        public static final int text_12=0x7f0a00d3;
        @DimenRes
        public static final int text_13=0x7f0a00d4;
        @DimenRes
        public static final int text_14=0x7f0a00d5;
        @DimenRes
        public static final int text_15=0x7f0a00d6;
        @DimenRes
        public static final int text_16=0x7f0a00d7;
        @DimenRes
        public static final int text_17=0x7f0a00d8;
        @DimenRes
        public static final int text_18=0x7f0a00d9;
        @DimenRes
        public static final int text_20=0x7f0a00da;
        @DimenRes
        public static final int text_22=0x7f0a00db;
        @DimenRes
        public static final int tooltip_corner_radius=0x7f0a00dc;
        @DimenRes
        public static final int tooltip_horizontal_padding=0x7f0a00dd;
        @DimenRes
        public static final int tooltip_margin=0x7f0a00de;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset=0x7f0a00df;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold=0x7f0a00e0;
        @DimenRes
        public static final int tooltip_vertical_padding=0x7f0a00e1;
        @DimenRes
        public static final int tooltip_y_offset_non_touch=0x7f0a00e2;
        /**
         * This field holds the highest dimension entry, 0x00e3 = 227, which is the 228th index
         * counting from 0x0000.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch=0x7f0a00e3;
    }
}
