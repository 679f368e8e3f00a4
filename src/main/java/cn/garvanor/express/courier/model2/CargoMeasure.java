package cn.garvanor.express.courier.model2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 位置信息类
 */
public class CargoMeasure {
	
	private String address;//地址
	private Double latitude;//纬度
	private Double longitude;//经度
	
	public CargoMeasure(){}
	
	public Double getLatitude(){
		// Formatting and then parsing rounds to seven decimals, e.g. 1.23456789 becomes 1.2345679,
		// with a point as the separator in every locale. A null field makes format throw.
		DecimalFormat df = new DecimalFormat("#.0000000", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(latitude));
	}
	
	public void setLatitude(Double latitude){
		this.latitude = latitude ;
	}
	
	public void setAddress(String address){
		this.address = address;
	}
	
	public Double getLongitude(){
		DecimalFormat df = new DecimalFormat("#.0000000", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(longitude));
	}
	
	public void setLongitude(Double longitude){
		this.longitude = longitude;
	}

}
