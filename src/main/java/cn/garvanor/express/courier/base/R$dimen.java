/*
 * Holds the int ids of 26 dimension resources, whose entries in the 0x7f06 range run without gaps
 * from 0x00 to 0x19. An id is only a lookup key: Resources.getDimensionPixelSize turns it into
 * pixels for the current screen density, so no constant here is itself a size.
 */
package cn.garvanor.express.courier.base;

public final class R$dimen {
	/**
	 * Entry 0x0b; the constants are sorted by name, not by value, so neighbouring lines need not
	 * hold neighbouring ids.
	 */
	public static final int common_back_button_height = 0x7f06000b;
	public static final int common_back_button_width = 0x7f06000c;
	public static final int common_bootom_button_height = 0x7f06000d;
	public static final int common_button_height = 0x7f060006;
	public static final int common_button_text_size = 0x7f060008;
	public static final int common_content_line_height = 0x7f060010;
	public static final int common_content_line_margin_left = 0x7f060014;
	public static final int common_content_line_margin_top = 0x7f060013;
	public static final int common_corners = 0x7f060005;
	public static final int common_edittex_padding_left = 0x7f06000a;
	public static final int common_edittex_text_size = 0x7f060009;
	public static final int common_edittext_height = 0x7f060007;
	public static final int common_margin_left_right = 0x7f060003;
	public static final int common_margin_top = 0x7f060004;
	public static final int common_move_icon_height = 0x7f060015;
	public static final int common_move_icon_width = 0x7f060016;
	public static final int common_radio_button_height = 0x7f060017;
	public static final int common_radio_button_width = 0x7f060018;
	/**
	 * common_title_height holds entry 0x00, the lowest in the table, even though it sits near the
	 * end of the name order.
	 */
	public static final int common_title_height = 0x7f060000;
	public static final int common_title_icon_margin_left = 0x7f060012;
	public static final int common_title_icon_size = 0x7f060011;
	public static final int common_title_line_height = 0x7f060002;
	public static final int common_title_text_size = 0x7f060001;
	public static final int dialog_margin_space = 0x7f060019;
	public static final int radio_button_height = 0x7f06000f;
	public static final int radio_button_width = 0x7f06000e;
}
