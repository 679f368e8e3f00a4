/*
 * Holds the int ids of 76 drawable resources in the 0x7f02 range; the entries rise by one per
 * line, so name order and numeric order agree, from app_loading at 0x00 to white_point at 0x4b.
 * Each constant is a static final int set from a literal, which Java treats as a constant
 * expression and copies into each class that reads it, so a changed value only reaches callers
 * that are recompiled. Resources.getDrawable or ImageView.setImageResource take these ids, and an
 * id with another type byte, such as a string id, does not name a drawable.
 */
package cn.garvanor.express.courier.base;

public final class R$drawable {
	public static final int app_loading = 0x7f020000;
	public static final int btn_back_nor = 0x7f020001;
	public static final int btn_cancel_back = 0x7f020002;
	/**
	 * The four btn_small_play_video ids hold consecutive entries 0x03 to 0x06; the plain name is
	 * entry 0x03 and suffix n gives entry 0x03 + n.
	 */
	public static final int btn_small_play_video = 0x7f020003;
	public static final int btn_small_play_video1 = 0x7f020004;
	public static final int btn_small_play_video2 = 0x7f020005;
	public static final int btn_small_play_video3 = 0x7f020006;
	public static final int btn_small_video_icon = 0x7f020007;
	public static final int common_address_icon = 0x7f020008;
	public static final int common_back_button = 0x7f020009;
	public static final int common_blue_btn_click = 0x7f02000a;
	public static final int common_blue_corners_off_color = 0x7f02000b;
	public static final int common_blue_corners_on_color = 0x7f02000c;
	public static final int common_button_close = 0x7f02000d;
	public static final int common_button_open = 0x7f02000e;
	public static final int common_gray_button = 0x7f02000f;
	public static final int common_move_icon = 0x7f020010;
	public static final int common_orange_btn_click = 0x7f020011;
	public static final int common_orange_button_off = 0x7f020012;
	public static final int common_orange_button_on = 0x7f020013;
	public static final int common_orange_button_selector = 0x7f020014;
	public static final int common_orange_corners_off_color = 0x7f020015;
	public static final int common_orange_corners_on_color = 0x7f020016;
	public static final int common_order_number_icon = 0x7f020017;
	public static final int common_order_time_icon = 0x7f020018;
	public static final int common_phone_icon = 0x7f020019;
	public static final int common_radio_btn_f = 0x7f02001a;
	public static final int common_radio_btn_n = 0x7f02001b;
	public static final int common_radio_btn_selector = 0x7f02001c;
	public static final int common_red_button_off = 0x7f02001d;
	public static final int common_red_button_on = 0x7f02001e;
	public static final int common_red_button_selector = 0x7f02001f;
	public static final int common_red_point = 0x7f020020;
	public static final int common_small_title = 0x7f020021;
	public static final int common_title_background = 0x7f020022;
	public static final int common_title_right_button = 0x7f020023;
	public static final int dropdownbox_btn_click = 0x7f020024;
	public static final int dropdownbox_f = 0x7f020025;
	public static final int dropdownbox_n = 0x7f020026;
	public static final int edittext_back = 0x7f020027;
	public static final int edittext_background = 0x7f020028;
	public static final int edittext_shape_focused = 0x7f020029;
	public static final int edittext_shape_normal = 0x7f02002a;
	public static final int gray_point = 0x7f02002b;
	/**
	 * guide_courier_01 also appears in R$color as 0x7f050006; the two constants share a name but
	 * not a value, so the class used decides whether a drawable or a color is looked up.
	 */
	public static final int guide_courier_01 = 0x7f02002c;
	public static final int home_logo = 0x7f02002d;
	public static final int ic_launcher = 0x7f02002e;
	public static final int img_cancel = 0x7f02002f;
	public static final int loading_icon = 0x7f020030;
	public static final int logo_shortmessage = 0x7f020031;
	public static final int logo_sinaweibo = 0x7f020032;
	public static final int logo_wechat = 0x7f020033;
	public static final int logo_wechatmoments = 0x7f020034;
	public static final int more_function_button = 0x7f020035;
	/**
	 * notification_icon also exists in R$id as 0x7f0a00cf; this value, 0x7f020036, has type byte
	 * 0x02, so no R$id constant equals it and findViewById with it finds no view.
	 */
	public static final int notification_icon = 0x7f020036;
	public static final int personal_center_button = 0x7f020037;
	public static final int personal_center_courier_head = 0x7f020038;
	public static final int personal_center_title_background = 0x7f020039;
	public static final int rating_bar_full = 0x7f02003a;
	public static final int ratingbar_full_empty = 0x7f02003b;
	public static final int ratingbar_full_filled = 0x7f02003c;
	public static final int red_point = 0x7f02003d;
	public static final int registration_personal = 0x7f02003e;
	public static final int registration_phone = 0x7f02003f;
	public static final int rob_order_detail_phone = 0x7f020040;
	public static final int share_vp_back = 0x7f020041;
	public static final int sound_off = 0x7f020042;
	public static final int sound_on = 0x7f020043;
	public static final int sound_on_of_selector = 0x7f020044;
	public static final int switch_background = 0x7f020045;
	public static final int switch_close = 0x7f020046;
	public static final int switch_coursor_button = 0x7f020047;
	public static final int switch_open = 0x7f020048;
	public static final int video_waveform_animation_small = 0x7f020049;
	public static final int view_stroke = 0x7f02004a;
	/**
	 * white_point closes the table at entry 0x4b, which is 75, so entries 0x00 to 0x4b give 76
	 * drawables.
	 */
	public static final int white_point = 0x7f02004b;
}
