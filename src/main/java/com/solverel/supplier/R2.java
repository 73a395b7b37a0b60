/*
 * Holds integer Android resource IDs, split into nested classes by resource type: drawable, id,
 * dimen, attr, bool, color and array. Every field is a static final int set from a literal, so
 * each one is a compile-time constant. Java can therefore use it where a constant expression is
 * required, such as annotation arguments and switch case labels, and it copies the value into each
 * class that uses it. Each field carries the support-annotation qualifier for its type, so Android
 * lint can flag an ID passed where a different resource type is expected. There are no methods and
 * no mutable state. Each value must equal the ID the packaged resource table gives the same name,
 * because resource lookups go by number, not by name.
 */
package com.solverel.supplier;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/*
 * Resource-constant classes for the drawable and id resource types.
 */
public final class R2 {
    /**
     * Drawable IDs. Every value here, written in decimal or in hex, lies in the 0x7f02xxxx band:
     * the top byte is 0x7f, the type byte is 0x02, and only the low 16 bits tell entries apart.
     * The field names are ordered as text, and from the hex part onward the values do not follow
     * that order, so neither ordering can be used to find the other.
     */
    public static final class drawable {
        /**
         * Worked conversion: 2130837504 = 0x7f × 2^24 (2130706432) + 0x02 × 2^16 (131072) + 0, so
         * this field is 0x7f020000, entry index 0 of the drawable type.
         */
        @DrawableRes
        public static final int aaaaa_h = 2130837504;
        /**
         * From here the decimal literals rise by exactly one per field down to 2130837609. Entry
         * index = value − 2130837504, so this field is entry 1 and the last decimal field is entry
         * 105.
         */
        @DrawableRes
        public static final int aaaaa_r = 2130837505;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837506;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837509;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837510;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837511;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837512;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837514;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837515;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @DrawableRes
        public static final int abc_dialog_material_background = 2130837523;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837524;
        /**
         * 2130837525 − 2130837504 = 21, so this ID is 0x7f020015. Converting a decimal literal to
         * hex this way is the easiest check against a hex ID shown by tools or stack traces.
         */
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2130837525;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2130837526;
        @DrawableRes
        public static final int abc_ic_clear_material = 2130837527;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837541;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2130837542;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2130837543;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837544;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837545;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837546;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837547;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837548;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837549;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837551;
        /**
         * 2130837552 = 0x7f020030. The light and dark variants of a drawable are separate resource
         * names with separate IDs, so a lookup by either constant always returns that exact entry
         * and never its sibling.
         */
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837554;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837555;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837556;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837557;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837559;
        @DrawableRes
        public static final int abc_ratingbar_material = 2130837560;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837564;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837565;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837566;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837567;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2130837568;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837569;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837570;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837571;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837572;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837573;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837574;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837575;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837576;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2130837577;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2130837578;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2130837579;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2130837580;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2130837581;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2130837582;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837583;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837584;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837585;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837586;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837587;
        /**
         * 2130837588 = 0x7f020054, entry 84 of the run that starts at 2130837504.
         */
        @DrawableRes
        public static final int abc_vector_test = 2130837588;
        @DrawableRes
        public static final int activity_delete_icon = 2130837589;
        @DrawableRes
        public static final int activity_edit_icon = 2130837590;
        @DrawableRes
        public static final int activity_item_background = 2130837591;
        @DrawableRes
        public static final int activity_type_icon_give = 2130837592;
        @DrawableRes
        public static final int activity_type_icon_reduce = 2130837593;
        @DrawableRes
        public static final int add_g = 2130837594;
        @DrawableRes
        public static final int add_pic = 2130837595;
        @DrawableRes
        public static final int add_shop_fanhuijian = 2130837596;
        @DrawableRes
        public static final int add_w = 2130837597;
        @DrawableRes
        public static final int after_dianpu = 2130837598;
        @DrawableRes
        public static final int after_huanhuo = 2130837599;
        @DrawableRes
        public static final int after_tuikuan = 2130837600;
        @DrawableRes
        public static final int after_weixiu = 2130837601;
        @DrawableRes
        public static final int aliwx_sv_alert_dialog_item_bg = 2130837602;
        @DrawableRes
        public static final int aliwx_sv_blue_button = 2130837603;
        @DrawableRes
        public static final int aliwx_sv_blue_button_bg_nor = 2130837604;
        @DrawableRes
        public static final int aliwx_sv_blue_button_bg_p = 2130837605;
        @DrawableRes
        public static final int aliwx_sv_btn_disable = 2130837606;
        @DrawableRes
        public static final int aliwx_sv_common_blue_btn_bg = 2130837607;
        @DrawableRes
        public static final int aliwx_sv_common_dialog_white_bg = 2130837608;
        /**
         * This is the last decimal literal in the class. 2130837609 − 2130837504 = 105 = 0x69, so
         * it equals 0x7f020069 and the next field continues the same sequence.
         */
        @DrawableRes
        public static final int aliwx_sv_common_grey_btn_bg = 2130837609;
        /**
         * From here the fields use hex literals, and the sequence carries on from 0x7f020069 to
         * 0x7f02006a. Decimal and hex literals compile to the same int, so the change of notation
         * does not change behaviour.
         */
        @DrawableRes
        public static final int aliwx_sv_gray_button_bg_nor = 0x7f02006a;
        @DrawableRes
        public static final int aliwx_sv_gray_button_bg_p = 0x7f02006b;
        @DrawableRes
        public static final int aliwx_sv_notification_recordlimit = 0x7f02006c;
        @DrawableRes
        public static final int aliwx_sv_record_time_border = 0x7f02006d;
        @DrawableRes
        public static final int aliwx_sv_recorder_ovalbg_stroke = 0x7f02006e;
        @DrawableRes
        public static final int aliwx_sv_recorder_ovalbg_stroke_pause = 0x7f02006f;
        @DrawableRes
        public static final int aliwx_sv_recorder_record_ovalbg = 0x7f020070;
        @DrawableRes
        public static final int aliwx_sv_recorder_timeline_clip_selector = 0x7f020071;
        @DrawableRes
        public static final int aliwx_sv_st_button = 0x7f020072;
        @DrawableRes
        public static final int aliwx_sv_st_camera_pre = 0x7f020073;
        @DrawableRes
        public static final int aliwx_sv_st_notification_recordlimit = 0x7f020074;
        @DrawableRes
        public static final int aliwx_sv_st_shiny_pre = 0x7f020075;
        @DrawableRes
        public static final int aliwx_sv_st_video_record = 0x7f020076;
        @DrawableRes
        public static final int aliwx_sv_strecorder_record_ovalbg = 0x7f020077;
        @DrawableRes
        public static final int aliwx_sv_strecorder_timeline_clip_selector = 0x7f020078;
        @DrawableRes
        public static final int aliwx_sv_wx_camera_nor = 0x7f020079;
        @DrawableRes
        public static final int aliwx_sv_wx_camera_pre = 0x7f02007a;
        @DrawableRes
        public static final int aliwx_sv_wx_shiny_nor = 0x7f02007b;
        @DrawableRes
        public static final int aliwx_sv_wx_shiny_pre = 0x7f02007c;
        @DrawableRes
        public static final int aliwx_sv_wx_video_record = 0x7f02007d;
        @DrawableRes
        public static final int arl_dot_bg_current = 0x7f02007e;
        @DrawableRes
        public static final int arl_dot_bg_normal = 0x7f02007f;
        @DrawableRes
        public static final int arl_dot_bg_selector = 0x7f020080;
        /**
         * avd_hide_password itself is 0x7f020081, in sequence with its neighbours. The numbered
         * variants below are not.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f020081;
        /**
         * The numbered variants sit far from their base name. 0x7f0202c9 is larger than
         * with_draw_icon's 0x7f0202c6 at the end of this class, so an ID cannot be derived by
         * adding an offset to the base entry.
         */
        @DrawableRes
        public static final int avd_hide_password_1 = 0x7f0202c9;
        @DrawableRes
        public static final int avd_hide_password_2 = 0x7f0202ca;
        @DrawableRes
        public static final int avd_hide_password_3 = 0x7f0202cb;
        /**
         * Same pattern as the hide variants: the base name is in sequence at 0x7f020082, and its
         * _1 to _3 variants take 0x7f0202cc to 0x7f0202ce.
         */
        @DrawableRes
        public static final int avd_show_password = 0x7f020082;
        @DrawableRes
        public static final int avd_show_password_1 = 0x7f0202cc;
        @DrawableRes
        public static final int avd_show_password_2 = 0x7f0202cd;
        /**
         * 0x7f0202ce is the largest drawable value in this class, although the field is not
         * declared last.
         */
        @DrawableRes
        public static final int avd_show_password_3 = 0x7f0202ce;
        @DrawableRes
        public static final int back_top_icon = 0x7f020083;
        @DrawableRes
        public static final int backgroud_head = 0x7f020084;
        @DrawableRes
        public static final int balance_order = 0x7f020085;
        @DrawableRes
        public static final int bank_weixuanzhong = 0x7f020086;
        @DrawableRes
        public static final int bank_xuanzhong = 0x7f020087;
        @DrawableRes
        public static final int bg_add_new_product = 0x7f020088;
        @DrawableRes
        public static final int bg_add_new_shop_button = 0x7f020089;
        @DrawableRes
        public static final int bg_affirm_button_down = 0x7f02008a;
        @DrawableRes
        public static final int bg_affirm_button_up = 0x7f02008b;
        @DrawableRes
        public static final int bg_affirm_good_down = 0x7f02008c;
        @DrawableRes
        public static final int bg_affirm_good_up = 0x7f02008d;
        @DrawableRes
        public static final int bg_billing_month = 0x7f02008e;
        @DrawableRes
        public static final int bg_brand_search = 0x7f02008f;
        @DrawableRes
        public static final int bg_brand_text_dialog = 0x7f020090;
        @DrawableRes
        public static final int bg_btn_dis = 0x7f020091;
        @DrawableRes
        public static final int bg_btn_nor = 0x7f020092;
        @DrawableRes
        public static final int bg_btn_pre = 0x7f020093;
        @DrawableRes
        public static final int bg_check_head = 0x7f020094;
        @DrawableRes
        public static final int bg_corner_tixian = 0x7f020095;
        @DrawableRes
        public static final int bg_describe_shop = 0x7f020096;
        @DrawableRes
        public static final int bg_ease_row_picture_txt = 0x7f020097;
        @DrawableRes
        public static final int bg_edittext_xml = 0x7f020098;
        @DrawableRes
        public static final int bg_head = 0x7f020099;
        @DrawableRes
        public static final int bg_input_fee_text = 0x7f02009a;
        @DrawableRes
        public static final int bg_item_level = 0x7f02009b;
        @DrawableRes
        public static final int bg_listview = 0x7f02009c;
        @DrawableRes
        public static final int bg_often_brand = 0x7f02009d;
        @DrawableRes
        public static final int bg_old_clientele_edittext = 0x7f02009e;
        @DrawableRes
        public static final int bg_old_clientele_update_vip_delete = 0x7f02009f;
        @DrawableRes
        public static final int bg_old_clientele_update_vip_level = 0x7f0200a0;
        @DrawableRes
        public static final int bg_order_detail_button = 0x7f0200a1;
        @DrawableRes
        public static final int bg_promotion_red = 0x7f0200a2;
        @DrawableRes
        public static final int bg_send_picture_txt_item = 0x7f0200a3;
        @DrawableRes
        public static final int bg_send_picture_txt_parent = 0x7f0200a4;
        @DrawableRes
        public static final int bg_set_level = 0x7f0200a5;
        @DrawableRes
        public static final int bg_shopdata_manage = 0x7f0200a6;
        @DrawableRes
        public static final int bg_speek = 0x7f0200a7;
        @DrawableRes
        public static final int bg_square = 0x7f0200a8;
        @DrawableRes
        public static final int bg_square_without_line = 0x7f0200a9;
        @DrawableRes
        public static final int bg_tochatname = 0x7f0200aa;
        @DrawableRes
        public static final int black_round_out = 0x7f0200ab;
        @DrawableRes
        public static final int blue_circle = 0x7f0200ac;
        @DrawableRes
        public static final int blue_round_out = 0x7f0200ad;
        @DrawableRes
        public static final int bofanganniu = 0x7f0200ae;
        @DrawableRes
        public static final int bt_new = 0x7f0200af;
        @DrawableRes
        public static final int btn_amount = 0x7f0200b0;
        @DrawableRes
        public static final int btn_background = 0x7f0200b1;
        @DrawableRes
        public static final int btn_reduce = 0x7f0200b2;
        @DrawableRes
        public static final int btn_togglebutton = 0x7f0200b3;
        @DrawableRes
        public static final int button_blue = 0x7f0200b4;
        @DrawableRes
        public static final int buttont_blue_backgroud = 0x7f0200b5;
        @DrawableRes
        public static final int cc_shang = 0x7f0200b6;
        @DrawableRes
        public static final int cc_xia = 0x7f0200b7;
        @DrawableRes
        public static final int change_another_products = 0x7f0200b8;
        @DrawableRes
        public static final int chat_product = 0x7f0200b9;
        @DrawableRes
        public static final int checkbox_checked = 0x7f0200ba;
        @DrawableRes
        public static final int checkbox_normal = 0x7f0200bb;
        @DrawableRes
        public static final int checkbox_style = 0x7f0200bc;
        @DrawableRes
        public static final int circle_bg = 0x7f0200bd;
        @DrawableRes
        public static final int classify_brand = 0x7f0200be;
        @DrawableRes
        public static final int classify_goods_icon_add = 0x7f0200bf;
        @DrawableRes
        public static final int classify_goods_icon_compile = 0x7f0200c0;
        @DrawableRes
        public static final int classifyparticulars_btn_add = 0x7f0200c1;
        @DrawableRes
        public static final int classifyparticulars_btn_batch = 0x7f0200c2;
        @DrawableRes
        public static final int classifyparticulars_btnclassify = 0x7f0200c3;
        @DrawableRes
        public static final int classifyparticulars_icon_collect = 0x7f0200c4;
        @DrawableRes
        public static final int classifyparticulars_icon_search = 0x7f0200c5;
        @DrawableRes
        public static final int classifyparticulars_icon_share = 0x7f0200c6;
        @DrawableRes
        public static final int classifyparticulars_pdefault = 0x7f0200c7;
        @DrawableRes
        public static final int classifyparticulars_right_pitch = 0x7f0200c8;
        @DrawableRes
        public static final int classifyredact_icon_compile = 0x7f0200c9;
        @DrawableRes
        public static final int classifyredact_icon_delete = 0x7f0200ca;
        @DrawableRes
        public static final int classifyredact_icon_sort = 0x7f0200cb;
        @DrawableRes
        public static final int close = 0x7f0200cc;
        @DrawableRes
        public static final int collection_chat = 0x7f0200cd;
        @DrawableRes
        public static final int collection_dianpu = 0x7f0200ce;
        @DrawableRes
        public static final int color_select_view = 0x7f0200cf;
        @DrawableRes
        public static final int commodity_default = 0x7f0200d0;
        @DrawableRes
        public static final int commodity_pitchon = 0x7f0200d1;
        @DrawableRes
        public static final int corners_delete_address_bg = 0x7f0200d2;
        @DrawableRes
        public static final int daohang = 0x7f0200d3;
        @DrawableRes
        public static final int default_ptr_flip = 0x7f0200d4;
        @DrawableRes
        public static final int default_ptr_rotate = 0x7f0200d5;
        @DrawableRes
        public static final int default_store_icon = 0x7f0200d6;
        @DrawableRes
        public static final int delivery_car = 0x7f0200d7;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f0200d8;
        @DrawableRes
        public static final int design_fab_background = 0x7f0200d9;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f0200da;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f0200db;
        @DrawableRes
        public static final int design_password_eye = 0x7f0200dc;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f0200dd;
        @DrawableRes
        public static final int dianpu_back = 0x7f0200de;
        @DrawableRes
        public static final int dianpu_fenlei = 0x7f0200df;
        @DrawableRes
        public static final int dianpu_newshangping = 0x7f0200e0;
        @DrawableRes
        public static final int dianpu_newshangpingxuanzhong = 0x7f0200e1;
        @DrawableRes
        public static final int dianpu_quanbushangping = 0x7f0200e2;
        @DrawableRes
        public static final int dianpu_quanbushangpingxuanzhong = 0x7f0200e3;
        @DrawableRes
        public static final int dingdanhao = 0x7f0200e4;
        @DrawableRes
        public static final int ease_app_panel_video_icon = 0x7f0200e5;
        @DrawableRes
        public static final int ease_appitem_del_btn_normal = 0x7f0200e6;
        @DrawableRes
        public static final int ease_appitem_del_btn_pressed = 0x7f0200e7;
        @DrawableRes
        public static final int ease_blue_add = 0x7f0200e8;
        @DrawableRes
        public static final int ease_btn_blue_normal_shape = 0x7f0200e9;
        @DrawableRes
        public static final int ease_btn_blue_pressed_shape = 0x7f0200ea;
        @DrawableRes
        public static final int ease_btn_blue_selector = 0x7f0200eb;
        @DrawableRes
        public static final int ease_btn_cancel_bj = 0x7f0200ec;
        @DrawableRes
        public static final int ease_btn_cancel_normal_shape = 0x7f0200ed;
        @DrawableRes
        public static final int ease_btn_cancel_pressed_shape = 0x7f0200ee;
        @DrawableRes
        public static final int ease_chat_edit_normal = 0x7f0200ef;
        @DrawableRes
        public static final int ease_chat_face_normal = 0x7f0200f0;
        @DrawableRes
        public static final int ease_chat_face_pressed = 0x7f0200f1;
        @DrawableRes
        public static final int ease_chat_image_normal = 0x7f0200f2;
        @DrawableRes
        public static final int ease_chat_image_pressed = 0x7f0200f3;
        @DrawableRes
        public static final int ease_chat_image_selector = 0x7f0200f4;
        @DrawableRes
        public static final int ease_chat_item_file = 0x7f0200f5;
        @DrawableRes
        public static final int ease_chat_location_normal = 0x7f0200f6;
        @DrawableRes
        public static final int ease_chat_location_pressed = 0x7f0200f7;
        @DrawableRes
        public static final int ease_chat_location_selector = 0x7f0200f8;
        @DrawableRes
        public static final int ease_chat_press_speak_btn = 0x7f0200f9;
        @DrawableRes
        public static final int ease_chat_press_speak_btn_normal = 0x7f0200fa;
        @DrawableRes
        public static final int ease_chat_press_speak_btn_pressed = 0x7f0200fb;
        @DrawableRes
        public static final int ease_chat_send_btn_normal = 0x7f0200fc;
        @DrawableRes
        public static final int ease_chat_send_btn_pressed = 0x7f0200fd;
        @DrawableRes
        public static final int ease_chat_send_btn_selector = 0x7f0200fe;
        @DrawableRes
        public static final int ease_chat_takepic_normal = 0x7f0200ff;
        @DrawableRes
        public static final int ease_chat_takepic_pressed = 0x7f020100;
        @DrawableRes
        public static final int ease_chat_takepic_selector = 0x7f020101;
        @DrawableRes
        public static final int ease_chat_video_call_receive = 0x7f020102;
        @DrawableRes
        public static final int ease_chat_video_call_self = 0x7f020103;
        @DrawableRes
        public static final int ease_chat_video_mask_to = 0x7f020104;
        @DrawableRes
        public static final int ease_chat_voice_call_receive = 0x7f020105;
        @DrawableRes
        public static final int ease_chat_voice_call_self = 0x7f020106;
        @DrawableRes
        public static final int ease_chatfrom_bg = 0x7f020107;
        @DrawableRes
        public static final int ease_chatfrom_bg_focused = 0x7f020108;
        @DrawableRes
        public static final int ease_chatfrom_bg_normal = 0x7f020109;
        /**
         * The playing drawable and its three frames are consecutive, from 0x7f02010a to
         * 0x7f02010d. That run holds only while the names stay adjacent in text order, and nothing
         * in Java enforces it.
         */
        @DrawableRes
        public static final int ease_chatfrom_voice_playing = 0x7f02010a;
        @DrawableRes
        public static final int ease_chatfrom_voice_playing_f1 = 0x7f02010b;
        @DrawableRes
        public static final int ease_chatfrom_voice_playing_f2 = 0x7f02010c;
        @DrawableRes
        public static final int ease_chatfrom_voice_playing_f3 = 0x7f02010d;
        @DrawableRes
        public static final int ease_chatting_biaoqing_btn_enable = 0x7f02010e;
        @DrawableRes
        public static final int ease_chatting_biaoqing_btn_normal = 0x7f02010f;
        @DrawableRes
        public static final int ease_chatting_setmode_keyboard_btn = 0x7f020110;
        @DrawableRes
        public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f020111;
        @DrawableRes
        public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f020112;
        @DrawableRes
        public static final int ease_chatting_setmode_voice_btn = 0x7f020113;
        @DrawableRes
        public static final int ease_chatting_setmode_voice_btn_normal = 0x7f020114;
        @DrawableRes
        public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f020115;
        @DrawableRes
        public static final int ease_chatto_bg = 0x7f020116;
        @DrawableRes
        public static final int ease_chatto_bg_focused = 0x7f020117;
        @DrawableRes
        public static final int ease_chatto_bg_normal = 0x7f020118;
        /**
         * Same layout as the ease_chatfrom group: 0x7f020119 followed by frames f1 to f3 at
         * 0x7f02011a to 0x7f02011c.
         */
        @DrawableRes
        public static final int ease_chatto_voice_playing = 0x7f020119;
        @DrawableRes
        public static final int ease_chatto_voice_playing_f1 = 0x7f02011a;
        @DrawableRes
        public static final int ease_chatto_voice_playing_f2 = 0x7f02011b;
        @DrawableRes
        public static final int ease_chatto_voice_playing_f3 = 0x7f02011c;
        @DrawableRes
        public static final int ease_close_icon = 0x7f02011d;
        @DrawableRes
        public static final int ease_common_tab_bg = 0x7f02011e;
        @DrawableRes
        public static final int ease_contact_list_normal = 0x7f02011f;
        @DrawableRes
        public static final int ease_contact_list_selected = 0x7f020120;
        @DrawableRes
        public static final int ease_conversation_normal = 0x7f020121;
        @DrawableRes
        public static final int ease_conversation_selected = 0x7f020122;
        @DrawableRes
        public static final int ease_default_avatar = 0x7f020123;
        @DrawableRes
        public static final int ease_default_expression = 0x7f020124;
        @DrawableRes
        public static final int ease_default_image = 0x7f020125;
        @DrawableRes
        public static final int ease_delete_expression = 0x7f020126;
        @DrawableRes
        public static final int ease_dot_emojicon_selected = 0x7f020127;
        @DrawableRes
        public static final int ease_dot_emojicon_unselected = 0x7f020128;
        @DrawableRes
        public static final int ease_dx_checkbox_gray_on = 0x7f020129;
        @DrawableRes
        public static final int ease_dx_checkbox_off = 0x7f02012a;
        @DrawableRes
        public static final int ease_dx_checkbox_on = 0x7f02012b;
        @DrawableRes
        public static final int ease_edit_text_bg = 0x7f02012c;
        @DrawableRes
        public static final int ease_group_icon = 0x7f02012d;
        @DrawableRes
        public static final int ease_groups_icon = 0x7f02012e;
        @DrawableRes
        public static final int ease_ic_launcher = 0x7f02012f;
        @DrawableRes
        public static final int ease_icon_marka = 0x7f020130;
        @DrawableRes
        public static final int ease_input_bar_bg_active = 0x7f020131;
        @DrawableRes
        public static final int ease_input_bar_bg_normal = 0x7f020132;
        @DrawableRes
        public static final int ease_location_msg = 0x7f020133;
        @DrawableRes
        public static final int ease_login_error_icon = 0x7f020134;
        @DrawableRes
        public static final int ease_mm_listitem = 0x7f020135;
        @DrawableRes
        public static final int ease_mm_listitem_disable = 0x7f020136;
        @DrawableRes
        public static final int ease_mm_listitem_grey = 0x7f020137;
        @DrawableRes
        public static final int ease_mm_listitem_grey_normal = 0x7f020138;
        @DrawableRes
        public static final int ease_mm_listitem_pressed = 0x7f020139;
        @DrawableRes
        public static final int ease_mm_listitem_simple = 0x7f02013a;
        @DrawableRes
        public static final int ease_mm_title_back = 0x7f02013b;
        @DrawableRes
        public static final int ease_mm_title_remove = 0x7f02013c;
        @DrawableRes
        public static final int ease_msg_state_fail_resend = 0x7f02013d;
        @DrawableRes
        public static final int ease_msg_state_fail_resend_pressed = 0x7f02013e;
        @DrawableRes
        public static final int ease_msg_state_failed_resend = 0x7f02013f;
        @DrawableRes
        public static final int ease_new_friends_icon = 0x7f020140;
        @DrawableRes
        public static final int ease_open_icon = 0x7f020141;
        /**
         * The fourteen animation frames ease_record_animate_01 to _14 take 0x7f020142 to
         * 0x7f02014f with no break. Computing frame n as this ID + (n − 1) gives the right value
         * only while all of them stay in place. The zero-padded names are what keep text order and
         * numeric order the same.
         */
        @DrawableRes
        public static final int ease_record_animate_01 = 0x7f020142;
        @DrawableRes
        public static final int ease_record_animate_02 = 0x7f020143;
        @DrawableRes
        public static final int ease_record_animate_03 = 0x7f020144;
        @DrawableRes
        public static final int ease_record_animate_04 = 0x7f020145;
        @DrawableRes
        public static final int ease_record_animate_05 = 0x7f020146;
        @DrawableRes
        public static final int ease_record_animate_06 = 0x7f020147;
        @DrawableRes
        public static final int ease_record_animate_07 = 0x7f020148;
        @DrawableRes
        public static final int ease_record_animate_08 = 0x7f020149;
        @DrawableRes
        public static final int ease_record_animate_09 = 0x7f02014a;
        @DrawableRes
        public static final int ease_record_animate_10 = 0x7f02014b;
        @DrawableRes
        public static final int ease_record_animate_11 = 0x7f02014c;
        @DrawableRes
        public static final int ease_record_animate_12 = 0x7f02014d;
        @DrawableRes
        public static final int ease_record_animate_13 = 0x7f02014e;
        @DrawableRes
        public static final int ease_record_animate_14 = 0x7f02014f;
        @DrawableRes
        public static final int ease_recording_hint_bg = 0x7f020150;
        @DrawableRes
        public static final int ease_recording_text_hint_bg = 0x7f020151;
        @DrawableRes
        public static final int ease_seabar_input = 0x7f020152;
        @DrawableRes
        public static final int ease_search_bar_icon_normal = 0x7f020153;
        @DrawableRes
        public static final int ease_search_clear = 0x7f020154;
        @DrawableRes
        public static final int ease_search_clear_normal = 0x7f020155;
        @DrawableRes
        public static final int ease_search_clear_pressed = 0x7f020156;
        @DrawableRes
        public static final int ease_settings_normal = 0x7f020157;
        @DrawableRes
        public static final int ease_settings_selected = 0x7f020158;
        @DrawableRes
        public static final int ease_show_head_toast_bg = 0x7f020159;
        @DrawableRes
        public static final int ease_sidebar_background_pressed = 0x7f02015a;
        @DrawableRes
        public static final int ease_slidetab_bg_press = 0x7f02015b;
        @DrawableRes
        public static final int ease_timestampe_bg = 0x7f02015c;
        @DrawableRes
        public static final int ease_to_group_details_normal = 0x7f02015d;
        @DrawableRes
        public static final int ease_type_select_btn = 0x7f02015e;
        @DrawableRes
        public static final int ease_type_select_btn_nor = 0x7f02015f;
        @DrawableRes
        public static final int ease_type_select_btn_pressed = 0x7f020160;
        @DrawableRes
        public static final int ease_unread_count_bg = 0x7f020161;
        @DrawableRes
        public static final int ease_unread_dot = 0x7f020162;
        @DrawableRes
        public static final int ease_video_download_btn_nor = 0x7f020163;
        @DrawableRes
        public static final int ease_video_play_btn_small_nor = 0x7f020164;
        @DrawableRes
        public static final int ease_video_recorder_start_btn = 0x7f020165;
        @DrawableRes
        public static final int ease_video_recorder_stop_btn = 0x7f020166;
        @DrawableRes
        public static final int ease_voice_unread = 0x7f020167;
        /**
         * ee_1 is 0x7f020168 and ee_10 follows at 0x7f020169, because names are ordered as text
         * and "ee_10" comes before "ee_2". So ee_1 + 1 is ee_10, not a field named ee_2.
         */
        @DrawableRes
        public static final int ee_1 = 0x7f020168;
        @DrawableRes
        public static final int ee_10 = 0x7f020169;
        @DrawableRes
        public static final int ee_11 = 0x7f02016a;
        @DrawableRes
        public static final int ee_12 = 0x7f02016b;
        @DrawableRes
        public static final int ee_13 = 0x7f02016c;
        @DrawableRes
        public static final int ee_14 = 0x7f02016d;
        @DrawableRes
        public static final int ee_15 = 0x7f02016e;
        @DrawableRes
        public static final int ee_16 = 0x7f02016f;
        /**
         * 0x7f02029c is far above ee_16's 0x7f02016f. The values step from one group of names to
         * the next, and the gap between two fields says nothing about how many entries lie between
         * them.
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
         * 0x7f0202c6 is the last field in the class but not the largest value. The
         * avd_*_password_n fields above run up to 0x7f0202ce.
         */
        @DrawableRes
        public static final int with_draw_icon=0x7f0202c6;
    }

    /**
     * View IDs. Every decimal value lies between 2131755063 and 2131756617, which is 0x7f100037 to
     * 0x7f100649, so the type byte is 0x10. Value = 0x7f100000 (2131755008) + entry. The fields
     * are declared by name, and the values jump around within that range.
     */
    public static final class id {
        /**
         * 2131755835 − 2131755008 = 827 = 0x33b, so this is 0x7f10033b. The next field, tv_money,
         * is 0x7f100100, much lower, which shows that declaration order and value order differ
         * here.
         */
        @IdRes
        public static final int tv_minute = 2131755835;
        /**
         * 2131755264 − 2131755008 = 256, so this ID is exactly 0x7f100100.
         */
        @IdRes
        public static final int tv_money = 2131755264;
        /**
         * tv_year_month (2131755292), tv_month_add_front (…293), tv_month_add_behind (…294),
         * tv_month_sub_front (…295) and tv_month_sub_behind (…296) are consecutive, 0x7f10011c to
         * 0x7f100120. Their numeric order differs from their name order, because "front" is
         * numbered before "behind".
         */
        @IdRes
        public static final int tv_month_add_behind = 2131755294;
        @IdRes
        public static final int tv_month_add_front = 2131755293;
        @IdRes
        public static final int tv_month_sub_behind = 2131755296;
        @IdRes
        public static final int tv_month_sub_front = 2131755295;
        @IdRes
        public static final int tv_ms = 2131755673;
        /**
         * 2131756588 = 0x7f10062c, near the top of the id range, while tv_money just above is
         * 0x7f100100. Nearby names carry no numeric closeness.
         */
        @IdRes
        public static final int tv_msg = 2131756588;
        @IdRes
        public static final int tv_name = 2131755366;
        @IdRes
        public static final int tv_new_data = 2131756247;
        @IdRes
        public static final int tv_new_info = 2131756248;
        @IdRes
        public static final int tv_new_name = 2131756246;
        /**
         * tv_new_order_name (…235), _info (…236) and _time (…237) are consecutive, 0x7f1005cb to
         * 0x7f1005cd. Again the numeric order is not the alphabetical order.
         */
        @IdRes
        public static final int tv_new_order_info = 2131756236;
        @IdRes
        public static final int tv_new_order_name = 2131756235;
        @IdRes
        public static final int tv_new_order_time = 2131756237;
        @IdRes
        public static final int tv_newsys_date = 2131756240;
        @IdRes
        public static final int tv_newsys_info = 2131756242;
        @IdRes
        public static final int tv_newsys_name = 2131756239;
        @IdRes
        public static final int tv_no_set = 2131755469;
        @IdRes
        public static final int tv_notification = 2131755447;
        @IdRes
        public static final int tv_num = 2131755266;
        @IdRes
        public static final int tv_number = 2131755462;
        /**
         * 2131756483 = 0x7f1005c3, six above tv_number_product_secondkill's 0x7f1005bd. The two
         * similarly named fields are not adjacent in value.
         */
        @IdRes
        public static final int tv_number_product_begin_secondkill = 2131756483;
        @IdRes
        public static final int tv_number_product_secondkill = 2131756477;
        @IdRes
        public static final int tv_often_brand = 2131756249;
        @IdRes
        public static final int tv_order_all = 2131755545;
        @IdRes
        public static final int tv_order_daifa = 2131755552;
        @IdRes
        public static final int tv_order_daifu = 2131755550;
        @IdRes
        public static final int tv_order_daijie = 2131755547;
        @IdRes
        public static final int tv_order_daiqian = 2131755555;
        @IdRes
        public static final int tv_order_date = 2131755523;
        @IdRes
        public static final int tv_order_edit_integral_money = 2131755517;
        @IdRes
        public static final int tv_order_edit_total_discount_money = 2131755516;
        @IdRes
        public static final int tv_order_edit_youhui = 2131755515;
        @IdRes
        public static final int tv_order_jiage = 2131756259;
        @IdRes
        public static final int tv_order_jijian = 2131756262;
        @IdRes
        public static final int tv_order_num = 2131755481;
        @IdRes
        public static final int tv_order_number = 2131755522;
        @IdRes
        public static final int tv_order_statu = 2131755480;
        @IdRes
        public static final int tv_order_statu_two = 2131755484;
        /**
         * The tv_order_store_* fields span 2131756264 to 2131756270 (0x7f1005e8 to 0x7f1005ee).
         * The value 2131756267 between _state and _count belongs to none of the fields shown here.
         */
        @IdRes
        public static final int tv_order_store_all_price = 2131756269;
        @IdRes
        public static final int tv_order_store_count = 2131756268;
        @IdRes
        public static final int tv_order_store_order_number = 2131756265;
        @IdRes
        public static final int tv_order_store_state = 2131756266;
        @IdRes
        public static final int tv_order_store_title = 2131756264;
        @IdRes
        public static final int tv_order_store_yunfei = 2131756270;
        @IdRes
        public static final int tv_order_time = 2131755482;
        @IdRes
        public static final int tv_order_title = 2131756257;
        @IdRes
        public static final int tv_order_tuihuan = 2131755558;
        @IdRes
        public static final int tv_order_type = 2131756258;
        @IdRes
        public static final int tv_order_yunfei = 2131756261;
        @IdRes
        public static final int tv_pay_name = 2131755368;
        @IdRes
        public static final int tv_pay_way = 2131755369;
        @IdRes
        public static final int tv_pd_buysend = 2131756283;
        @IdRes
        public static final int tv_pd_dialog_kc = 2131755868;
        @IdRes
        public static final int tv_pd_dialog_name = 2131755866;
        @IdRes
        public static final int tv_pd_dialog_price = 2131755867;
        @IdRes
        public static final int tv_pd_service = 2131756284;
        @IdRes
        public static final int tv_pd_vg_login = 2131756289;
        @IdRes
        public static final int tv_pd_vg_name = 2131756288;
        @IdRes
        public static final int tv_pd_vg_price = 2131756290;
        @IdRes
        public static final int tv_pdservice_info = 2131756292;
        @IdRes
        public static final int tv_pdservice_name = 2131756291;
        @IdRes
        public static final int tv_people = 2131756616;
        @IdRes
        public static final int tv_person_name = 2131755485;
        @IdRes
        public static final int tv_personal_authorize_link = 2131755332;
        @IdRes
        public static final int tv_phone = 2131755486;
        @IdRes
        public static final int tv_photo = 2131756020;
        @IdRes
        public static final int tv_photograph = 2131756018;
        @IdRes
        public static final int tv_pic_num = 2131755617;
        @IdRes
        public static final int tv_pic_two = 2131755668;
        @IdRes
        public static final int tv_press_listen = 2131755700;
        @IdRes
        public static final int tv_previewok = 2131755802;
        @IdRes
        public static final int tv_price_big = 2131756192;
        @IdRes
        public static final int tv_price_product_begin_secondkill = 2131756482;
        @IdRes
        public static final int tv_price_product_secondkill = 2131756476;
        @IdRes
        public static final int tv_price_small = 2131756191;
        @IdRes
        public static final int tv_product_store_bzsx = 2131756519;
        @IdRes
        public static final int tv_product_store_gzrs = 2131756520;
        @IdRes
        public static final int tv_product_store_qbsp = 2131756517;
        @IdRes
        public static final int tv_product_total_fee = 2131755518;
        @IdRes
        public static final int tv_property_name = 2131756146;
        @IdRes
        public static final int tv_province = 2131756311;
        @IdRes
        public static final int tv_recordtime = 2131755820;
        @IdRes
        public static final int tv_refuse = 2131755643;
        @IdRes
        public static final int tv_register = 2131755423;
        @IdRes
        public static final int tv_reminder = 2131756251;
        @IdRes
        public static final int tv_right = 2131756590;
        @IdRes
        public static final int tv_scope = 2131755623;
        @IdRes
        public static final int tv_search_result = 2131756299;
        @IdRes
        public static final int tv_search_type_name = 2131755532;
        @IdRes
        public static final int tv_second = 2131755837;
        @IdRes
        public static final int tv_see_more = 2131756314;
        /**
         * The separator and time-unit IDs interleave. tv_seperate_1 is 0x7f10033a, tv_minute
         * 0x7f10033b, tv_seperate_2 0x7f10033c, tv_second 0x7f10033d, and tv_seperate_3 and _4 are
         * 0x7f100340 and 0x7f100342. Anything that steps through these IDs must list them one by
         * one.
         */
        @IdRes
        public static final int tv_seperate_1 = 2131755834;
        @IdRes
        public static final int tv_seperate_2 = 2131755836;
        @IdRes
        public static final int tv_seperate_3 = 2131755840;
        @IdRes
        public static final int tv_seperate_4 = 2131755842;
        @IdRes
        public static final int tv_set = 2131756254;
        @IdRes
        public static final int tv_share = 2131756587;
        @IdRes
        public static final int tv_shop_name = 2131755489;
        @IdRes
        public static final int tv_shop_name_view = 2131755488;
        @IdRes
        public static final int tv_shop_population = 2131756310;
        @IdRes
        public static final int tv_shop_population_register = 2131755635;
        @IdRes
        public static final int tv_shuoming = 2131755679;
        @IdRes
        public static final int tv_sort_type = 2131755466;
        @IdRes
        public static final int tv_state = 2131756169;
        @IdRes
        public static final int tv_tel = 2131755859;
        @IdRes
        public static final int tv_time = 2131755371;
        @IdRes
        public static final int tv_time_name = 2131755370;
        @IdRes
        public static final int tv_title = 2131756034;
        @IdRes
        public static final int tv_topic = 2131756583;
        @IdRes
        public static final int tv_total_discount_money = 2131755497;
        @IdRes
        public static final int tv_tran_price = 2131755495;
        @IdRes
        public static final int tv_tran_way = 2131755491;
        @IdRes
        public static final int tv_type = 2131755367;
        @IdRes
        public static final int tv_user_mobile = 2131755525;
        @IdRes
        public static final int tv_user_name = 2131755524;
        @IdRes
        public static final int tv_user_payment_total = 2131755520;
        @IdRes
        public static final int tv_userid = 2131755937;
        @IdRes
        public static final int tv_whitetop_right = 2131756142;
        @IdRes
        public static final int tv_whitetop_title = 2131756141;
        @IdRes
        public static final int tv_wuliu = 2131755398;
        @IdRes
        public static final int tv_year_month = 2131755292;
        @IdRes
        public static final int tv_yh = 2131755681;
        @IdRes
        public static final int tv_youhui = 2131755683;
        @IdRes
        public static final int tv_youhuizhengce = 2131755633;
        @IdRes
        public static final int tv_yundanzhaopian = 2131756344;
        @IdRes
        public static final int tv_yunfei = 2131756260;
        @IdRes
        public static final int type_give_view = 2131755230;
        @IdRes
        public static final int type_money = 2131755785;
        @IdRes
        public static final int type_reduce_view = 2131755233;
        @IdRes
        public static final int uniform = 2131755107;
        /**
         * 2131755927 = 0x7f100397. An ID is only a key: findViewById walks the view tree for a
         * view whose id equals this int, so two different views in one hierarchy with the same ID
         * would make the lookup ambiguous.
         */
        @IdRes
        public static final int unread_msg_number = 2131755927;
        /**
         * 2131755063 − 2131755008 = 55 = 0x37, so this is 0x7f100037, the smallest id value in the
         * class.
         */
        @IdRes
        public static final int up = 2131755063;
        @IdRes
        public static final int upMarqueeView = 2131756497;
        @IdRes
        public static final int update_version_memo = 2131755407;
        @IdRes
        public static final int update_version_name = 2131755406;
        @IdRes
        public static final int useLogo = 2131755095;
        @IdRes
        public static final int vPager = 2131755906;
        @IdRes
        public static final int version_name = 2131755405;
        @IdRes
        public static final int video_icon = 2131756009;
        @IdRes
        public static final int view = 2131755372;
        @IdRes
        public static final int view_add_new_product = 2131756042;
        @IdRes
        public static final int view_black = 2131755472;
        @IdRes
        public static final int view_dialog = 2131755821;
        @IdRes
        public static final int view_end = 2131756303;
        /**
         * view_model_state_saving_id (0x7f100038), view_offset_helper (0x7f100039) and webview
         * (0x7f10003a) are consecutive values even though they are far apart in the field list.
         * They sit right after up's 0x7f100037.
         */
        @IdRes
        public static final int view_model_state_saving_id = 2131755064;
        @IdRes
        public static final int view_no = 2131756348;
        @IdRes
        public static final int view_offset_helper = 2131755065;
        @IdRes
        public static final int view_split = 2131756173;
        @IdRes
        public static final int viewfinder_view = 2131756012;
        @IdRes
        public static final int viewpager = 2131755418;
        /**
         * 2131756617 − 2131755008 = 1609 = 0x649, so 0x7f100649 is the largest id value shown.
         */
        @IdRes
        public static final int visible = 2131756617;
        @IdRes
        public static final int visitor_count = 2131755748;
        @IdRes
        public static final int visitor_dianpu_img = 2131755746;
        @IdRes
        public static final int visitor_dianpu_name = 2131755747;
        @IdRes
        public static final int visitor_icon_1 = 2131756368;
        @IdRes
        public static final int visitor_icon_2 = 2131756370;
        @IdRes
        public static final int voice_recorder = 2131755911;
        @IdRes
        public static final int vv_line1 = 2131756203;
        @IdRes
        public static final int vv_line2 = 2131756206;
        @IdRes
        public static final int vv_line3 = 2131756343;
        @IdRes
        public static final int webview = 2131755066;
        @IdRes
        public static final int webview2 = 2131755570;
        @IdRes
        public static final int withText = 2131755147;
        @IdRes
        public static final int with_draw_all = 2131755353;
        @IdRes
        public static final int with_draw_button = 2131755357;
        @IdRes
        public static final int with_draw_detail = 2131755358;
        /**
         * The with_draw_detail_* row fields run from 2131756334 (type) through 2131756338
         * (balance), which is 0x7f10052e to 0x7f100532. The order is type, store_name, time,
         * number, balance, not alphabetical.
         */
        @IdRes
        public static final int with_draw_detail_balance = 2131756338;
        @IdRes
        public static final int with_draw_detail_number = 2131756337;
        @IdRes
        public static final int with_draw_detail_store_name = 2131756335;
        @IdRes
        public static final int with_draw_detail_swipe_recycler_view = 2131755348;
        @IdRes
        public static final int with_draw_detail_time = 2131756336;
        @IdRes
        public static final int with_draw_detail_type = 2131756334;
        @IdRes
        public static final int with_draw_handle = 2131755755;
        @IdRes
        public static final int with_fee_check_box = 2131755254;
        @IdRes
        public static final int withdraw_total = 2131755352;
        /**
         * wrap is 0x7f10003d and wrap_content is 0x7f100064. The two fields sit together here but
         * their values are 39 apart, so even a shared name prefix does not mean nearby IDs.
         */
        @IdRes
        public static final int wrap = 2131755069;
        @IdRes
        public static final int wrap_content = 2131755108;
        @IdRes
        public static final int year = 2131756400;
        @IdRes
        public static final int zhiding = 2131756232;
    }

    /**
     * Dimension IDs, all in 0x7f0axxxx, so the type byte is 0x0a. An ID is not a size.
     * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset turns it into a
     * value for the current screen density and configuration.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f0a000e;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f0a000f;
        /**
         * 0x7f0a0001 is out of step with its neighbours at 0x7f0a000e to 0x7f0a0011. Low entries
         * 0x7f0a0000 to 0x7f0a001f are scattered among the names. The lowest, 0x7f0a0000, is
         * abc_alert_dialog_button_bar_height.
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
         * This field has entry 0 of the dimen type (0x7f0a0000) even though it is not the first
         * declared field.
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
        /**
         * 0x7f0a001f belongs to the low, scattered run. activity_vertical_margin, declared next,
         * is 0x7f0a0059 in the main sequence.
         */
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
         * The digits in these names are not the fields' values. dp_050 is 0x7f0a0088 and dp_1 is
         * 0x7f0a0089, and the size in dp has to be read from resources.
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
        /**
         * dp_4 (0x7f0a0093) comes after dp_39 (0x7f0a0092), because names are ordered as text and
         * "dp_4" follows "dp_39". For the same reason dp_5 (0x7f0a0097) follows dp_49.
         */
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
        /**
         * dp_8 is 0x7f0a009a, after dp_60, again because of text order. Its entry number, 0x9a =
         * 154, has nothing to do with the 8 in its name.
         */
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
        /**
         * The two image_thumbnail fields take 0x7f0a000c and 0x7f0a000d in the low run, between
         * entries used by dialog sizes such as 0x7f0a000b.
         */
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
        /**
         * recall_dimen_256 (0x7f0a00ca) follows recall_dimen_4 (0x7f0a00cb) numerically only one
         * step off. The numbers in the names are unrelated to the values.
         */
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
         * text_10 to text_22 take consecutive values 0x7f0a00d1 to 0x7f0a00db. They sort in
         * numeric order here only because every suffix has two digits.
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
         * 0x7f0a00e3 is the largest dimen value shown.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch=0x7f0a00e3;
    }

    /**
     * Attribute IDs, all in 0x7f01xxxx with type byte 0x01. Theme and style lookups key on these
     * numbers, for example the entries of an int array passed to obtainStyledAttributes. The first
     * five fields use hex and the rest decimal.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 0x7f010093;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f010094;
        /**
         * 0x7f01008d is lower than actionBarDivider's 0x7f010093 and actionBarItemBackground's
         * 0x7f010094, so the order of these five hex fields does not match their values.
         */
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f01008d;
        @AttrRes
        public static final int actionBarSize = 0x7f010092;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f01008f;
        /**
         * The first decimal attribute. 2130772259 − 2130706432 = 65827 = 0x10123, so this is
         * 0x7f010123, in the same 0x7f01 band as the hex fields above.
         */
        @AttrRes
        public static final int layout_insetEdge=2130772259;
        @AttrRes
        public static final int layout_keyline=2130772257;
        /**
         * 2130772016 = 0x7f010030, the smallest attr value shown, declared in the middle of the
         * list.
         */
        @AttrRes
        public static final int layout_optimizationLevel=2130772016;
        @AttrRes
        public static final int layout_scrollFlags=2130772079;
        @AttrRes
        public static final int layout_scrollInterpolator=2130772080;
        @AttrRes
        public static final int layout_srlBackgroundColor=2130772455;
        @AttrRes
        public static final int layout_srlSpinnerStyle=2130772017;
        @AttrRes
        public static final int leftSwipe=2130772461;
        @AttrRes
        public static final int listChoiceBackgroundIndicator=2130772175;
        @AttrRes
        public static final int listDividerAlertDialog=2130772137;
        @AttrRes
        public static final int listItemLayout=2130772070;
        @AttrRes
        public static final int listLayout=2130772067;
        @AttrRes
        public static final int listMenuViewStyle=2130772207;
        @AttrRes
        public static final int listPopupWindowStyle=2130772168;
        @AttrRes
        public static final int listPreferredItemHeight=2130772162;
        @AttrRes
        public static final int listPreferredItemHeightLarge=2130772164;
        @AttrRes
        public static final int listPreferredItemHeightSmall=2130772163;
        @AttrRes
        public static final int listPreferredItemPaddingLeft=2130772165;
        @AttrRes
        public static final int listPreferredItemPaddingRight=2130772166;
        /**
         * 2130772043 = 0x7f01004b, while logoDescription just below is 2130772517 = 0x7f010225.
         * The related names are far apart in value.
         */
        @AttrRes
        public static final int logo=2130772043;
        @AttrRes
        public static final int logoDescription=2130772517;
        @AttrRes
        public static final int maxActionInlineWidth=2130772456;
        @AttrRes
        public static final int maxButtonHeight=2130772511;
        @AttrRes
        public static final int measureWithLargestChild=2130772340;
        @AttrRes
        public static final int menu=2130772366;
        @AttrRes
        public static final int money_color=2130772356;
        @AttrRes
        public static final int money_text=2130772355;
        @AttrRes
        public static final int msgListMyBubbleBackground=2130772290;
        @AttrRes
        public static final int msgListOtherBubbleBackground=2130772291;
        @AttrRes
        public static final int msgListShowUserAvatar=2130772292;
        @AttrRes
        public static final int msgListShowUserNick=2130772293;
        @AttrRes
        public static final int multiChoiceItemLayout=2130772068;
        @AttrRes
        public static final int mutate_background=2130772409;
        @AttrRes
        public static final int navigationContentDescription=2130772516;
        @AttrRes
        public static final int navigationIcon=2130772515;
        @AttrRes
        public static final int navigationMode=2130772037;
        @AttrRes
        public static final int numColumns=2130772289;
        @AttrRes
        public static final int numericModifiers=2130772344;
        @AttrRes
        public static final int oval=2130772410;
        @AttrRes
        public static final int overlapAnchor=2130772372;
        @AttrRes
        public static final int paddingBottomNoButtons=2130772393;
        @AttrRes
        public static final int paddingEnd=2130772521;
        @AttrRes
        public static final int paddingStart=2130772520;
        @AttrRes
        public static final int paddingTopNoTitle=2130772394;
        @AttrRes
        public static final int panelBackground=2130772172;
        @AttrRes
        public static final int panelMenuListTheme=2130772174;
        @AttrRes
        public static final int panelMenuListWidth=2130772173;
        @AttrRes
        public static final int passwordToggleContentDescription=2130772500;
        @AttrRes
        public static final int passwordToggleDrawable=2130772499;
        @AttrRes
        public static final int passwordToggleEnabled=2130772498;
        @AttrRes
        public static final int passwordToggleTint=2130772501;
        @AttrRes
        public static final int passwordToggleTintMode=2130772502;
        /**
         * The six pickerview_* attributes are consecutive, 2130772534 to 2130772539 (0x7f010236 to
         * 0x7f01023b). Numbered from gravity they go gravity, textSize, textColorOut,
         * textColorCenter, dividerColor, lineSpacingMultiplier, not in the order declared here.
         */
        @AttrRes
        public static final int pickerview_dividerColor=2130772538;
        @AttrRes
        public static final int pickerview_gravity=2130772534;
        @AttrRes
        public static final int pickerview_lineSpacingMultiplier=2130772539;
        @AttrRes
        public static final int pickerview_textColorCenter=2130772537;
        @AttrRes
        public static final int pickerview_textColorOut=2130772536;
        @AttrRes
        public static final int pickerview_textSize=2130772535;
        @AttrRes
        public static final int played_color=2130772273;
        @AttrRes
        public static final int player_layout_id=2130772018;
        @AttrRes
        public static final int point_padding_left=2130772363;
        @AttrRes
        public static final int point_padding_right=2130772364;
        @AttrRes
        public static final int popupMenuStyle=2130772153;
        @AttrRes
        public static final int popupTheme=2130772062;
        @AttrRes
        public static final int popupWindowStyle=2130772154;
        @AttrRes
        public static final int prefix_color=2130772361;
        @AttrRes
        public static final int prefix_padding=2130772362;
        @AttrRes
        public static final int prefix_size=2130772360;
        @AttrRes
        public static final int prefix_text=2130772359;
        @AttrRes
        public static final int preserveIconSpacing=2130772353;
        @AttrRes
        public static final int pressedTranslationZ=2130772326;
        @AttrRes
        public static final int progressBarPadding=2130772052;
        @AttrRes
        public static final int progressBarStyle=2130772050;
        /**
         * The nineteen ptr* attributes fill 2130772374 to 2130772392 (0x7f010196 to 0x7f0101a8)
         * with each value used once. ptrRefreshableViewBackground is the lowest and
         * ptrDrawableBottom the highest.
         */
        @AttrRes
        public static final int ptrAdapterViewBackground=2130772390;
        @AttrRes
        public static final int ptrAnimationStyle=2130772386;
        @AttrRes
        public static final int ptrDrawable=2130772380;
        @AttrRes
        public static final int ptrDrawableBottom=2130772392;
        @AttrRes
        public static final int ptrDrawableEnd=2130772382;
        @AttrRes
        public static final int ptrDrawableStart=2130772381;
        @AttrRes
        public static final int ptrDrawableTop=2130772391;
        @AttrRes
        public static final int ptrHeaderBackground=2130772375;
        @AttrRes
        public static final int ptrHeaderSubTextColor=2130772377;
        @AttrRes
        public static final int ptrHeaderTextAppearance=2130772384;
        @AttrRes
        public static final int ptrHeaderTextColor=2130772376;
        @AttrRes
        public static final int ptrListViewExtrasEnabled=2130772388;
        @AttrRes
        public static final int ptrMode=2130772378;
        @AttrRes
        public static final int ptrOverScroll=2130772383;
        @AttrRes
        public static final int ptrRefreshableViewBackground=2130772374;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling=2130772389;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled=2130772387;
        @AttrRes
        public static final int ptrShowIndicator=2130772379;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance=2130772385;
        @AttrRes
        public static final int queryBackground=2130772424;
        @AttrRes
        public static final int queryHint=2130772415;
        @AttrRes
        public static final int radioButtonStyle=2130772200;
        @AttrRes
        public static final int ratingBarStyle=2130772201;
        @AttrRes
        public static final int ratingBarStyleIndicator=2130772202;
        @AttrRes
        public static final int ratingBarStyleSmall=2130772203;
        @AttrRes
        public static final int resize_mode=2130772019;
        @AttrRes
        public static final int reverseLayout=2130772397;
        @AttrRes
        public static final int rewind_increment=2130772020;
        @AttrRes
        public static final int rippleColor=2130772324;
        @AttrRes
        public static final int roundHeight=2130772405;
        @AttrRes
        public static final int roundWidth=2130772404;
        @AttrRes
        public static final int scrimAnimationDuration=2130772244;
        @AttrRes
        public static final int scrimVisibleHeightTrigger=2130772243;
        @AttrRes
        public static final int scrubber_color=2130772274;
        @AttrRes
        public static final int scrubber_disabled_size=2130772271;
        @AttrRes
        public static final int scrubber_dragged_size=2130772272;
        @AttrRes
        public static final int scrubber_enabled_size=2130772270;
        @AttrRes
        public static final int searchHintIcon=2130772420;
        @AttrRes
        public static final int searchIcon=2130772419;
        @AttrRes
        public static final int searchViewStyle=2130772161;
        @AttrRes
        public static final int seekBarStyle=2130772204;
        @AttrRes
        public static final int selectableItemBackground=2130772145;
        @AttrRes
        public static final int selectableItemBackgroundBorderless=2130772146;
        @AttrRes
        public static final int showAsAction=2130772345;
        @AttrRes
        public static final int showDividers=2130772341;
        @AttrRes
        public static final int showText=2130772472;
        @AttrRes
        public static final int showTitle=2130772071;
        @AttrRes
        public static final int show_mode=2130772458;
        @AttrRes
        public static final int show_timeout=2130772021;
        @AttrRes
        public static final int singleChoiceItemLayout=2130772069;
        @AttrRes
        public static final int spanCount=2130772396;
        @AttrRes
        public static final int spinBars=2130772282;
        @AttrRes
        public static final int spinnerDropDownItemStyle=2130772140;
        @AttrRes
        public static final int spinnerStyle=2130772205;
        @AttrRes
        public static final int splitTrack=2130772471;
        @AttrRes
        public static final int srcCompat=2130772081;
        /**
         * The srl* attributes fall into two separate ranges: 2130772022 to 2130772034 (0x7f010036
         * to 0x7f010042) and 2130772430 to 2130772455. A few, such as srlTextTimeMarginTop at
         * 2130772231, fall outside both, so no single range check covers the whole prefix.
         */
        @AttrRes
        public static final int srlAccentColor=2130772022;
        @AttrRes
        public static final int srlClassicsSpinnerStyle=2130772023;
        @AttrRes
        public static final int srlDisableContentWhenLoading=2130772452;
        @AttrRes
        public static final int srlDisableContentWhenRefresh=2130772451;
        @AttrRes
        public static final int srlDragRate=2130772433;
        @AttrRes
        public static final int srlDrawableArrow=2130772024;
        @AttrRes
        public static final int srlDrawableArrowSize=2130772025;
        @AttrRes
        public static final int srlDrawableMarginRight=2130772026;
        @AttrRes
        public static final int srlDrawableProgress=2130772027;
        @AttrRes
        public static final int srlDrawableProgressSize=2130772028;
        @AttrRes
        public static final int srlDrawableSize=2130772029;
        @AttrRes
        public static final int srlEnableAutoLoadmore=2130772443;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished=2130772449;
        @AttrRes
        public static final int srlEnableFooterTranslationContent=2130772441;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent=2130772440;
        @AttrRes
        public static final int srlEnableHorizontalDrag=2130772030;
        @AttrRes
        public static final int srlEnableLastTime=2130772232;
        @AttrRes
        public static final int srlEnableLoadmore=2130772439;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull=2130772448;
        @AttrRes
        public static final int srlEnableNestedScrolling=2130772446;
        @AttrRes
        public static final int srlEnableOverScrollBounce=2130772444;
        @AttrRes
        public static final int srlEnableOverScrollDrag=2130772450;
        @AttrRes
        public static final int srlEnablePreviewInEditMode=2130772442;
        @AttrRes
        public static final int srlEnablePureScrollMode=2130772445;
        @AttrRes
        public static final int srlEnableRefresh=2130772438;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded=2130772447;
        @AttrRes
        public static final int srlFinishDuration=2130772031;
        @AttrRes
        public static final int srlFixedFooterViewId=2130772454;
        @AttrRes
        public static final int srlFixedHeaderViewId=2130772453;
        @AttrRes
        public static final int srlFooterHeight=2130772432;
        @AttrRes
        public static final int srlFooterMaxDragRate=2130772435;
        @AttrRes
        public static final int srlFooterTriggerRate=2130772437;
        @AttrRes
        public static final int srlHeaderHeight=2130772431;
        @AttrRes
        public static final int srlHeaderMaxDragRate=2130772434;
        @AttrRes
        public static final int srlHeaderTriggerRate=2130772436;
        @AttrRes
        public static final int srlPrimaryColor=2130772032;
        @AttrRes
        public static final int srlReboundDuration=2130772430;
        @AttrRes
        public static final int srlTextSizeTime=2130772033;
        @AttrRes
        public static final int srlTextSizeTitle=2130772034;
        @AttrRes
        public static final int srlTextTimeMarginTop=2130772231;
        @AttrRes
        public static final int stackFromEnd=2130772398;
        @AttrRes
        public static final int state_above_anchor=2130772373;
        @AttrRes
        public static final int state_collapsed=2130772077;
        @AttrRes
        public static final int state_collapsible=2130772078;
        @AttrRes
        public static final int statusBarBackground=2130772254;
        @AttrRes
        public static final int statusBarScrim=2130772241;
        @AttrRes
        public static final int subMenuArrow=2130772354;
        @AttrRes
        public static final int submitBackground=2130772425;
        @AttrRes
        public static final int subtitle=2130772039;
        @AttrRes
        public static final int subtitleTextAppearance=2130772504;
        @AttrRes
        public static final int subtitleTextColor=2130772519;
        @AttrRes
        public static final int subtitleTextStyle=2130772041;
        @AttrRes
        public static final int suggestionRowLayout=2130772423;
        @AttrRes
        public static final int surface_type=2130772035;
        @AttrRes
        public static final int swipeEnable=2130772459;
        @AttrRes
        public static final int switchCloseImage=2130772314;
        @AttrRes
        public static final int switchMinWidth=2130772469;
        @AttrRes
        public static final int switchOpenImage=2130772313;
        @AttrRes
        public static final int switchPadding=2130772470;
        @AttrRes
        public static final int switchStatus=2130772315;
        @AttrRes
        public static final int switchStyle=2130772206;
        @AttrRes
        public static final int switchTextAppearance=2130772468;
        /**
         * The sixteen tab* attributes here are consecutive, 2130772473 to 2130772488.
         * tabIndicatorColor is the lowest and tabPadding the highest.
         */
        @AttrRes
        public static final int tabBackground=2130772476;
        @AttrRes
        public static final int tabContentStart=2130772475;
        @AttrRes
        public static final int tabGravity=2130772478;
        @AttrRes
        public static final int tabIndicatorColor=2130772473;
        @AttrRes
        public static final int tabIndicatorHeight=2130772474;
        @AttrRes
        public static final int tabMaxWidth=2130772480;
        @AttrRes
        public static final int tabMinWidth=2130772479;
        @AttrRes
        public static final int tabMode=2130772477;
        @AttrRes
        public static final int tabPadding=2130772488;
        @AttrRes
        public static final int tabPaddingBottom=2130772487;
        @AttrRes
        public static final int tabPaddingEnd=2130772486;
        @AttrRes
        public static final int tabPaddingStart=2130772484;
        @AttrRes
        public static final int tabPaddingTop=2130772485;
        @AttrRes
        public static final int tabSelectedTextColor=2130772483;
        @AttrRes
        public static final int tabTextAppearance=2130772481;
        @AttrRes
        public static final int tabTextColor=2130772482;
        @AttrRes
        public static final int textAllCaps=2130772087;
        @AttrRes
        public static final int textAppearanceLargePopupMenu=2130772132;
        @AttrRes
        public static final int textAppearanceListItem=2130772169;
        @AttrRes
        public static final int textAppearanceListItemSecondary=2130772170;
        @AttrRes
        public static final int textAppearanceListItemSmall=2130772171;
        @AttrRes
        public static final int textAppearancePopupMenuHeader=2130772134;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle=2130772159;
        @AttrRes
        public static final int textAppearanceSearchResultTitle=2130772158;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu=2130772133;
        @AttrRes
        public static final int textColorAlertDialogListItem=2130772190;
        @AttrRes
        public static final int textColorError=2130772280;
        @AttrRes
        public static final int textColorSearchUrl=2130772160;
        @AttrRes
        public static final int text_color=2130772323;
        /**
         * 2130772522 = 0x7f01022a, one above paddingEnd (2130772521) and two above paddingStart
         * (2130772520).
         */
        @AttrRes
        public static final int theme=2130772522;
        @AttrRes
        public static final int thickness=2130772288;
        @AttrRes
        public static final int thumbTextPadding=2130772467;
        @AttrRes
        public static final int thumbTint=2130772462;
        @AttrRes
        public static final int thumbTintMode=2130772463;
        @AttrRes
        public static final int tickMark=2130772084;
        @AttrRes
        public static final int tickMarkTint=2130772085;
        @AttrRes
        public static final int tickMarkTintMode=2130772086;
        @AttrRes
        public static final int tint=2130772082;
        @AttrRes
        public static final int tintMode=2130772083;
        @AttrRes
        public static final int title=2130772036;
        @AttrRes
        public static final int titleBarBackground=2130772319;
        @AttrRes
        public static final int titleBarLeftImage=2130772317;
        @AttrRes
        public static final int titleBarRightImage=2130772318;
        @AttrRes
        public static final int titleBarTitle=2130772316;
        @AttrRes
        public static final int titleEnabled=2130772247;
        @AttrRes
        public static final int titleMargin=2130772505;
        @AttrRes
        public static final int titleMarginBottom=2130772509;
        @AttrRes
        public static final int titleMarginEnd=2130772507;
        @AttrRes
        public static final int titleMarginStart=2130772506;
        @AttrRes
        public static final int titleMarginTop=2130772508;
        @AttrRes
        public static final int titleMargins=2130772510;
        @AttrRes
        public static final int titleTextAppearance=2130772503;
        @AttrRes
        public static final int titleTextColor=2130772518;
        @AttrRes
        public static final int titleTextStyle=2130772040;
        @AttrRes
        public static final int toolbarId=2130772242;
        @AttrRes
        public static final int toolbarNavigationButtonStyle=2130772152;
        @AttrRes
        public static final int toolbarStyle=2130772151;
        @AttrRes
        public static final int tooltipForegroundColor=2130772209;
        @AttrRes
        public static final int tooltipFrameBackground=2130772208;
        @AttrRes
        public static final int tooltipText=2130772350;
        @AttrRes
        public static final int touch_target_height=2130772268;
        @AttrRes
        public static final int track=2130772464;
        @AttrRes
        public static final int trackTint=2130772465;
        @AttrRes
        public static final int trackTintMode=2130772466;
        @AttrRes
        public static final int tvTextSize=2130772074;
        @AttrRes
        public static final int tvWidth=2130772073;
        @AttrRes
        public static final int unplayed_color=2130772276;
        @AttrRes
        public static final int useCompatPadding=2130772328;
        @AttrRes
        public static final int use_artwork=2130772426;
        @AttrRes
        public static final int use_controller=2130772428;
        @AttrRes
        public static final int voiceIcon=2130772421;
        /**
         * The ten window* attributes take 2130772094 to 2130772103 (0x7f01007e to 0x7f010087).
         * windowActionBar is first, windowNoTitle second, and windowMinWidthMinor last.
         */
        @AttrRes
        public static final int windowActionBar=2130772094;
        @AttrRes
        public static final int windowActionBarOverlay=2130772096;
        @AttrRes
        public static final int windowActionModeOverlay=2130772097;
        @AttrRes
        public static final int windowFixedHeightMajor=2130772101;
        @AttrRes
        public static final int windowFixedHeightMinor=2130772099;
        @AttrRes
        public static final int windowFixedWidthMajor=2130772098;
        @AttrRes
        public static final int windowFixedWidthMinor=2130772100;
        @AttrRes
        public static final int windowMinWidthMajor=2130772102;
        @AttrRes
        public static final int windowMinWidthMinor=2130772103;
        @AttrRes
        public static final int windowNoTitle=2130772095;
        /**
         * 2130772357 = 0x7f010145. It sits between money_text (2130772355) and prefix_text
         * (2130772359), not next to the other fields declared near it.
         */
        @AttrRes
        public static final int yuan_size=2130772357;
    }

    /**
     * Boolean IDs with type byte 0x0c. The five values are consecutive from 0x7f0c0000 to
     * 0x7f0c0004. Resources.getBoolean resolves them for the current configuration.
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

    /**
     * Colour IDs with type byte 0x0e. Each int is a resource ID, not an ARGB colour, so it must be
     * resolved, for example with ContextCompat.getColor, before it can be drawn with. The values
     * form two ordered runs: 0x7f0e0000 to 0x7f0e0100 and 0x7f0e0101 to 0x7f0e0118.
     */
    public static final class color {
        /**
         * Names starting with an uppercase letter come first in text order, so BackgroudBlue to
         * White take 0x7f0e0001 to 0x7f0e0009. Entry 0x7f0e0000 is
         * notification_action_color_filter, declared much later.
         */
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
         * Start of the second run. 0x7f0e0101 is right after yellow966a29's 0x7f0e0100, the
         * highest value of the first run. abc_input_method_navigation_guard, declared a few lines
         * below, stays in the first run at 0x7f0e000a.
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
        /**
         * The digits and letters in names such as color_00 or color_ff5001 are not the field's
         * value. This field is 0x7f0e0041, and the actual colour comes only from resources.
         */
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
         * design_error (0x7f0e0115) and design_tint_password_toggle (0x7f0e0116) belong to the
         * second run, while the design_fab_* and design_snackbar_* colours around them stay in the
         * first.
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
         * switch_thumb_material_dark and _light (0x7f0e0117 and 0x7f0e0118) are the top of the
         * second run. Their _disabled_ and _normal_ siblings are in the first run, at 0x7f0e00e5
         * to 0x7f0e00e8.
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

    /**
     * Array IDs with type byte 0x0f. One of the Resources array getters, such as getStringArray,
     * getIntArray or obtainTypedArray, reads one, and which getter is right depends on the array's
     * element type.
     */
    public static final class array {
        /**
         * 2131689472 − 2130706432 = 983040 = 0x0f × 2^16, so this is 0x7f0f0000, entry 0 of the
         * array type.
         */
        @ArrayRes
        public static final int send_times=2131689472;
    }
}
