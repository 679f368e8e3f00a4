/*
 * Holds one menu resource id, main, at 0x7f090000; MenuInflater.inflate takes it.
 */
package cn.garvanor.express.courier.base;

public final class R$menu {
	public static final int main = 0x7f090000;
}
