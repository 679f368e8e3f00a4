/*
 * Declares the courier app's stored settings: account token, user id, phone number, push channel
 * id, several counts, sound and shake switches, the guide flag and a date string. Each setter
 * returns whether the value was saved, and each getter returns the stored value or a default.
 */
package cn.garvanor.express.courier.preference.api;

/**
 * 
 * @desc:
 * 该接口主要用于封装存储快递员app相关的一些数据（如账户id，token等信息）
 *
 */

public interface AppPreferences {

	/**
	 * 是否已显示过引导页
	 */
	public boolean isGuideShown();
	
	/**
	 * 设置账户 orderCount 
	 */
	public boolean setOrderCount(int orderCount);
	
	/**
	 * Passing null clears the token in AppPreferencesImpl, because PrefsUtil.putString removes a
	 * key stored with null.
	 */
	public boolean setAccountToken(String token);
	
	/**
	 * 设置是否已显示过引导页
	 */
	public boolean setGuideShown(boolean shown);
	
	public String getAccountToken();
	
	/**
	 * 在线时间
	 */
	public boolean setOnlineTime(int onlineTime);
	/**
	 * 设置账户手机号
	 * @param phoneNumber
	 */
	public boolean setPhoneNumber(String phoneNumber);
	/**
	 * 设置声音开关
	 * @param isSoundOnOff
	 */
	public boolean setSoundOnOff(boolean isSoundOnOff);

	/**
	 * 获取帐户手机号
     */
	public String getPhoneNumber();
	
	/**
	 * 设置账户 unfinishOrderCount
	 */
	public boolean setUnfinishOrderCount(int unfinishOrderCount);
	
	public boolean setUserId(String userId);
	
	public boolean setShakeOnOff(boolean isShakeOnOff);
	
	public String getUserId();
	
	/**
	 * 未查阅的信息数量
	 */
	public boolean setUnreadMsgCount(int unreadMsgCount);
	
	public boolean setChannelId(String channelId);
	
	public String getChannelId();
	/**
	 * 当前日期
	 */
	public boolean setNowTime(String nowTime);
	
	/**
	 * In AppPreferencesImpl a count that was never stored reads -1 here and in getOnlineTime.
	 * getUnfinishOrderCount and getUnreadMsgCount map that -1 to 0.
	 */
	public int getOrderCount();
	
	public int getOnlineTime();
	
	public boolean isSoundOnOff();
	
	public boolean isShakeOnOff();
	
	public String getNowTime();
	
	public int getUnfinishOrderCount();
	
	public int getUnreadMsgCount();
	
}
