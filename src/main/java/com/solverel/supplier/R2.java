package com.solverel.supplier;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/*
 * Resource-constant classes for the drawable and id resource types.
 */
public final class R2 {

    /**
     * Drawable resource IDs, one per drawable name. The values run consecutively in name order,
     * each entry one above the one before. aaaaa_h is 2130837504 (0x7F020000, entry 0) and
     * aliwx_sv_common_grey_btn_bg is 2130837609 (entry 105), so the 106 constants leave no gaps.
     * In the Android 0xPPTTEEEE layout, every value here has package byte 0x7F and type byte 0x02.
     * A new name added in the middle of the sort order would move every later value up by one.
     */
    public static final class drawable {
        /**
         * Every constant in this file is a static final int initialised with a literal, so it is a
         * compile-time constant. Callers embed the number itself, not a reference to this field.
         * If a value changes, classes compiled against the old value keep using it until they are
         * recompiled. Being constants also lets these fields serve as switch case labels and
         * annotation arguments.
         */
        @DrawableRes
        public static final int aaaaa_h = 2130837504;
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
         * This last drawable is entry 105. Any drawable added after it in name order takes
         * 2130837610 next, and earlier values stay as they are.
         */
        @DrawableRes
        public static final int aliwx_sv_common_grey_btn_bg = 2130837609;
    }

    /**
     * View ID resources. Every value has the prefix 0x7F10. For example, tv_minute is 2131755835 =
     * 0x7F10033B, entry 827. Because the type byte differs from the drawables' 0x02, no ID here
     * can equal a drawable constant. Unlike the drawables, these values do not follow name order:
     * tv_month_add_front is 2131755293 and tv_month_add_behind is 2131755294. A value therefore
     * cannot be inferred from its neighbours in the listing.
     */
    public static final class id {
        @IdRes
        public static final int tv_minute = 2131755835;
        @IdRes
        public static final int tv_money = 2131755264;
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
        @IdRes
        public static final int unread_msg_number = 2131755927;
        /**
         * Short generic names such as up, wrap and visible live in the same flat id namespace as
         * the tv_ names. A second resource declaring the same name shares this one value, and is
         * not given its own.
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
         * The smallest entry numbers in this class sit in this low block, for example up at
         * 2131755063 (entry 55) through webview at 2131755066 (entry 58). They are separate from
         * the layout-specific tv_ range, which begins near entry 256.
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
         * The largest value in the class is 2131756617 (entry 1609). Every ID here falls between
         * entry 55 and entry 1609 under the 0x7F10 prefix.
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
        @IdRes
        public static final int wrap = 2131755069;
        @IdRes
        public static final int wrap_content = 2131755108;
        @IdRes
        public static final int year = 2131756400;
        @IdRes
        public static final int zhiding = 2131756232;
    }
}
