/*
 * Holds one row of the message table as strings. MessageDao fills id with the text of the _id key
 * and writes status "1" when a message is marked read.
 */
package cn.garvanor.express.courier.model2;

import java.io.Serializable;

/**
 * 消息对象
 */
public class Message2 implements Serializable {
	private String id;
	private String title; 	//消息标题（通知、订单变更、欢迎信息、系统消息等等）
	private String content; 	//消息内容
	private String date; //消息发布时间
	/**
	 * The field is a string, so any comparison with the 0 or 1 states must use "0" and "1".
	 */
	private String status; //消息状态 (0:未读   1:已读)

	public Message2(){}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
