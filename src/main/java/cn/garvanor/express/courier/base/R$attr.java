/*
 * Holds the int ids of eight custom attributes, all with type byte 0x01 and entries 0 to 7;
 * R$styleable.SwitchView lists them in that numeric order.
 */
package cn.garvanor.express.courier.base;

public final class R$attr {
	public static final int container_Background = 0x7f010007;
	public static final int container_Hight = 0x7f010002;
	public static final int container_Width = 0x7f010003;
	public static final int cursor_Background = 0x7f010006;
	public static final int cursor_Hight = 0x7f010004;
	public static final int cursor_Width = 0x7f010005;
	public static final int textFalse = 0x7f010001;
	public static final int textTrue = 0x7f010000;
}
