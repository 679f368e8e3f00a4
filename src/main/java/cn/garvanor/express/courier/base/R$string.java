/*
 * Holds the ids of 185 string resources, whose entries in the 0x7f07 range fill 0x00 to 0xb8
 * without gaps. The low part, 0x00 to 0x48, holds entries named for sharing, refresh and errors,
 * and the hello_express_ entries fill 0x49 to 0xb8 in screen groups. Resources.getString or
 * Context.getString turns an id into the text for the current locale; the constant itself carries
 * no text and does not change with language.
 */
package cn.garvanor.express.courier.base;

public final class R$string {
	/**
	 * action_settings here is 0x7f070040, not the R$id value 0x7f0a00d7 of the same name, so the
	 * two cannot stand in for each other.
	 */
	public static final int action_settings = 0x7f070040;
	public static final int app_name = 0x7f07003f;
	public static final int cancel = 0x7f070000;
	public static final int douban = 0x7f070028;
	public static final int dropbox = 0x7f070032;
	public static final int email = 0x7f070023;
	/**
	 * The three error_ strings sit at 0x42 to 0x44, ordered network, key, other by value, though
	 * key sorts first by name.
	 */
	public static final int error_key = 0x7f070043;
	public static final int error_network = 0x7f070042;
	public static final int error_other = 0x7f070044;
	public static final int evernote = 0x7f07002a;
	public static final int facebook = 0x7f07001f;
	public static final int finish = 0x7f070001;
	public static final int flickr = 0x7f070030;
	public static final int foursquare = 0x7f07002d;
	/**
	 * The seven _client_inavailable entries occupy 0x12 to 0x18 as one block; entries with the
	 * matching base names come later, for instance qq_client_inavailable is 0x14 while qq is 0x2e.
	 */
	public static final int google_plus_client_inavailable = 0x7f070013;
	public static final int googleplus = 0x7f07002c;
	/**
	 * hello_express_about_company_001 to _004 are 0x74 to 0x77, so although these names sort first
	 * among the hello_express_ entries they are not the lowest; hello_express_loading_001 at 0x49
	 * is.
	 */
	public static final int hello_express_about_company_001 = 0x7f070074;
	public static final int hello_express_about_company_002 = 0x7f070075;
	public static final int hello_express_about_company_003 = 0x7f070076;
	public static final int hello_express_about_company_004 = 0x7f070077;
	/**
	 * about_version, contact_company, score_rule, service_terms, system_message,
	 * system_message_detail and use_guide each have a single _001 string: 0x78, 0x7d, 0xaf, 0xb0,
	 * 0xb6, 0xb7 and 0xb8.
	 */
	public static final int hello_express_about_version_001 = 0x7f070078;
	/**
	 * Within a group the numeric suffix tracks the entry: complaint _00n is 0x78 + n, so _001 is
	 * 0x79 and _004 is 0x7c.
	 */
	public static final int hello_express_complaint_001 = 0x7f070079;
	public static final int hello_express_complaint_002 = 0x7f07007a;
	public static final int hello_express_complaint_003 = 0x7f07007b;
	public static final int hello_express_complaint_004 = 0x7f07007c;
	public static final int hello_express_contact_company_001 = 0x7f07007d;
	/**
	 * forgot_password _001 to _007 map to 0x54 to 0x5a, that is 0x53 + n.
	 */
	public static final int hello_express_forgot_password_001 = 0x7f070054;
	public static final int hello_express_forgot_password_002 = 0x7f070055;
	public static final int hello_express_forgot_password_003 = 0x7f070056;
	public static final int hello_express_forgot_password_004 = 0x7f070057;
	public static final int hello_express_forgot_password_005 = 0x7f070058;
	public static final int hello_express_forgot_password_006 = 0x7f070059;
	public static final int hello_express_forgot_password_007 = 0x7f07005a;
	/**
	 * give_up_reason _001 to _004 are 0x7e to 0x81, right after the contact_company entry at 0x7d.
	 */
	public static final int hello_express_give_up_reason_001 = 0x7f07007e;
	public static final int hello_express_give_up_reason_002 = 0x7f07007f;
	public static final int hello_express_give_up_reason_003 = 0x7f070080;
	public static final int hello_express_give_up_reason_004 = 0x7f070081;
	/**
	 * The three home strings take 0x5b to 0x5d, between forgot_password and
	 * registered_verify_phone.
	 */
	public static final int hello_express_home_001 = 0x7f07005b;
	public static final int hello_express_home_002 = 0x7f07005c;
	public static final int hello_express_home_003 = 0x7f07005d;
	/**
	 * loading _001 at 0x49 is the first hello_express_ entry by value; loading and login together
	 * span 0x49 to 0x53.
	 */
	public static final int hello_express_loading_001 = 0x7f070049;
	public static final int hello_express_loading_002 = 0x7f07004a;
	public static final int hello_express_loading_003 = 0x7f07004b;
	public static final int hello_express_loading_004 = 0x7f07004c;
	/**
	 * login _00n is 0x4c + n: _001 is 0x4d and _007 is 0x53.
	 */
	public static final int hello_express_login_001 = 0x7f07004d;
	public static final int hello_express_login_002 = 0x7f07004e;
	public static final int hello_express_login_003 = 0x7f07004f;
	public static final int hello_express_login_004 = 0x7f070050;
	public static final int hello_express_login_005 = 0x7f070051;
	public static final int hello_express_login_006 = 0x7f070052;
	public static final int hello_express_login_007 = 0x7f070053;
	/**
	 * more_function has eight strings, 0x82 to 0x89, as do registered_verify_phone and
	 * rob_order_detail; only order_detail_fail and registered_verify_personal have nine.
	 */
	public static final int hello_express_more_function_001 = 0x7f070082;
	public static final int hello_express_more_function_002 = 0x7f070083;
	public static final int hello_express_more_function_003 = 0x7f070084;
	public static final int hello_express_more_function_004 = 0x7f070085;
	public static final int hello_express_more_function_005 = 0x7f070086;
	public static final int hello_express_more_function_006 = 0x7f070087;
	public static final int hello_express_more_function_007 = 0x7f070088;
	public static final int hello_express_more_function_008 = 0x7f070089;
	/**
	 * opinion_feedback uses 0x8a to 0x8c and order 0x8d to 0x8f, three each.
	 */
	public static final int hello_express_opinion_feedback_001 = 0x7f07008a;
	public static final int hello_express_opinion_feedback_002 = 0x7f07008b;
	public static final int hello_express_opinion_feedback_003 = 0x7f07008c;
	public static final int hello_express_order_001 = 0x7f07008d;
	public static final int hello_express_order_002 = 0x7f07008e;
	public static final int hello_express_order_003 = 0x7f07008f;
	/**
	 * order_detail_fail (0x97 to 0x9f) comes after order_detail_success (0x90 to 0x96) by value
	 * although it sorts before it by name, so the same suffix gives different offsets: fail _001
	 * is 0x97, success _001 is 0x90.
	 */
	public static final int hello_express_order_detail_fail_001 = 0x7f070097;
	public static final int hello_express_order_detail_fail_002 = 0x7f070098;
	public static final int hello_express_order_detail_fail_003 = 0x7f070099;
	public static final int hello_express_order_detail_fail_004 = 0x7f07009a;
	public static final int hello_express_order_detail_fail_005 = 0x7f07009b;
	public static final int hello_express_order_detail_fail_006 = 0x7f07009c;
	public static final int hello_express_order_detail_fail_007 = 0x7f07009d;
	public static final int hello_express_order_detail_fail_008 = 0x7f07009e;
	public static final int hello_express_order_detail_fail_009 = 0x7f07009f;
	public static final int hello_express_order_detail_success_001 = 0x7f070090;
	public static final int hello_express_order_detail_success_002 = 0x7f070091;
	public static final int hello_express_order_detail_success_003 = 0x7f070092;
	public static final int hello_express_order_detail_success_004 = 0x7f070093;
	public static final int hello_express_order_detail_success_005 = 0x7f070094;
	public static final int hello_express_order_detail_success_006 = 0x7f070095;
	public static final int hello_express_order_detail_success_007 = 0x7f070096;
	/**
	 * personal_center _001 to _007 are 0xa0 to 0xa6, directly before rob_order_detail at 0xa7 to
	 * 0xae.
	 */
	public static final int hello_express_personal_center_001 = 0x7f0700a0;
	public static final int hello_express_personal_center_002 = 0x7f0700a1;
	public static final int hello_express_personal_center_003 = 0x7f0700a2;
	public static final int hello_express_personal_center_004 = 0x7f0700a3;
	public static final int hello_express_personal_center_005 = 0x7f0700a4;
	public static final int hello_express_personal_center_006 = 0x7f0700a5;
	public static final int hello_express_personal_center_007 = 0x7f0700a6;
	/**
	 * registered_verify_personal _001 to _009 are 0x66 to 0x6e and follow registered_verify_phone
	 * at 0x5e to 0x65, the reverse of their name order.
	 */
	public static final int hello_express_registered_verify_personal_001 = 0x7f070066;
	public static final int hello_express_registered_verify_personal_002 = 0x7f070067;
	public static final int hello_express_registered_verify_personal_003 = 0x7f070068;
	public static final int hello_express_registered_verify_personal_004 = 0x7f070069;
	public static final int hello_express_registered_verify_personal_005 = 0x7f07006a;
	public static final int hello_express_registered_verify_personal_006 = 0x7f07006b;
	public static final int hello_express_registered_verify_personal_007 = 0x7f07006c;
	public static final int hello_express_registered_verify_personal_008 = 0x7f07006d;
	public static final int hello_express_registered_verify_personal_009 = 0x7f07006e;
	public static final int hello_express_registered_verify_phone_001 = 0x7f07005e;
	public static final int hello_express_registered_verify_phone_002 = 0x7f07005f;
	public static final int hello_express_registered_verify_phone_003 = 0x7f070060;
	public static final int hello_express_registered_verify_phone_004 = 0x7f070061;
	public static final int hello_express_registered_verify_phone_005 = 0x7f070062;
	public static final int hello_express_registered_verify_phone_006 = 0x7f070063;
	public static final int hello_express_registered_verify_phone_007 = 0x7f070064;
	public static final int hello_express_registered_verify_phone_008 = 0x7f070065;
	/**
	 * reset_password _001 to _005 are 0x6f to 0x73, between the registration groups and
	 * about_company.
	 */
	public static final int hello_express_reset_password_001 = 0x7f07006f;
	public static final int hello_express_reset_password_002 = 0x7f070070;
	public static final int hello_express_reset_password_003 = 0x7f070071;
	public static final int hello_express_reset_password_004 = 0x7f070072;
	public static final int hello_express_reset_password_005 = 0x7f070073;
	public static final int hello_express_rob_order_detail_001 = 0x7f0700a7;
	public static final int hello_express_rob_order_detail_002 = 0x7f0700a8;
	public static final int hello_express_rob_order_detail_003 = 0x7f0700a9;
	public static final int hello_express_rob_order_detail_004 = 0x7f0700aa;
	public static final int hello_express_rob_order_detail_005 = 0x7f0700ab;
	public static final int hello_express_rob_order_detail_006 = 0x7f0700ac;
	public static final int hello_express_rob_order_detail_007 = 0x7f0700ad;
	public static final int hello_express_rob_order_detail_008 = 0x7f0700ae;
	public static final int hello_express_score_rule_001 = 0x7f0700af;
	public static final int hello_express_service_terms_001 = 0x7f0700b0;
	/**
	 * setting _001 to _005 take 0xb1 to 0xb5.
	 */
	public static final int hello_express_setting_001 = 0x7f0700b1;
	public static final int hello_express_setting_002 = 0x7f0700b2;
	public static final int hello_express_setting_003 = 0x7f0700b3;
	public static final int hello_express_setting_004 = 0x7f0700b4;
	public static final int hello_express_setting_005 = 0x7f0700b5;
	public static final int hello_express_system_message_001 = 0x7f0700b6;
	public static final int hello_express_system_message_detail_001 = 0x7f0700b7;
	public static final int hello_express_use_guide_001 = 0x7f0700b8;
	/**
	 * hello_world at 0x41 sits between action_settings 0x40 and error_network 0x42, outside the
	 * hello_express_ range.
	 */
	public static final int hello_world = 0x7f070041;
	public static final int instagram = 0x7f070034;
	public static final int instagram_client_inavailable = 0x7f070016;
	public static final int kaixin = 0x7f070022;
	public static final int line = 0x7f070038;
	public static final int line_client_inavailable = 0x7f070018;
	public static final int linkedin = 0x7f07002b;
	public static final int list_friends = 0x7f070009;
	/**
	 * loading_message 0x46, share_message 0x47 and server_error 0x48 are the last entries before
	 * hello_express_loading_001 at 0x49.
	 */
	public static final int loading_message = 0x7f070046;
	public static final int mingdao = 0x7f070037;
	public static final int mingdao_share_content = 0x7f07003b;
	public static final int multi_share = 0x7f070005;
	public static final int neteasemicroblog = 0x7f070027;
	public static final int no_result = 0x7f070045;
	public static final int pinterest = 0x7f07002f;
	public static final int pinterest_client_inavailable = 0x7f070015;
	/**
	 * pull_to_refresh 0x0b, release_to_refresh 0x0c and refreshing 0x0d form a consecutive run.
	 */
	public static final int pull_to_refresh = 0x7f07000b;
	public static final int qq = 0x7f07002e;
	public static final int qq_client_inavailable = 0x7f070014;
	public static final int qzone = 0x7f07001b;
	public static final int refreshing = 0x7f07000d;
	public static final int release_to_refresh = 0x7f07000c;
	public static final int renren = 0x7f070021;
	public static final int select_one_plat_at_least = 0x7f070008;
	public static final int server_error = 0x7f070048;
	public static final int shake2share = 0x7f07000e;
	/**
	 * The share-status entries sit low: sharing 0x02, share_to 0x03, share 0x04, multi_share 0x05,
	 * share_completed 0x06, share_canceled 0x07, share_failed 0x0a.
	 */
	public static final int share = 0x7f070004;
	public static final int share_canceled = 0x7f070007;
	public static final int share_completed = 0x7f070006;
	public static final int share_failed = 0x7f07000a;
	public static final int share_message = 0x7f070047;
	public static final int share_to = 0x7f070003;
	/**
	 * share_to_qzone 0x39, share_to_qq 0x3a, mingdao_share_content 0x3b, share_to_mingdao 0x3c and
	 * share_to_qzone_default 0x3d form a run just above the single-name entries.
	 */
	public static final int share_to_mingdao = 0x7f07003c;
	public static final int share_to_qq = 0x7f07003a;
	public static final int share_to_qzone = 0x7f070039;
	public static final int share_to_qzone_default = 0x7f07003d;
	public static final int sharing = 0x7f070002;
	public static final int shortmessage = 0x7f070024;
	public static final int sinaweibo = 0x7f070019;
	public static final int sohumicroblog = 0x7f070025;
	public static final int sohusuishenkan = 0x7f070026;
	public static final int tencentweibo = 0x7f07001a;
	public static final int tumblr = 0x7f070031;
	public static final int twitter = 0x7f070020;
	public static final int use_login_button = 0x7f07003e;
	public static final int vkontakte = 0x7f070033;
	public static final int website = 0x7f070010;
	public static final int wechat = 0x7f07001c;
	public static final int wechat_client_inavailable = 0x7f070012;
	public static final int wechatfavorite = 0x7f07001e;
	public static final int wechatmoments = 0x7f07001d;
	public static final int weibo_oauth_regiseter = 0x7f07000f;
	public static final int weibo_upload_content = 0x7f070011;
	public static final int yixin = 0x7f070035;
	public static final int yixin_client_inavailable = 0x7f070017;
	public static final int yixinmoments = 0x7f070036;
	/**
	 * youdao at 0x29 is the last line by name but not by value; the highest entry is
	 * hello_express_use_guide_001 at 0xb8.
	 */
	public static final int youdao = 0x7f070029;
}
