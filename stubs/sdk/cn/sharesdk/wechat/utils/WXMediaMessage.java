/*
 * Stand-in for the ShareSDK WeChat utilities (cn.sharesdk.wechat.utils): WXMediaMessage.
 * A message exchanged with WeChat; its content is the mediaObject (null when it has none).
 */
package cn.sharesdk.wechat.utils;

/**
 * Only mediaObject is kept here; WeChat's WXMediaMessage also has a title, description and
 * thumbnail data.
 */
public class WXMediaMessage {

	/** The kinds of content a message can carry. */
	public interface IMediaObject {
	}

	public IMediaObject	mediaObject;

	public WXMediaMessage() {
	}
}
