/*
 * Holds the ids of 37 layout resources, entries 0x00 to 0x24 of the 0x7f03 range, rising by one
 * per line so name order and numeric order agree. An activity_ id is what Activity.setContentView
 * takes, and any of them can go to LayoutInflater.inflate, which builds the view tree searched
 * with the ids in R$id.
 */
package cn.garvanor.express.courier.base;

public final class R$layout {
	public static final int activity_about_company = 0x7f030000;
	public static final int activity_about_version = 0x7f030001;
	public static final int activity_complaint = 0x7f030002;
	public static final int activity_contact_company = 0x7f030003;
	public static final int activity_forgot_password = 0x7f030004;
	public static final int activity_give_up_reason = 0x7f030005;
	public static final int activity_guide = 0x7f030006;
	public static final int activity_home = 0x7f030007;
	public static final int activity_loading = 0x7f030008;
	public static final int activity_login = 0x7f030009;
	public static final int activity_more_function = 0x7f03000a;
	public static final int activity_opinion_feedback = 0x7f03000b;
	public static final int activity_order = 0x7f03000c;
	public static final int activity_order_detail_fail = 0x7f03000d;
	public static final int activity_order_detail_success = 0x7f03000e;
	public static final int activity_personal_center = 0x7f03000f;
	public static final int activity_registration_personal = 0x7f030010;
	public static final int activity_registration_phone = 0x7f030011;
	public static final int activity_reset_password = 0x7f030012;
	public static final int activity_rob_order_detail = 0x7f030013;
	public static final int activity_score_rule = 0x7f030014;
	public static final int activity_service_terms = 0x7f030015;
	public static final int activity_setting = 0x7f030016;
	public static final int activity_system_message = 0x7f030017;
	public static final int activity_system_message_detail = 0x7f030018;
	public static final int activity_use_guide = 0x7f030019;
	/**
	 * The two dialog layouts sit at 0x1a and 0x1b, just after the 26 activity_ layouts at 0x00 to
	 * 0x19.
	 */
	public static final int dialog_download_version = 0x7f03001a;
	public static final int dialog_update_version = 0x7f03001b;
	/**
	 * item_ layouts take 0x1c to 0x22; item_spinner_layout at 0x22 is the last of the seven.
	 */
	public static final int item_complaint_list = 0x7f03001c;
	public static final int item_guide_viewpager = 0x7f03001d;
	public static final int item_home_order_list = 0x7f03001e;
	public static final int item_load_more = 0x7f03001f;
	public static final int item_message_list = 0x7f030020;
	public static final int item_order_list = 0x7f030021;
	public static final int item_spinner_layout = 0x7f030022;
	public static final int push_notification_builder = 0x7f030023;
	/**
	 * switch_view, entry 0x24, closes the table.
	 */
	public static final int switch_view = 0x7f030024;
}
