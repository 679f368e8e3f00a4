/*
 * Holds the ids of five style resources, entries 0x00 to 0x04 of the 0x7f08 range; a theme id such
 * as AppTheme is what Activity.setTheme takes.
 */
package cn.garvanor.express.courier.base;

public final class R$style {
	public static final int AppBaseTheme = 0x7f080000;
	public static final int AppTheme = 0x7f080001;
	public static final int Theme_Activity_Dialog = 0x7f080002;
	public static final int rating_appraisal = 0x7f080004;
	public static final int title_layout_style = 0x7f080003;
}
