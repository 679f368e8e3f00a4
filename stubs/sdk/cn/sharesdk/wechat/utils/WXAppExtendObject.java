/*
 * Stand-in for the ShareSDK WeChat utilities (cn.sharesdk.wechat.utils): WXAppExtendObject.
 * Message content that carries the app's own extra information string.
 */
package cn.sharesdk.wechat.utils;

/**
 * Only extInfo is kept here; WeChat's own WXAppExtendObject also carries a file path and file
 * data.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

	public String	extInfo;

	public WXAppExtendObject() {
	}

	public WXAppExtendObject(String extInfo) {
		this.extInfo = extInfo;
	}
}
