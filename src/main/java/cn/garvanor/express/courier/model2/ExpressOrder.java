package cn.garvanor.express.courier.model2;

import java.io.Serializable;

/**
 * 快递包裹订单信息 :
 * payType:支付人 senderName 寄件人姓名 senderPhone 寄件人电话
 * senderAddress 寄件人地址 receiverName 收件人名字 receiverPhone 收件人电话 receiverAddress
 * 收件人地址 goodsName 物品名称 goodsCount 物品数量 remark 备注 pickupTime 取货时间
 * courierName 执行订单快递员名字 orderStatus 订单执行状态 totalPrice
 * 订单总金额
 *
 */
public class ExpressOrder implements Serializable {

	/**
	 * Serializable data holder with no validation. Unset strings stay null and unset ints stay 0,
	 * so 0 cannot be told apart from a value that was never set.
	 */
	private String senderName;//寄件人姓名
	private String senderPhone;//寄件人电话
	private String senderAddress;//寄件人地址
	private String receiverName;//收件人姓名
	private String receiverPhone;//收件人电话
	private String receiverAddress; //收件人地址
	private String goodsName; //所寄物品名称
	/**
	 * goodsCount counts items while packageCount counts parcels. They are set separately and
	 * nothing keeps them consistent.
	 */
	private int goodsCount;   //所寄物品数量
	private int packageCount; //所寄包裹的数量
	private String remark;//备注
	/**
	 * Times are free-form strings, and no format is parsed or checked here.
	 */
	private String pickupTime;//取货时间
	private String pickupCode; //快件提货码
	private String trackingNumber;//快件跟踪号
	private String trackingUrl;//快件跟踪URL
	private String deliveryTime; //快件投递时间
	private String payType; //支付人
	private String courierName; //执行快递员姓名
	/**
	 * orderStatus and priority are plain ints with no range defined in this class. 0 is both the
	 * default and a possible real value.
	 */
	private int orderStatus; //订单执行状态
	/**
	 * totalPrice is an int with no stated unit, so fractional amounts cannot be held and must be
	 * converted before calling the setter.
	 */
	private int totalPrice;//订单总金额
	private int priority; //订单优先级

	public ExpressOrder(){ }

	public String getReceiverName() {
		return receiverName;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setSenderPhone(String senderPhone) {
		this.senderPhone = senderPhone;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public void setPackageCount(int packageCount) {
		this.packageCount = packageCount;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getRemark() {
		return remark;
	}

	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public int getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getPackageCount() {
		return packageCount;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public int getPriority() {
		return priority;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public int getTotalPrice() {
		return totalPrice;
	}

	public void setCourierName(String courierName) {
		this.courierName = courierName;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public void setPickupCode(String pickupCode) {
		this.pickupCode = pickupCode;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public void setTrackingUrl(String trackingUrl) {
		this.trackingUrl = trackingUrl;
	}
}
