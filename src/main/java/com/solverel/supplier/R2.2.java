package com.solverel.supplier;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as static final int constants, so they are compile-time constants.
 * Java allows them where a constant expression is required, such as annotation arguments and
 * switch case labels. The compiler also copies their values into every class that uses them. After
 * any value here changes, those classes must be recompiled, or they keep the old number.
 */
public  final class R2 {

    /**
     * Field names match drawable resource names, and each value must equal the id that resource
     * has in the app's resource table. A mismatched value resolves to a different drawable, or to
     * none. Every value in this class must stay distinct, because one id can only name one
     * drawable.
     */
    public static final class drawable {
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
         * avd_hide_password and avd_show_password are separate entries from their _1 to _3
         * variants. Each name carries its own id, and changing one does not move the others.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f020081;
        /**
         * The id does not follow the alphabetical run around it. avd_hide_password is 0x7f020081,
         * but avd_hide_password_1 jumps to 0x7f0202c9. Ids are not ordered by name across the
         * whole class, so a neighbour's id cannot be worked out by adding or subtracting from
         * another id.
         */
        @DrawableRes
        public static final int avd_hide_password_1 = 0x7f0202c9;
        @DrawableRes
        public static final int avd_hide_password_2 = 0x7f0202ca;
        @DrawableRes
        public static final int avd_hide_password_3 = 0x7f0202cb;
        /**
         * avd_show_password (0x7f020082) comes straight after avd_hide_password (0x7f020081). Its
         * numbered variants are in the high block, 0x7f0202cc to 0x7f0202ce, right after the three
         * hide variants (0x7f0202c9 to 0x7f0202cb).
         */
        @DrawableRes
        public static final int avd_show_password = 0x7f020082;
        @DrawableRes
        public static final int avd_show_password_1 = 0x7f0202cc;
        @DrawableRes
        public static final int avd_show_password_2 = 0x7f0202cd;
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
        /**
         * The design_ entries share the same 0x7f02 type prefix as the app's own drawables. All
         * drawables used through this class live in one id space, so any two names that share an
         * id would collide.
         */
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
        @DrawableRes
        public static final int ease_chatfrom_voice_playing = 0x7f02010a;
        /**
         * The three playing frames f1 to f3 have consecutive ids, 0x7f02010b to 0x7f02010d, and
         * follow ease_chatfrom_voice_playing (0x7f02010a). The same pattern repeats for the
         * outgoing side at 0x7f020119 to 0x7f02011c. Any frame list should name each constant
         * rather than step through the values.
         */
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
         * Fourteen frames, _01 to _14, take the consecutive ids 0x7f020142 to 0x7f02014f: 0x14f -
         * 0x142 + 1 = 14. The zero-padded names keep them adjacent and in frame order. A frame _15
         * would sort after _14, but nothing here reserves 0x7f020150 for it; that id already
         * belongs to ease_recording_hint_bg.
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
        /**
         * The video button drawables sit in one contiguous block, 0x7f020163 to 0x7f020166. As
         * elsewhere, that adjacency comes only from name order and guarantees nothing to callers.
         */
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
         * The ee_ ids follow text order of the names, not numeric order. ee_1 is 0x7f020168, ee_10
         * is 0x7f020169, and ee_16 is 0x7f02016f. Code that wants the nth ee_ drawable by number
         * cannot compute it as ee_1 + (n - 1).
         */
        @DrawableRes
        public static final int ee_1 = 0x7f020168;
        /**
         * ee_10 sits directly after ee_1 because "10" sorts before "2" as text. The run ee_10 to
         * ee_16 takes seven ids, 0x7f020169 to 0x7f02016f.
         */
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
    }

}
