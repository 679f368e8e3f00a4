package cn.garvanor.express.courier.model2;

import java.io.Serializable;

/**
 * 推送订单信息 :
 * title:播报内容 type:订单类型(1:语音 2:文字)
 * voiceUrl:语音地址 level:订单级别 :
 * orderNo:订单号  userPhone:用户电话
 */
public class CourierInfo implements Serializable {

	/**
	 * Serializable holder filled through setters. No setter checks its input, so unset strings
	 * stay null and unset ints stay 0.
	 */
	private String title;//播报内容
	/**
	 * type and level are bare ints, and no allowed range is defined for them here.
	 */
	private int type;//订单类型
	private String voiceUrl;//语音地址
	private int level;//订单级别
	private String orderNo;//订单号
	private String userPhone;//用户电话

	public CourierInfo(){}

	public String getTitle() {
		return title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getLevel() {
		return level;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getOrderNo() {
		return orderNo;
	}
}
