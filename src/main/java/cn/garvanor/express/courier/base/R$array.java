/*
 * Maps two array resource names to int ids in the 0x7f04 range.
 */
package cn.garvanor.express.courier.base;

public final class R$array {
	public static final int cancel_reason = 0x7f040000;
	public static final int complaint_reason = 0x7f040001;
}
