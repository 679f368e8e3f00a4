/*
 * Pairs the SwitchView array of the eight R$attr ids, in ascending order, with indexes into it; a
 * TypedArray from obtainStyledAttributes(set, SwitchView) holds in slot n the value for
 * SwitchView[n].
 */
package cn.garvanor.express.courier.base;

public final class R$styleable {
	public static final int[] SwitchView = { 0x7f010000, 0x7f010001,
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
			0x7f010007 };
	/**
	 * Index 7 is 0x7f010007, R$attr.container_Background.
	 */
	public static final int SwitchView_container_Background = 7;
	public static final int SwitchView_container_Hight = 2;
	public static final int SwitchView_container_Width = 3;
	public static final int SwitchView_cursor_Background = 6;
	public static final int SwitchView_cursor_Hight = 4;
	public static final int SwitchView_cursor_Width = 5;
	public static final int SwitchView_textFalse = 1;
	public static final int SwitchView_textTrue = 0;
}
