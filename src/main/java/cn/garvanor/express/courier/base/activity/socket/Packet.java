/*
 * Holds one decoded socket frame: its head, type, declared data length, payload, check text and
 * end marker. Only type and payload have getters. The data array is kept as passed, so later
 * changes by the caller show through.
 */
package cn.garvanor.express.courier.base.activity.socket;

import java.util.Arrays;

/** Socket客户端socket服务器交互包 */
public class Packet {
	private int			head;
	private int			type;
	private int			dataLength;
	private byte[]		data;
	private String		check;
	private int			end;

	public Packet(int head, int type, int dataLength, byte[] data, String check, int end) {
		this.head = head;
		this.type = type;
		this.dataLength = dataLength;
		this.data = data;
		this.check = check;
		this.end = end;
	}

	public int getType() {
		return type;
	}

	public byte[] getData() {
		return data;
	}

	@Override
	public String toString() {
		return "BizObject [head=" + head + ", type=" + type + ", dataLength=" + dataLength + ", data="
				+ Arrays.toString(data) + ", check=" + check + ", end=" + end + "]";
	}

}
