package cn.garvanor.express.courier.base;

/** 内存中的计数,与存储中的值保持一致 */
public class Counters {

	/** 未完成订单数 */
	public static int unfinishOrderCount;

	/** 未读消息数 */
	public static int unreadMsgCount;
}
