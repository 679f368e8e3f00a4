/*
 * Builds one outgoing frame in memory. In order it holds a fixed two-byte head, a one-byte type, a
 * four-byte little-endian payload length, the payload, the flag bytes and a fixed two-byte tail.
 */
package cn.garvanor.express.courier.base.activity.socket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PacketEncoder {

	
	/**
	 * 构造数据包
	 * 规则为: [包头] [1个字节包类型] [4个字节数据长度] [数据内容] [标志字节] [包尾]
	 */
	public static ByteArrayOutputStream buildPacket(byte[] payload,int type,String flag) throws IOException{
		byte[] packetHead = ByteUtils.intToBytes(4170, 2); 
		byte[] packetType = ByteUtils.intToBytes(type, 1);
		// The length counts payload bytes only, not the flag; e.g. a 16-byte location payload
		// writes {16,0,0,0}.
		byte[] dataLength = ByteUtils.intToBytes(payload.length, 4);
		// Flag bytes come from the platform default charset; the three-character flags used give 3
		// bytes.
		byte[] flagBytes = flag.getBytes();
		byte[] packetTail = ByteUtils.intToBytes(4110, 2);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		byteArrayOutputStream.write(packetHead);//包头
		byteArrayOutputStream.write(packetType);//数据类型
		byteArrayOutputStream.write(dataLength);//数据长度
		byteArrayOutputStream.write(payload);//数据内容

		byteArrayOutputStream.write(flagBytes);//标志字节

		byteArrayOutputStream.write(packetTail);//包尾

		return byteArrayOutputStream;
	}
}
