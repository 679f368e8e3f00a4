/*
 * Holds the ids of seven color resources, entries 0x7f050000 to 0x7f050006; Resources.getColor
 * turns an id into its ARGB value.
 */
package cn.garvanor.express.courier.base;

public final class R$color {
	public static final int background_color = 0x7f050000;
	public static final int blue_0000ff = 0x7f050002;
	public static final int edit_hint_color = 0x7f050005;
	public static final int gray_b3b3b3 = 0x7f050004;
	public static final int guide_courier_01 = 0x7f050006;
	public static final int orange_ff6d10 = 0x7f050003;
	public static final int red_ff0000 = 0x7f050001;
}
