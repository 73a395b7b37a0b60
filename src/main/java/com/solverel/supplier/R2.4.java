package com.solverel.supplier;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds Android resource IDs as int constants, one nested class per resource type. Each field is
 * static final and set from a literal, so it is a constant expression: it may be used in
 * annotation arguments and switch case labels, and its value is copied into every class that reads
 * it. A changed value here reaches callers only once they are compiled again.
 */
public final class R2 {
	/**
	 * IDs follow the Android layout 0xPPTTEEEE: package byte, type byte, then entry index. Every
	 * attr here has type byte 0x01, so actionBarDivider 0x7f010093 splits into package 0x7f, type
	 * 0x01, entry 0x0093. An ID works only if it matches the entry in the app's packaged resource
	 * table.
	 */
	public static final class attr {
		@AttrRes
		public static final int actionBarDivider = 0x7f010093;
		@AttrRes
		public static final int actionBarItemBackground = 0x7f010094;
		/**
		 * Entry indexes are not in name order. actionBarPopupTheme, at 0x008d, sorts after
		 * actionBarDivider by name but has a lower index than its 0x0093. Look an ID up by its
		 * name and never work it out from a neighbour.
		 */
		@AttrRes
		public static final int actionBarPopupTheme = 0x7f01008d;
		@AttrRes
		public static final int actionBarSize = 0x7f010092;
		@AttrRes
		public static final int actionBarSplitStyle = 0x7f01008f;
	}
	/**
	 * Bool IDs all carry type byte 0x0c, and the five entries here run 0x0000 to 0x0004 without a
	 * gap. Entry numbers repeat across types, so only the type byte tells them apart. For example,
	 * abc_action_bar_embed_tabs is 0x7f0c0000 and notification_action_color_filter is 0x7f0e0000.
	 * The field holds the ID and not the boolean, so read the value through Resources.getBoolean.
	 */
	public static final class bool {
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 0x7f0c0000;
		@BoolRes
		public static final int abc_allow_stacked_button_bar = 0x7f0c0001;
		@BoolRes
		public static final int abc_config_actionMenuItemAllCaps = 0x7f0c0002;
		@BoolRes
		public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0c0003;
		@BoolRes
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0004;
	}
	public static final class color {
		@ColorRes
		public static final int BackgroudBlue = 0x7f0e0001;
		@ColorRes
		public static final int BackgroudRed = 0x7f0e0002;
		@ColorRes
		public static final int Background = 0x7f0e0003;
		@ColorRes
		public static final int LightGrey = 0x7f0e0004;
		@ColorRes
		public static final int Light_Orange = 0x7f0e0005;
		@ColorRes
		public static final int Line = 0x7f0e0006;
		@ColorRes
		public static final int Line_D9 = 0x7f0e0007;
		@ColorRes
		public static final int Orange = 0x7f0e0008;
		@ColorRes
		public static final int White = 0x7f0e0009;
		/**
		 * This entry and the others numbered 0x0101 and up sit at the top of the color range,
		 * although their names interleave alphabetically with lower IDs. The others are the abc_
		 * run through abc_tint_switch_track, design_error, design_tint_password_toggle and
		 * switch_thumb_material_dark and _light. Indexes in this class go from 0x0000 up to
		 * 0x0118.
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e0101;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 0x7f0e0102;
		@ColorRes
		public static final int abc_btn_colored_borderless_text_material = 0x7f0e0103;
		@ColorRes
		public static final int abc_btn_colored_text_material = 0x7f0e0104;
		@ColorRes
		public static final int abc_color_highlight_material = 0x7f0e0105;
		@ColorRes
		public static final int abc_hint_foreground_material_dark = 0x7f0e0106;
		@ColorRes
		public static final int abc_hint_foreground_material_light = 0x7f0e0107;
		/**
		 * Index 0x000a falls between the 0x0107 and 0x0108 fields around it. Fields here are
		 * ordered by name while IDs are not, so anyone sorting or inserting fields by hand must
		 * keep each value with its own name.
		 */
		@ColorRes
		public static final int abc_input_method_navigation_guard = 0x7f0e000a;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 0x7f0e0108;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 0x7f0e0109;
		@ColorRes
		public static final int abc_primary_text_material_dark = 0x7f0e010a;
		@ColorRes
		public static final int abc_primary_text_material_light = 0x7f0e010b;
		@ColorRes
		public static final int abc_search_url_text = 0x7f0e010c;
		@ColorRes
		public static final int abc_search_url_text_normal = 0x7f0e000b;
		@ColorRes
		public static final int abc_search_url_text_pressed = 0x7f0e000c;
		@ColorRes
		public static final int abc_search_url_text_selected = 0x7f0e000d;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 0x7f0e010d;
		@ColorRes
		public static final int abc_secondary_text_material_light = 0x7f0e010e;
		@ColorRes
		public static final int abc_tint_btn_checkable = 0x7f0e010f;
		@ColorRes
		public static final int abc_tint_default = 0x7f0e0110;
		@ColorRes
		public static final int abc_tint_edittext = 0x7f0e0111;
		@ColorRes
		public static final int abc_tint_seek_thumb = 0x7f0e0112;
		@ColorRes
		public static final int abc_tint_spinner = 0x7f0e0113;
		@ColorRes
		public static final int abc_tint_switch_track = 0x7f0e0114;
		@ColorRes
		public static final int accent_material_dark = 0x7f0e000e;
		@ColorRes
		public static final int accent_material_light = 0x7f0e000f;
		@ColorRes
		public static final int backColor = 0x7f0e0010;
		@ColorRes
		public static final int back_line = 0x7f0e0011;
		@ColorRes
		public static final int background_floating_material_dark = 0x7f0e0012;
		@ColorRes
		public static final int background_floating_material_light = 0x7f0e0013;
		@ColorRes
		public static final int background_material_dark = 0x7f0e0014;
		@ColorRes
		public static final int background_material_light = 0x7f0e0015;
		@ColorRes
		public static final int bg_color = 0x7f0e0016;
		@ColorRes
		public static final int bghuise = 0x7f0e0017;
		@ColorRes
		public static final int black_deep = 0x7f0e0018;
		@ColorRes
		public static final int blue = 0x7f0e0019;
		@ColorRes
		public static final int bottom_bar_normal_bg = 0x7f0e001a;
		@ColorRes
		public static final int bottom_text_color_normal = 0x7f0e001b;
		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 0x7f0e001c;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 0x7f0e001d;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 0x7f0e001e;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 0x7f0e001f;
		@ColorRes
		public static final int bright_foreground_material_dark = 0x7f0e0020;
		@ColorRes
		public static final int bright_foreground_material_light = 0x7f0e0021;
		@ColorRes
		public static final int btn_answer_normal = 0x7f0e0022;
		@ColorRes
		public static final int btn_answer_pressed = 0x7f0e0023;
		@ColorRes
		public static final int btn_blue_normal = 0x7f0e0024;
		@ColorRes
		public static final int btn_blue_pressed = 0x7f0e0025;
		@ColorRes
		public static final int btn_gray_normal = 0x7f0e0026;
		@ColorRes
		public static final int btn_gray_pressed = 0x7f0e0027;
		@ColorRes
		public static final int btn_gray_pressed_status = 0x7f0e0028;
		@ColorRes
		public static final int btn_green_noraml = 0x7f0e0029;
		@ColorRes
		public static final int btn_green_pressed = 0x7f0e002a;
		@ColorRes
		public static final int btn_login_normal = 0x7f0e002b;
		@ColorRes
		public static final int btn_login_pressed = 0x7f0e002c;
		@ColorRes
		public static final int btn_logout_normal = 0x7f0e002d;
		@ColorRes
		public static final int btn_logout_pressed = 0x7f0e002e;
		@ColorRes
		public static final int btn_pressed_green_solid = 0x7f0e002f;
		@ColorRes
		public static final int btn_register_normal = 0x7f0e0030;
		@ColorRes
		public static final int btn_register_pressed = 0x7f0e0031;
		@ColorRes
		public static final int btn_white_normal = 0x7f0e0032;
		@ColorRes
		public static final int btn_white_pressed = 0x7f0e0033;
		@ColorRes
		public static final int bule_67c2ff = 0x7f0e0034;
		@ColorRes
		public static final int button_material_dark = 0x7f0e0035;
		@ColorRes
		public static final int button_material_light = 0x7f0e0036;
		@ColorRes
		public static final int cardview_dark_background = 0x7f0e0037;
		@ColorRes
		public static final int cardview_light_background = 0x7f0e0038;
		@ColorRes
		public static final int cardview_shadow_end_color = 0x7f0e0039;
		@ColorRes
		public static final int cardview_shadow_start_color = 0x7f0e003a;
		@ColorRes
		public static final int cc = 0x7f0e003b;
		@ColorRes
		public static final int cccccc = 0x7f0e003c;
		@ColorRes
		public static final int check = 0x7f0e003d;
		@ColorRes
		public static final int colorAccent = 0x7f0e003e;
		@ColorRes
		public static final int colorPrimary = 0x7f0e003f;
		@ColorRes
		public static final int colorPrimaryDark = 0x7f0e0040;
		@ColorRes
		public static final int color_00 = 0x7f0e0041;
		@ColorRes
		public static final int color_007cc3 = 0x7f0e0042;
		@ColorRes
		public static final int color_009def = 0x7f0e0043;
		@ColorRes
		public static final int color_17ab56 = 0x7f0e0044;
		@ColorRes
		public static final int color_28b400 = 0x7f0e0045;
		@ColorRes
		public static final int color_2fb2fe = 0x7f0e0046;
		@ColorRes
		public static final int color_35b613 = 0x7f0e0047;
		@ColorRes
		public static final int color_46cf02 = 0x7f0e0048;
		@ColorRes
		public static final int color_9000 = 0x7f0e0049;
		@ColorRes
		public static final int color_aaaaaa = 0x7f0e004a;
		@ColorRes
		public static final int color_ff5001 = 0x7f0e004b;
		@ColorRes
		public static final int common_bg = 0x7f0e004c;
		@ColorRes
		public static final int common_bottom_bar_normal_bg = 0x7f0e004d;
		@ColorRes
		public static final int common_bottom_bar_selected_bg = 0x7f0e004e;
		@ColorRes
		public static final int common_botton_bar_blue = 0x7f0e004f;
		@ColorRes
		public static final int common_top_bar_blue = 0x7f0e0050;
		@ColorRes
		public static final int contents_text = 0x7f0e0051;
		@ColorRes
		public static final int d4d4d = 0x7f0e0052;
		@ColorRes
		public static final int d9d9d9 = 0x7f0e0053;
		@ColorRes
		public static final int design_bottom_navigation_shadow_color = 0x7f0e0054;
		/**
		 * design_error and design_tint_password_toggle take 0x0115 and 0x0116, while the other
		 * design_ entries run from 0x0054 to 0x005c. Keep each value exactly as given and do not
		 * renumber the group to match.
		 */
		@ColorRes
		public static final int design_error = 0x7f0e0115;
		@ColorRes
		public static final int design_fab_shadow_end_color = 0x7f0e0055;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 0x7f0e0056;
		@ColorRes
		public static final int design_fab_shadow_start_color = 0x7f0e0057;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 0x7f0e0058;
		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 0x7f0e0059;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 0x7f0e005a;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 0x7f0e005b;
		@ColorRes
		public static final int design_snackbar_background_color = 0x7f0e005c;
		@ColorRes
		public static final int design_tint_password_toggle = 0x7f0e0116;
		@ColorRes
		public static final int df4554 = 0x7f0e005d;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 0x7f0e005e;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 0x7f0e005f;
		@ColorRes
		public static final int dim_foreground_material_dark = 0x7f0e0060;
		@ColorRes
		public static final int dim_foreground_material_light = 0x7f0e0061;
		@ColorRes
		public static final int divider_list = 0x7f0e0062;
		@ColorRes
		public static final int e7e7e7 = 0x7f0e0063;
		@ColorRes
		public static final int emojicon_tab_nomal = 0x7f0e0064;
		@ColorRes
		public static final int emojicon_tab_selected = 0x7f0e0065;
		@ColorRes
		public static final int encode_view = 0x7f0e0066;
		@ColorRes
		public static final int error_color_material = 0x7f0e0067;
		@ColorRes
		public static final int error_item_color = 0x7f0e0068;
		@ColorRes
		public static final int exo_edit_mode_background_color = 0x7f0e0069;
		@ColorRes
		public static final int f1f1f1 = 0x7f0e006a;
		@ColorRes
		public static final int f9f9f9 = 0x7f0e006b;
		@ColorRes
		public static final int fefbc8 = 0x7f0e006c;
		@ColorRes
		public static final int fenleiColor = 0x7f0e006d;
		@ColorRes
		public static final int ff9200 = 0x7f0e006e;
		@ColorRes
		public static final int ff9222 = 0x7f0e006f;
		@ColorRes
		public static final int ffab67 = 0x7f0e0070;
		@ColorRes
		public static final int foreground_material_dark = 0x7f0e0071;
		@ColorRes
		public static final int foreground_material_light = 0x7f0e0072;
		@ColorRes
		public static final int front_line = 0x7f0e0073;
		@ColorRes
		public static final int gray = 0x7f0e0074;
		@ColorRes
		public static final int gray8e = 0x7f0e0075;
		@ColorRes
		public static final int gray_normal = 0x7f0e0076;
		@ColorRes
		public static final int gray_pressed = 0x7f0e0077;
		@ColorRes
		public static final int grgray = 0x7f0e0078;
		@ColorRes
		public static final int grid_state_focused = 0x7f0e0079;
		@ColorRes
		public static final int grid_state_pressed = 0x7f0e007a;
		@ColorRes
		public static final int header = 0x7f0e007b;
		@ColorRes
		public static final int help_button_view = 0x7f0e007c;
		@ColorRes
		public static final int help_view = 0x7f0e007d;
		@ColorRes
		public static final int highlighted_text_material_dark = 0x7f0e007e;
		@ColorRes
		public static final int highlighted_text_material_light = 0x7f0e007f;
		@ColorRes
		public static final int holo_blue_bright = 0x7f0e0080;
		@ColorRes
		public static final int holo_green_light = 0x7f0e0081;
		@ColorRes
		public static final int holo_orange_light = 0x7f0e0082;
		@ColorRes
		public static final int holo_red_light = 0x7f0e0083;
		@ColorRes
		public static final int imrecorder_alphayellow = 0x7f0e0084;
		@ColorRes
		public static final int imrecorder_filter_theme_selected_bg = 0x7f0e0085;
		@ColorRes
		public static final int imrecorder_init_color = 0x7f0e0086;
		@ColorRes
		public static final int imrecorder_pause_color = 0x7f0e0087;
		@ColorRes
		public static final int imrecorder_pause_outside_color = 0x7f0e0088;
		@ColorRes
		public static final int imrecorder_remove_clip = 0x7f0e0089;
		@ColorRes
		public static final int imrecorder_timeline_bg = 0x7f0e008a;
		@ColorRes
		public static final int imrecorder_timeline_point = 0x7f0e008b;
		@ColorRes
		public static final int imrecorder_timeline_start_color = 0x7f0e008c;
		@ColorRes
		public static final int imrecorder_timepoint_color = 0x7f0e008d;
		@ColorRes
		public static final int imrecorder_yellowpressed = 0x7f0e008e;
		@ColorRes
		public static final int imstrecorder_alphayellow = 0x7f0e008f;
		@ColorRes
		public static final int imstrecorder_common_bg_white_color = 0x7f0e0090;
		@ColorRes
		public static final int imstrecorder_common_dialog_white_bg = 0x7f0e0091;
		@ColorRes
		public static final int imstrecorder_common_line_color = 0x7f0e0092;
		@ColorRes
		public static final int imstrecorder_filter_theme_selected_bg = 0x7f0e0093;
		@ColorRes
		public static final int imstrecorder_init_color = 0x7f0e0094;
		@ColorRes
		public static final int imstrecorder_pause_color = 0x7f0e0095;
		@ColorRes
		public static final int imstrecorder_pause_outside_color = 0x7f0e0096;
		@ColorRes
		public static final int imstrecorder_remove_clip = 0x7f0e0097;
		@ColorRes
		public static final int imstrecorder_timeline_bg = 0x7f0e0098;
		@ColorRes
		public static final int imstrecorder_timeline_point = 0x7f0e0099;
		@ColorRes
		public static final int imstrecorder_timeline_start_color = 0x7f0e009a;
		@ColorRes
		public static final int imstrecorder_timepoint_color = 0x7f0e009b;
		@ColorRes
		public static final int imstrecorder_yellowpressed = 0x7f0e009c;
		@ColorRes
		public static final int light_color = 0x7f0e009d;
		@ColorRes
		public static final int list_itease_primary_color = 0x7f0e009e;
		@ColorRes
		public static final int list_itease_secondary_color = 0x7f0e009f;
		@ColorRes
		public static final int main_color = 0x7f0e00a0;
		@ColorRes
		public static final int material_blue_grey_800 = 0x7f0e00a1;
		@ColorRes
		public static final int material_blue_grey_900 = 0x7f0e00a2;
		@ColorRes
		public static final int material_blue_grey_950 = 0x7f0e00a3;
		@ColorRes
		public static final int material_deep_teal_200 = 0x7f0e00a4;
		@ColorRes
		public static final int material_deep_teal_500 = 0x7f0e00a5;
		@ColorRes
		public static final int material_grey_100 = 0x7f0e00a6;
		@ColorRes
		public static final int material_grey_300 = 0x7f0e00a7;
		@ColorRes
		public static final int material_grey_50 = 0x7f0e00a8;
		@ColorRes
		public static final int material_grey_600 = 0x7f0e00a9;
		@ColorRes
		public static final int material_grey_800 = 0x7f0e00aa;
		@ColorRes
		public static final int material_grey_850 = 0x7f0e00ab;
		@ColorRes
		public static final int material_grey_900 = 0x7f0e00ac;
		@ColorRes
		public static final int nocolor = 0x7f0e00ad;
		/**
		 * This field holds entry 0x0000, the lowest color index, and BackgroudBlue follows at
		 * 0x0001. A zero entry index still yields a nonzero ID, 0x7f0e0000. Only a whole int of 0
		 * means no resource.
		 */
		@ColorRes
		public static final int notification_action_color_filter = 0x7f0e0000;
		@ColorRes
		public static final int notification_icon_bg_color = 0x7f0e00ae;
		@ColorRes
		public static final int notification_material_background_media_default_color = 0x7f0e00af;
		@ColorRes
		public static final int orange = 0x7f0e00b0;
		@ColorRes
		public static final int pickerview_bgColor_default = 0x7f0e00b1;
		@ColorRes
		public static final int pickerview_bgColor_overlay = 0x7f0e00b2;
		@ColorRes
		public static final int pickerview_bg_topbar = 0x7f0e00b3;
		@ColorRes
		public static final int pickerview_timebtn_nor = 0x7f0e00b4;
		@ColorRes
		public static final int pickerview_timebtn_pre = 0x7f0e00b5;
		@ColorRes
		public static final int pickerview_topbar_title = 0x7f0e00b6;
		@ColorRes
		public static final int pickerview_wheelview_textcolor_center = 0x7f0e00b7;
		@ColorRes
		public static final int pickerview_wheelview_textcolor_divider = 0x7f0e00b8;
		@ColorRes
		public static final int pickerview_wheelview_textcolor_out = 0x7f0e00b9;
		@ColorRes
		public static final int possible_result_points = 0x7f0e00ba;
		@ColorRes
		public static final int primary_dark_material_dark = 0x7f0e00bb;
		@ColorRes
		public static final int primary_dark_material_light = 0x7f0e00bc;
		@ColorRes
		public static final int primary_material_dark = 0x7f0e00bd;
		@ColorRes
		public static final int primary_material_light = 0x7f0e00be;
		@ColorRes
		public static final int primary_text_default_material_dark = 0x7f0e00bf;
		@ColorRes
		public static final int primary_text_default_material_light = 0x7f0e00c0;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 0x7f0e00c1;
		@ColorRes
		public static final int primary_text_disabled_material_light = 0x7f0e00c2;
		@ColorRes
		public static final int recall_black = 0x7f0e00c3;
		@ColorRes
		public static final int recall_black_38 = 0x7f0e00c4;
		@ColorRes
		public static final int recall_white_54 = 0x7f0e00c5;
		@ColorRes
		public static final int result_image_border = 0x7f0e00c6;
		@ColorRes
		public static final int result_minor_text = 0x7f0e00c7;
		@ColorRes
		public static final int result_points = 0x7f0e00c8;
		@ColorRes
		public static final int result_text = 0x7f0e00c9;
		@ColorRes
		public static final int result_view = 0x7f0e00ca;
		@ColorRes
		public static final int ripple_material_dark = 0x7f0e00cb;
		@ColorRes
		public static final int ripple_material_light = 0x7f0e00cc;
		@ColorRes
		public static final int sbc_header_text = 0x7f0e00cd;
		@ColorRes
		public static final int sbc_header_view = 0x7f0e00ce;
		@ColorRes
		public static final int sbc_layout_view = 0x7f0e00cf;
		@ColorRes
		public static final int sbc_list_item = 0x7f0e00d0;
		@ColorRes
		public static final int sbc_page_number_text = 0x7f0e00d1;
		@ColorRes
		public static final int sbc_snippet_text = 0x7f0e00d2;
		@ColorRes
		public static final int secondary_text_default_material_dark = 0x7f0e00d3;
		@ColorRes
		public static final int secondary_text_default_material_light = 0x7f0e00d4;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 0x7f0e00d5;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 0x7f0e00d6;
		@ColorRes
		public static final int share_text = 0x7f0e00d7;
		@ColorRes
		public static final int share_view = 0x7f0e00d8;
		@ColorRes
		public static final int six_0 = 0x7f0e00d9;
		@ColorRes
		public static final int six_3 = 0x7f0e00da;
		@ColorRes
		public static final int six_6 = 0x7f0e00db;
		@ColorRes
		public static final int six_9 = 0x7f0e00dc;
		@ColorRes
		public static final int status_bar = 0x7f0e00dd;
		@ColorRes
		public static final int status_text = 0x7f0e00de;
		@ColorRes
		public static final int status_view = 0x7f0e00df;
		@ColorRes
		public static final int status_view_main_bg = 0x7f0e00e0;
		@ColorRes
		public static final int swipe_icon_blue = 0x7f0e00e1;
		@ColorRes
		public static final int swipe_icon_gray = 0x7f0e00e2;
		@ColorRes
		public static final int swipe_icon_pink = 0x7f0e00e3;
		@ColorRes
		public static final int swipe_icon_red = 0x7f0e00e4;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 0x7f0e00e5;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 0x7f0e00e6;
		/**
		 * switch_thumb_material_dark and _light jump to 0x0117 and 0x0118, while the neighbouring
		 * switch_thumb_ entries sit at 0x00e5 to 0x00e8. This is the highest color index here, and
		 * a new entry cannot assume the next free number without checking the resource table.
		 */
		@ColorRes
		public static final int switch_thumb_material_dark = 0x7f0e0117;
		@ColorRes
		public static final int switch_thumb_material_light = 0x7f0e0118;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 0x7f0e00e7;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 0x7f0e00e8;
		@ColorRes
		public static final int taorecorder_alphayellow = 0x7f0e00e9;
		@ColorRes
		public static final int taorecorder_filter_theme_selected_bg = 0x7f0e00ea;
		@ColorRes
		public static final int taorecorder_init_color = 0x7f0e00eb;
		@ColorRes
		public static final int taorecorder_pause_color = 0x7f0e00ec;
		@ColorRes
		public static final int taorecorder_pause_outside_color = 0x7f0e00ed;
		@ColorRes
		public static final int taorecorder_timeline_bg = 0x7f0e00ee;
		@ColorRes
		public static final int taorecorder_timeline_start_color = 0x7f0e00ef;
		@ColorRes
		public static final int taorecorder_yellowpressed = 0x7f0e00f0;
		@ColorRes
		public static final int text_b4b4b4 = 0x7f0e00f1;
		@ColorRes
		public static final int text_color = 0x7f0e00f2;
		@ColorRes
		public static final int text_color_red = 0x7f0e00f3;
		@ColorRes
		public static final int text_ff434e = 0x7f0e00f4;
		@ColorRes
		public static final int text_fuhao = 0x7f0e00f5;
		@ColorRes
		public static final int theme_body = 0x7f0e00f6;
		@ColorRes
		public static final int tooltip_background_dark = 0x7f0e00f7;
		@ColorRes
		public static final int tooltip_background_light = 0x7f0e00f8;
		@ColorRes
		public static final int top_bar_normal_bg = 0x7f0e00f9;
		@ColorRes
		public static final int transparent = 0x7f0e00fa;
		@ColorRes
		public static final int viewfinder_frame = 0x7f0e00fb;
		@ColorRes
		public static final int viewfinder_laser = 0x7f0e00fc;
		@ColorRes
		public static final int viewfinder_mask = 0x7f0e00fd;
		@ColorRes
		public static final int voip_interface_text_color = 0x7f0e00fe;
		@ColorRes
		public static final int whitef1 = 0x7f0e00ff;
		@ColorRes
		public static final int yellow966a29 = 0x7f0e0100;
	}
}
