/*
 * Static conversions between numbers and byte arrays. PacketEncoder and ReceiveThread use them to
 * build and parse socket frames, mostly in little-endian order.
 */
package cn.garvanor.express.courier.base.activity.socket;

public class ByteUtils {


	/**
	 * 将字节数组转换为int整型(低位在前)。
	 */
	public static int bytesToInt(byte[] b) { 
		int num = 0;
		for(int index=0;index<b.length;index++){
			// Each byte is masked to 0..255 before shifting so sign extension can't set higher
			// bits; e.g. {0x01,0x02} gives 1 + (2<<8) = 513.
			num+=(b[index]&0xff)<<8*index;
		}
		return num;
	} 

	/*
	 * 将double转换为8个字节(高位在前)。
	 */
	public static byte[] doubleToBytes(double d) {
		long value = Double.doubleToLongBits(d);
		byte[] byteRet = new byte[8];
		for (int i = 0; i < 8; i++) {
			// Index 0 gets the top byte of the IEEE 754 bit pattern.
			byteRet[i] = (byte) (value >>> 8 * (7 - i));
		}
		return byteRet;
	}

	/**
	 * 将整型转换为byte数组(低位在前，最多4个字节)
	 */
	public static byte[] intToBytes(int n,int length) {	
		byte[] b = new byte[length];	
		for(int index=0;index<4 && index<length;index++){
			// With length over 4 the extra bytes stay zero; with length under 4 the upper bytes of
			// n are dropped.
			b[index] = (byte) ((n>>8*index)&0xff);
		}
		return b;
	}
}
