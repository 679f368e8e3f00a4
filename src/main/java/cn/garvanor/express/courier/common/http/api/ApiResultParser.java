/*
 * Turns a response JSON object into the model class that matches an API id. Two branches also
 * fetch order audio: for id 008 with type 1 the download runs on the calling thread, and for id
 * 017 with status 1 it runs on a new thread through ReportTask. An unknown id, a null json or any
 * exception gives null, and the exception's stack trace is printed.
 */
package cn.garvanor.express.courier.common.http.api;

import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.model.ActivityInfo;
import cn.garvanor.express.courier.model.BalanceInfo;
import cn.garvanor.express.courier.model.ComplaintInfo;
import cn.garvanor.express.courier.model.CouponInfo;
import cn.garvanor.express.courier.model.CourierInfo;
import cn.garvanor.express.courier.model.LoginInfo;
import cn.garvanor.express.courier.model.NoticeInfo;
import cn.garvanor.express.courier.model.OrderDetailInfo;
import cn.garvanor.express.courier.model.OrderInfo;
import cn.garvanor.express.courier.model.OrderListInfo;
import cn.garvanor.express.courier.model.PushRegistrationInfo;
import cn.garvanor.express.courier.model.ReceiptInfo;
import cn.garvanor.express.courier.model.RefundInfo;
import cn.garvanor.express.courier.model.ServiceInfo;
import cn.garvanor.express.courier.model.ShopInfo;
import cn.garvanor.express.courier.model.VersionInfo;
import cn.garvanor.express.courier.model.WalletInfo;

import org.json.JSONObject;

public class ApiResultParser {

	
	/**
	 * The declared type is Object, but the value is an ApiResult subclass or null, so the caller
	 * casts it according to the id it passed.
	 */
	public static Object parse(JSONObject json, String apiId) {
		ApiResult mResult = null;
		try {

			// json is checked before apiId, so a null json returns null even when apiId is null.
			if (json == null) {
				return mResult;
			}
			else if (apiId.equals(ApiIds.apiId001)) {
				mResult = new LoginInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId002)) {
				mResult = new WalletInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId003)) {
				mResult = new ShopInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId004)) {
				mResult = new PushRegistrationInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId005)) {
				mResult = new RefundInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId006)) {
				mResult = new CouponInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId007)) {
				mResult = new BalanceInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId008)) {
				mResult = new OrderDetailInfo(json);
				String orderno = ((OrderDetailInfo) mResult).getOrderno();
				String voice = ((OrderDetailInfo) mResult).getVoice();
				int type = ((OrderDetailInfo) mResult).getType();
				if(type == 1) {
					// The download runs inside the try block, so an exception from it also throws
					// away the parsed OrderDetailInfo and parse returns null.
					VoicePlayer.downloadAudio(voice, orderno);
				}
				
			}
			else if (apiId.equals(ApiIds.apiId009)) {
				mResult = new OrderListInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId010)) {
				mResult = new ServiceInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId011)) {
				mResult = new CourierInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId012)) {
				mResult = new ReceiptInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId013)) {
				mResult = new NoticeInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId014)) {
				mResult = new ComplaintInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId015)) {
				mResult = new VersionInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId016)) {
				mResult = new ActivityInfo(json);
			}
			else if (apiId.equals(ApiIds.apiId017)) {
				mResult = new OrderInfo(json);
				OrderInfo info = (OrderInfo) mResult;
				// If getOrder returns null, the NullPointerException is caught and the whole
				// result becomes null.
				if((info.getOrder()).getStatus() == 1) {
					// The thread is neither named nor joined, so parse returns before the download
					// finishes.
					new Thread(new ReportTask(info)).start();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			mResult = null;
		}
		return mResult;
	}
	
}
