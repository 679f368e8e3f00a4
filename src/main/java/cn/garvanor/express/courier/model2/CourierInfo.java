package cn.garvanor.express.courier.model2;

import java.io.Serializable;

/**
 * 快递员信息 :
 * courierName:快递员姓名 courierType:快递员类别
 * courierPhone:电话 courierLevel:快递员等级 :
 * courierCompany:快递公司名称，比如中通、申通、圆通等  courierRemark:备注
 */
public class CourierInfo implements Serializable {

	/**
	 * Serializable holder filled through setters. No setter checks its input, so unset strings
	 * stay null and unset ints stay 0.
	 */
	private String courierName;//快递员姓名
	/**
	 * courierType and courierLevel are bare ints, and no allowed range is defined for them here.
	 */
	private int courierType;//快递员类别
	private String courierPhone;//电话
	private int courierLevel;//快递员等级
	private String courierCompany;//快递公司名称 ：比如中通、申通、圆通等
	private String courierRemark;//备注

	public CourierInfo(){}

	public String getCourierName() {
		return courierName;
	}

	public void setCourierType(int courierType) {
		this.courierType = courierType;
	}

	public void setCourierName(String courierName) {
		this.courierName = courierName;
	}

	public int getCourierType() {
		return courierType;
	}

	public void setCourierLevel(int courierLevel) {
		this.courierLevel = courierLevel;
	}

	public void setCourierPhone(String courierPhone) {
		this.courierPhone = courierPhone;
	}

	public String getCourierPhone() {
		return courierPhone;
	}

	public void setCourierCompany(String courierCompany) {
		this.courierCompany = courierCompany;
	}

	public int getCourierLevel() {
		return courierLevel;
	}

	public void setCourierRemark(String courierRemark) {
		this.courierRemark = courierRemark;
	}

	public String getCourierCompany() {
		return courierCompany;
	}
}
