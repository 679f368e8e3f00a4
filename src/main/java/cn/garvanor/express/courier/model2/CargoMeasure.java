package cn.garvanor.express.courier.model2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 货物计量（快递包裹）类
 */
public class CargoMeasure {
	
	private String weight;//重量
	private Double volume;//体积
	private Double unit;//配送单价
	
	public CargoMeasure(){}
	
	public Double getWeight(){
		// Formatting and then parsing rounds to seven decimals, e.g. 1.23456789 becomes 1.2345679,
		// with a point as the separator in every locale. A null field makes format throw.
		DecimalFormat df = new DecimalFormat("#.0000000", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(volume));
	}
	
	public void setWeight(Double volume){
		this.volume = volume ;
	}
	
	public void setUnit(String weight){
		this.weight = weight;
	}
	
	public Double getVolume(){
		DecimalFormat df = new DecimalFormat("#.0000000", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(unit));
	}
	
	public void setVolume(Double unit){
		this.unit = unit;
	}

}
