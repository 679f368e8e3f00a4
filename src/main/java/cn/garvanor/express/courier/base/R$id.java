/*
 * Holds the int ids of 216 id resources, whose entries in the 0x7f0a range fill 0x00 to 0xd7
 * without gaps. Although the constants are sorted by name, their numbers cluster by the screen
 * word in the name: all seven forgot_password ids, for example, fall in 0x12 to 0x18.
 * Activity.findViewById and View.findViewById take these ids and return null when no view in the
 * searched hierarchy carries the id, so an id from another group yields null there. Because each
 * value is a constant expression, the ids can serve as case labels in a switch over View.getId.
 */
package cn.garvanor.express.courier.base;

public final class R$id {
	/**
	 * action_settings holds entry 0xd7, the highest here; R$string has its own action_settings at
	 * 0x7f070040, so the two constants must not be swapped.
	 */
	public static final int action_settings = 0x7f0a00d7;
	/**
	 * The about_company group spans 0x00 to 0x04: ll_about_company_background is 0x00, this back
	 * button 0x01, and the three rl_about_company rows 0x02 to 0x04.
	 */
	public static final int btn_about_company_back = 0x7f0a0001;
	/**
	 * about_version ids run 0x05 to 0x07 and contact_company ids 0x0f to 0x11, each group holding
	 * an ll, a btn and a wv entry in that numeric order.
	 */
	public static final int btn_about_version_back = 0x7f0a0006;
	/**
	 * The seven complaint ids run from rl_complaint_background at 0x08 to btn_complaint_submit at
	 * 0x0e.
	 */
	public static final int btn_complaint_back = 0x7f0a000a;
	public static final int btn_complaint_submit = 0x7f0a000e;
	public static final int btn_contact_company_back = 0x7f0a0010;
	/**
	 * The download dialog uses 0xb0 to 0xb3 and the update dialog 0xb4 to 0xb8; only the update
	 * dialog has both a left and a right button id.
	 */
	public static final int btn_dialog_download_version_left = 0x7f0a00b3;
	public static final int btn_dialog_update_version_left = 0x7f0a00b7;
	public static final int btn_dialog_update_version_right = 0x7f0a00b8;
	/**
	 * forgot_password ids take 0x12 to 0x18, interleaving fields and buttons: phone 0x14, verify
	 * code 0x15, verify button 0x16, password 0x17, next 0x18.
	 */
	public static final int btn_forgot_password_back = 0x7f0a0013;
	public static final int btn_forgot_password_next = 0x7f0a0018;
	public static final int btn_forgot_password_verify = 0x7f0a0016;
	/**
	 * give_up_reason repeats the complaint pattern one group later: rl background 0x19, rl title
	 * 0x1a, back 0x1b, ll content 0x1c, list 0x1d, et 0x1e, submit 0x1f.
	 */
	public static final int btn_give_up_reason_back = 0x7f0a001b;
	public static final int btn_give_up_reason_submit = 0x7f0a001f;
	/**
	 * btn_guide_start_app is entry 0xbe, right after the item_guide_viewpager pair at 0xbc and
	 * 0xbd, while vp_guide_viewpager is far lower at 0x21.
	 */
	public static final int btn_guide_start_app = 0x7f0a00be;
	/**
	 * Home ids span 0x22 to 0x2e; the two header buttons are 0x23 for personal center and 0x25 for
	 * more function, with tv_home_unfinish_order between them at 0x24.
	 */
	public static final int btn_home_more_function = 0x7f0a0025;
	public static final int btn_home_personal_center = 0x7f0a0023;
	/**
	 * The login group is 0x31 to 0x36, with btn_login_next at 0x35 before btn_login_verify at
	 * 0x36, unlike forgot_password where verify precedes next.
	 */
	public static final int btn_login_next = 0x7f0a0035;
	public static final int btn_login_verify = 0x7f0a0036;
	/**
	 * more_function spans 0x37 to 0x42, ending with btn_more_function_finish_app; its six rl rows
	 * sit at 0x39, 0x3c, 0x3e, 0x3f, 0x40 and 0x41.
	 */
	public static final int btn_more_function_back = 0x7f0a0038;
	public static final int btn_more_function_finish_app = 0x7f0a0042;
	public static final int btn_opinion_feedback_back = 0x7f0a0044;
	public static final int btn_opinion_feedback_submit = 0x7f0a0046;
	public static final int btn_order_back = 0x7f0a0048;
	/**
	 * order_detail_fail (0x4a to 0x5b) and order_detail_success (0x5c to 0x69) have parallel names
	 * with distinct values, so a fail id searched for in a hierarchy built from the success layout
	 * returns null unless that hierarchy also carries the fail id.
	 */
	public static final int btn_order_detail_fail_back = 0x7f0a004b;
	public static final int btn_order_detail_fail_complaint = 0x7f0a004c;
	/**
	 * btn_order_detail_fail_home at 0x5b is the last fail id, and btn_order_detail_success_home at
	 * 0x69 the last success id.
	 */
	public static final int btn_order_detail_fail_home = 0x7f0a005b;
	public static final int btn_order_detail_success_back = 0x7f0a005d;
	public static final int btn_order_detail_success_complaint = 0x7f0a005e;
	public static final int btn_order_detail_success_home = 0x7f0a0069;
	/**
	 * personal_center ids run 0x6a to 0x72, with the name, express and score text ids at 0x6c,
	 * 0x6d and 0x6e.
	 */
	public static final int btn_personal_center_back = 0x7f0a006b;
	/**
	 * registered_verify_personal spans 0x73 to 0x7b and registered_verify_phone 0x7c to 0x82, so
	 * the two registration groups never share an id value.
	 */
	public static final int btn_registered_verify_personal_back = 0x7f0a0074;
	public static final int btn_registered_verify_personal_examine = 0x7f0a0079;
	public static final int btn_registered_verify_phone_back = 0x7f0a007d;
	public static final int btn_registered_verify_phone_next = 0x7f0a0082;
	public static final int btn_registered_verify_phone_verify = 0x7f0a0080;
	/**
	 * reset_password takes 0x83 to 0x89: old 0x86, new 0x87, new_again 0x88, submit 0x89.
	 */
	public static final int btn_reset_password_back = 0x7f0a0085;
	public static final int btn_reset_password_submit = 0x7f0a0089;
	/**
	 * rob_order_detail is the largest group, 0x8a to 0x9a, 17 ids; btn_rob_order_detail_give_up is
	 * 0x8b and btn_rob_order_detail_home the last at 0x9a.
	 */
	public static final int btn_rob_order_detail_give_up = 0x7f0a008b;
	public static final int btn_rob_order_detail_home = 0x7f0a009a;
	/**
	 * score_rule (0x9b to 0x9d), service_terms (0x9e to 0xa0) and use_guide (0xad to 0xaf) each
	 * hold three ids: ll, back button, then wv.
	 */
	public static final int btn_score_rule_back = 0x7f0a009c;
	public static final int btn_service_terms_back = 0x7f0a009f;
	/**
	 * setting spans 0xa1 to 0xa5; the sound and shake check box ids are 0xa4 and 0xa5.
	 */
	public static final int btn_setting_back = 0x7f0a00a2;
	/**
	 * system_message is 0xa6 to 0xa9 and its detail screen 0xaa to 0xac.
	 */
	public static final int btn_system_message_back = 0x7f0a00a7;
	public static final int btn_system_message_detail_back = 0x7f0a00ab;
	public static final int btn_use_guide_back = 0x7f0a00ae;
	public static final int chb_registered_verify_personal_service_terms = 0x7f0a007a;
	public static final int chb_setting_shake_on_off = 0x7f0a00a5;
	public static final int chb_setting_sound_on_off = 0x7f0a00a4;
	public static final int et_complaint_reason = 0x7f0a000d;
	public static final int et_forgot_password_password = 0x7f0a0017;
	public static final int et_forgot_password_phone_number = 0x7f0a0014;
	public static final int et_forgot_password_verify_code = 0x7f0a0015;
	public static final int et_give_up_reason_reason = 0x7f0a001e;
	public static final int et_login_password = 0x7f0a0033;
	public static final int et_login_phone_number = 0x7f0a0032;
	public static final int et_opinion_feedback_opinion = 0x7f0a0045;
	public static final int et_registered_verify_personal_identity_card = 0x7f0a0078;
	public static final int et_registered_verify_personal_name = 0x7f0a0077;
	public static final int et_registered_verify_phone_number = 0x7f0a007e;
	public static final int et_registered_verify_phone_password = 0x7f0a0081;
	public static final int et_registered_verify_phone_verify_code = 0x7f0a007f;
	public static final int et_reset_password_new = 0x7f0a0087;
	public static final int et_reset_password_new_again = 0x7f0a0088;
	public static final int et_reset_password_old = 0x7f0a0086;
	/**
	 * The three ibtn radio ids, 0x5a, 0x68 and 0x96, each fall in a different detail group.
	 */
	public static final int ibtn_order_detail_fail_radio = 0x7f0a005a;
	public static final int ibtn_order_detail_success_radio = 0x7f0a0068;
	public static final int ibtn_rob_order_detail_radio = 0x7f0a0096;
	/**
	 * Row ids such as the item_ entries are inflated once per list row, so many views share one
	 * value; View.findViewById on a single row view still returns the matching child of that row.
	 */
	public static final int iv_item_guide_viewpager_image = 0x7f0a00bd;
	public static final int iv_item_home_order_list_call_phone = 0x7f0a00c2;
	public static final int iv_item_home_order_list_speech = 0x7f0a00c1;
	public static final int iv_item_message_move_icon = 0x7f0a00c6;
	public static final int iv_item_order_list_speech = 0x7f0a00cd;
	public static final int iv_more_function_red_point = 0x7f0a003b;
	public static final int iv_more_function_sound_on_off = 0x7f0a003d;
	public static final int iv_rob_order_detail_call_phone = 0x7f0a0099;
	public static final int iv_switch_view_cursor = 0x7f0a00d4;
	public static final int ll_about_company_background = 0x7f0a0000;
	public static final int ll_about_version_background = 0x7f0a0005;
	public static final int ll_complaint_content = 0x7f0a000b;
	public static final int ll_contact_company_background = 0x7f0a000f;
	public static final int ll_dialog_download_version_background = 0x7f0a00b0;
	public static final int ll_dialog_update_version_background = 0x7f0a00b4;
	public static final int ll_forgot_password_background = 0x7f0a0012;
	public static final int ll_give_up_reason_content = 0x7f0a001c;
	public static final int ll_home_background = 0x7f0a0022;
	public static final int ll_home_now_time_background = 0x7f0a0027;
	public static final int ll_home_order_button_background = 0x7f0a002d;
	public static final int ll_home_rob_order_background = 0x7f0a0029;
	/**
	 * item_ groups: complaint list 0xb9 to 0xbb, home order list 0xbf to 0xc2, load more 0xc3
	 * alone, message list 0xc4 to 0xc6, order list 0xc7 to 0xce.
	 */
	public static final int ll_item_complaint_list_background = 0x7f0a00b9;
	public static final int ll_item_home_order_list_background = 0x7f0a00bf;
	public static final int ll_item_load_more_background = 0x7f0a00c3;
	public static final int ll_item_message_list_background = 0x7f0a00c4;
	public static final int ll_item_order_list_background = 0x7f0a00c7;
	public static final int ll_item_order_list_recipient_address = 0x7f0a00cb;
	public static final int ll_loading_icon_background = 0x7f0a002f;
	public static final int ll_loging_background = 0x7f0a0031;
	public static final int ll_more_function_background = 0x7f0a0037;
	public static final int ll_navigation_background = 0x7f0a0020;
	public static final int ll_opinion_feedback_background = 0x7f0a0043;
	public static final int ll_order_background = 0x7f0a0047;
	public static final int ll_order_detail_fail_background = 0x7f0a004a;
	public static final int ll_order_detail_fail_input_background = 0x7f0a004d;
	public static final int ll_order_detail_fail_radio_background = 0x7f0a0054;
	public static final int ll_order_detail_success_background = 0x7f0a005c;
	public static final int ll_order_detail_success_input_background = 0x7f0a005f;
	public static final int ll_order_detail_success_radio_background = 0x7f0a0064;
	public static final int ll_personal_center_background = 0x7f0a006a;
	public static final int ll_registered_verify_personal_background = 0x7f0a0073;
	public static final int ll_registered_verify_phone_background = 0x7f0a007c;
	public static final int ll_rob_order_detail_background = 0x7f0a008a;
	public static final int ll_rob_order_detail_input_background = 0x7f0a008d;
	public static final int ll_rob_order_detail_radio_background = 0x7f0a0092;
	public static final int ll_score_rule_background = 0x7f0a009b;
	public static final int ll_service_terms_background = 0x7f0a009e;
	public static final int ll_setting_background = 0x7f0a00a1;
	public static final int ll_system_message_background = 0x7f0a00a6;
	public static final int ll_system_message_detail_background = 0x7f0a00aa;
	public static final int ll_use_guide_background = 0x7f0a00ad;
	public static final int lv_complaint_list = 0x7f0a000c;
	public static final int lv_give_up_reason_list = 0x7f0a001d;
	public static final int lv_home_order_list = 0x7f0a002c;
	public static final int lv_order_list = 0x7f0a0049;
	public static final int lv_system_message_list = 0x7f0a00a8;
	/**
	 * The four notification ids run 0xcf to 0xd2 in the order icon, title, text, time;
	 * R$drawable.notification_icon is a different value, 0x7f020036.
	 */
	public static final int notification_icon = 0x7f0a00cf;
	public static final int notification_text = 0x7f0a00d1;
	public static final int notification_time = 0x7f0a00d2;
	public static final int notification_title = 0x7f0a00d0;
	public static final int pb_dialog_download_version_progress = 0x7f0a00b2;
	public static final int rb_item_complaint_list_complaint = 0x7f0a00ba;
	public static final int rb_item_order_list_appraisal = 0x7f0a00ce;
	public static final int rl_about_company_about_version = 0x7f0a0003;
	public static final int rl_about_company_contact_company = 0x7f0a0004;
	public static final int rl_about_company_service_terms = 0x7f0a0002;
	public static final int rl_complaint_background = 0x7f0a0008;
	public static final int rl_complaint_title_background = 0x7f0a0009;
	public static final int rl_give_up_reason_background = 0x7f0a0019;
	public static final int rl_give_up_reason_title_background = 0x7f0a001a;
	public static final int rl_item_guide_viewpager_background = 0x7f0a00bc;
	public static final int rl_more_function_about_company = 0x7f0a003f;
	public static final int rl_more_function_opinion_feedback = 0x7f0a003e;
	public static final int rl_more_function_setting = 0x7f0a0040;
	public static final int rl_more_function_share = 0x7f0a003c;
	public static final int rl_more_function_system_message = 0x7f0a0039;
	public static final int rl_more_function_use_guide = 0x7f0a0041;
	public static final int rl_personal_center_courier_order = 0x7f0a0070;
	public static final int rl_personal_center_score_rule = 0x7f0a006f;
	public static final int rl_reset_password_background = 0x7f0a0083;
	public static final int rl_reset_password_title_background = 0x7f0a0084;
	public static final int rl_rob_order_detail_message_background = 0x7f0a008c;
	public static final int rl_setting_reset_password = 0x7f0a00a3;
	/**
	 * switch_view ids fill 0xd3 to 0xd6, directly before action_settings.
	 */
	public static final int rl_switch_view_background = 0x7f0a00d3;
	public static final int rob_order_detail_phone_number_icon = 0x7f0a0097;
	public static final int sp_registered_verify_personal_express = 0x7f0a0076;
	/**
	 * sv_home_sleeping_working_button at 0x2e is the last home id.
	 */
	public static final int sv_home_sleeping_working_button = 0x7f0a002e;
	public static final int tv_dialog_download_version_title = 0x7f0a00b1;
	public static final int tv_dialog_update_version_message = 0x7f0a00b6;
	public static final int tv_dialog_update_version_title = 0x7f0a00b5;
	public static final int tv_home_now_time = 0x7f0a0028;
	public static final int tv_home_online_time = 0x7f0a002b;
	public static final int tv_home_rob_order = 0x7f0a002a;
	public static final int tv_home_unfinish_order = 0x7f0a0024;
	public static final int tv_home_unread_message = 0x7f0a0026;
	public static final int tv_item_complaint_list_complaint = 0x7f0a00bb;
	public static final int tv_item_home_order_list_message = 0x7f0a00c0;
	public static final int tv_item_message_title = 0x7f0a00c5;
	public static final int tv_item_order_list_date = 0x7f0a00c8;
	public static final int tv_item_order_list_recipient_address = 0x7f0a00cc;
	public static final int tv_item_order_list_sender_address = 0x7f0a00ca;
	public static final int tv_item_order_list_status = 0x7f0a00c9;
	public static final int tv_loading_copyright = 0x7f0a0030;
	public static final int tv_login_forgot_password = 0x7f0a0034;
	public static final int tv_more_function_system_message = 0x7f0a003a;
	public static final int tv_order_detail_fail_input_order_number = 0x7f0a0051;
	public static final int tv_order_detail_fail_input_reason = 0x7f0a004f;
	public static final int tv_order_detail_fail_input_recipient_address = 0x7f0a0053;
	public static final int tv_order_detail_fail_input_sender_address = 0x7f0a0052;
	public static final int tv_order_detail_fail_input_status = 0x7f0a004e;
	public static final int tv_order_detail_fail_input_time = 0x7f0a0050;
	public static final int tv_order_detail_fail_radio_order_number = 0x7f0a0058;
	public static final int tv_order_detail_fail_radio_order_time = 0x7f0a0057;
	public static final int tv_order_detail_fail_radio_reason = 0x7f0a0056;
	public static final int tv_order_detail_fail_radio_sender_address = 0x7f0a0059;
	public static final int tv_order_detail_fail_radio_status = 0x7f0a0055;
	public static final int tv_order_detail_success_input_order_number = 0x7f0a0061;
	public static final int tv_order_detail_success_input_recipient_address = 0x7f0a0063;
	public static final int tv_order_detail_success_input_sender_address = 0x7f0a0062;
	public static final int tv_order_detail_success_input_time = 0x7f0a0060;
	public static final int tv_order_detail_success_radio_order_number = 0x7f0a0066;
	public static final int tv_order_detail_success_radio_order_time = 0x7f0a0065;
	public static final int tv_order_detail_success_radio_sender_address = 0x7f0a0067;
	public static final int tv_personal_center_courier_express = 0x7f0a006d;
	public static final int tv_personal_center_courier_name = 0x7f0a006c;
	public static final int tv_personal_center_courier_score = 0x7f0a006e;
	public static final int tv_personal_center_order = 0x7f0a0071;
	public static final int tv_personal_center_unfinish_order = 0x7f0a0072;
	public static final int tv_registered_verify_personal_express_title = 0x7f0a0075;
	public static final int tv_registered_verify_personal_service_terms = 0x7f0a007b;
	public static final int tv_rob_order_detail_input_order_number = 0x7f0a008f;
	public static final int tv_rob_order_detail_input_recipient_address = 0x7f0a0091;
	public static final int tv_rob_order_detail_input_sender_address = 0x7f0a0090;
	public static final int tv_rob_order_detail_input_time = 0x7f0a008e;
	public static final int tv_rob_order_detail_phone_number = 0x7f0a0098;
	public static final int tv_rob_order_detail_radio_order_number = 0x7f0a0094;
	public static final int tv_rob_order_detail_radio_order_time = 0x7f0a0093;
	public static final int tv_rob_order_detail_radio_sender_address = 0x7f0a0095;
	public static final int tv_switch_view_sleeping = 0x7f0a00d5;
	public static final int tv_switch_view_working = 0x7f0a00d6;
	public static final int tv_system_message_detail_message = 0x7f0a00ac;
	public static final int tv_system_message_no_message = 0x7f0a00a9;
	/**
	 * vp_guide_viewpager at 0x21 follows ll_navigation_background at 0x20; the pair lies between
	 * the give_up_reason and home ranges.
	 */
	public static final int vp_guide_viewpager = 0x7f0a0021;
	public static final int wv_about_version_content = 0x7f0a0007;
	public static final int wv_contact_company_content = 0x7f0a0011;
	public static final int wv_score_rule_content = 0x7f0a009d;
	public static final int wv_service_terms_content = 0x7f0a00a0;
	public static final int wv_use_guide_content = 0x7f0a00af;
}
