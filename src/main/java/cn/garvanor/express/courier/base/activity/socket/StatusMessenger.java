package cn.garvanor.express.courier.base.activity.socket;

/** 接收服务的连接状态 */
interface StatusMessenger {

	/** 已连接并登录 */
	void onConnected();

	/** 连接已断开 */
	void onDisconnected();
}
