package cn.garvanor.express.courier.model2;

import java.io.Serializable;

/**
 * 快递订单信息 :
 * province 省 city 市 region 区 addr 寄件地址 destination 目的地 voice 语音地址
 * userPhone 用户电话 status 订单状态 score 评分 orderno 订单号 createDate 下单时间
 * expressPhone 快递员电话 expressName 快递员姓名 express 快递公司 cancelReason 取消原因
 * complaint 投诉 comment 评价 expressScore 快递员评分 orderSrc 订单来源 type 订单类型
 *
 */
public class ExpressOrder implements Serializable {

	/**
	 * Serializable data holder with no validation. Unset strings stay null and unset ints stay 0,
	 * so 0 cannot be told apart from a value that was never set.
	 */
	private String province;//省
	private String city;//市
	private String region;//区
	private String addr;//寄件地址
	private String destination;//目的地
	private String voice; //语音地址
	private String userPhone; //用户电话
	private int status;   //订单状态
	private int score; //评分
	private String orderno;//订单号
	/**
	 * Times are free-form strings, and no format is parsed or checked here.
	 */
	private String createDate;//下单时间
	private String expressPhone; //快递员电话
	private String expressName;//快递员姓名
	private String express;//快递公司
	private String cancelReason; //取消原因
	private String complaint; //投诉
	private String comment; //评价
	/**
	 * expressScore and type are plain ints with no range defined in this class. 0 is both the
	 * default and a possible real value.
	 */
	private int expressScore; //快递员评分
	private int orderSrc;//订单来源
	private int type; //订单类型

	public ExpressOrder(){ }

	public String getAddr() {
		return addr;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getDestination() {
		return destination;
	}

	public void setExpressScore(int expressScore) {
		this.expressScore = expressScore;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getVoice() {
		return voice;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderSrc(int orderSrc) {
		this.orderSrc = orderSrc;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public int getStatus() {
		return status;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public int getScore() {
		return score;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getType() {
		return type;
	}

	public void setComplaint(String complaint) {
		this.complaint = complaint;
	}

	public int getOrderSrc() {
		return orderSrc;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setExpressPhone(String expressPhone) {
		this.expressPhone = expressPhone;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public void setExpress(String express) {
		this.express = express;
	}
}
