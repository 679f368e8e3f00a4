/*
 * Implements AppPreferences by passing each call to PrefsUtil with a fixed key, so every value
 * lives in the APP_INFO shared preferences file. Instances come only from getInstance, which
 * builds one on the first call and keeps it in a static field. Later calls ignore their context
 * and reuse the first one. Getters return PrefsUtil's defaults unchanged, except the
 * unfinished-order and unread-message counts, which turn the missing-key -1 into 0.
 */
package cn.garvanor.express.courier.preference.impl;

import android.content.Context;

import cn.garvanor.express.courier.preference.api.AppPreferences;
import cn.garvanor.express.courier.util.PrefsUtil;

/**
 * Thin wrapper over PrefsUtil. Each method returns false, null or 0 when no context is held; a
 * string setter given null removes the stored value.
 */
public class AppPreferencesImpl implements AppPreferences {

	/**
	 * The single shared instance, created once by getInstance and kept for the life of the
	 * process.
	 */
	private static AppPreferences _AppPreferences = null;
	private Context _context = null;

	private AppPreferencesImpl(Context context) {
		_context = context;
	}

	public static AppPreferences getInstance(Context context) {
		// If the first caller passes a null context, the stored instance keeps that null. Every
		// method then returns its false, null or 0 fallback, and later calls cannot replace the
		// instance.
		if (_AppPreferences == null)
			_AppPreferences = new AppPreferencesImpl(context);
		return _AppPreferences;
	}

	@Override
	public boolean isGuideShown() {
		if (_context != null) {
			// A missing key reads as false, so a fresh install reports the guide as not shown
			// until setGuideShown(true) has been stored.
			return PrefsUtil.getBoolean(_context,"isFirstOpenApp");
		}
		return false;
	}

	@Override
	public boolean setOrderCount(int orderCount) {
		if (_context != null)
			return PrefsUtil.putInt(_context, "order_count", orderCount);
		return false;
	}

	@Override
	public boolean setAccountToken(String token) {
		if (_context != null) {
			// The key "account_token" must stay the same as the one in getAccountToken, or a saved
			// token is never read back.
			return PrefsUtil.putString(_context, "account_token", token);
		}
		return false;
	}

	@Override
	public boolean setGuideShown(boolean shown) {
		if (_context != null) {
			// The guide flag is stored under "isFirstOpenApp", the same key isGuideShown reads.
			// Storing true means the guide has been shown.
			return PrefsUtil.putBoolean(_context,"isFirstOpenApp",shown);
		}
		return false;
	}

	@Override
	public String getAccountToken() {
		if (_context != null) {
			return PrefsUtil.getString(_context, "account_token");
		}
		return null;
	}

	@Override
	public boolean setOnlineTime(int onlineTime) {
		if (_context != null)
			return PrefsUtil.putInt(_context, "online_time", onlineTime);
		return false;
	}

	@Override
	public boolean setPhoneNumber(String phoneNumber) {
		if (_context != null)
			return PrefsUtil.putString(_context, "phone_number", phoneNumber);
		return false;
	}

	@Override
	public boolean setSoundOnOff(boolean isSoundOnOff) {
		if (_context != null)
			return PrefsUtil.putBoolean(_context, "soundOnOff", isSoundOnOff);
		return false;
	}

	@Override
	public String getPhoneNumber() {
		if (_context != null)
			return PrefsUtil.getString(_context, "phone_number");
		return null;
	}

	@Override
	public boolean setUnfinishOrderCount(int unfinishOrderCount) {
		// The key "unfinishOrderCount" must match getUnfinishOrderCount, which reads it and turns
		// its missing-key -1 into 0.
		if (_context != null)
			return PrefsUtil.putInt(_context, "unfinishOrderCount",
					unfinishOrderCount);
		return false;
	}

	@Override
	public boolean setUserId(String userId) {
		if (_context != null)
			return PrefsUtil.putString(_context, "userId", userId);
		return false;
	}

	@Override
	public boolean setShakeOnOff(boolean isShakeOnOff) {
		if (_context != null)
			return PrefsUtil.putBoolean(_context, "shakeOnOff", isShakeOnOff);
		return false;
	}

	@Override
	public String getUserId() {
		if (_context != null)
			return PrefsUtil.getString(_context, "userId");
		return null;
	}

	@Override
	public boolean setUnreadMsgCount(int unreadMsgCount) {
		if (_context != null)
			return PrefsUtil.putInt(_context, "unreadMsgCount", unreadMsgCount);
		return false;
	}

	@Override
	public boolean setChannelId(String channelId) {
		if (_context != null)
			return PrefsUtil.putString(_context, "channelId", channelId);
		return false;
	}

	@Override
	public String getChannelId() {
		if (_context != null)
			return PrefsUtil.getString(_context, "channelId");
		return null;
	}

	@Override
	public boolean setNowTime(String nowTime) {
		if (_context != null)
			return PrefsUtil.putString(_context, "now_time", nowTime);
		return false;
	}

	@Override
	public int getOrderCount() {
		if (_context != null)
			return PrefsUtil.getInt(_context, "order_count");
		return 0;
	}

	@Override
	public int getOnlineTime() {
		if (_context != null)
			return PrefsUtil.getInt(_context, "online_time");
		return 0;
	}

	@Override
	public boolean isSoundOnOff() {
		if (_context != null)
			return PrefsUtil.getBoolean(_context, "soundOnOff");
		return false;
	}

	@Override
	public boolean isShakeOnOff() {
		if (_context != null)
			return PrefsUtil.getBoolean(_context, "shakeOnOff");
		return false;
	}

	@Override
	public String getNowTime() {
		if (_context != null)
			return PrefsUtil.getString(_context, "now_time");
		return null;
	}

	@Override
	public int getUnfinishOrderCount() {
		int val = 0;
		if (_context != null) {
			val = PrefsUtil.getInt(_context, "unfinishOrderCount");
			// -1 is PrefsUtil's default for a missing key, so an unset count reads 0. An
			// explicitly stored -1 also reads 0.
			if (val == -1) {
				val = 0;
			}
		}
		return val;
	}

	@Override
	public int getUnreadMsgCount() {
		int val = 0;
		if (_context != null) {
			val = PrefsUtil.getInt(_context, "unreadMsgCount");
			// A missing key reads as -1 from PrefsUtil and becomes 0 here. For example, nothing
			// stored gives 0, and a stored 3 gives 3.
			if (val == -1) {
				val = 0;
			}
		}
		return val;
	}

}
