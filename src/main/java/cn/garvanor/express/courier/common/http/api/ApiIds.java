/*
 * Holds the id strings that ApiResultParser.parse compares with equals to choose which model to
 * build, one branch per id. The fields are not final, so assigning a new value to one changes
 * which id that branch matches.
 */
package cn.garvanor.express.courier.common.http.api;

public class ApiIds {
	public static String apiId001 = "Api_id_001";
	public static String apiId002 = "Api_id_002";
	public static String apiId003 = "Api_id_003";
	public static String apiId004 = "Api_id_004";
	public static String apiId005 = "Api_id_005";
	public static String apiId006 = "Api_id_006";
	public static String apiId007 = "Api_id_007";
	public static String apiId008 = "Api_id_008";
	public static String apiId009 = "Api_id_009";
	public static String apiId010 = "Api_id_010";
	public static String apiId011 = "Api_id_011";
	public static String apiId012 = "Api_id_012";
	public static String apiId013 = "Api_id_013";
	public static String apiId014 = "Api_id_014";
	public static String apiId015 = "Api_id_015";
	public static String apiId016 = "Api_id_016";
	public static String apiId017 = "Api_id_017";
}
