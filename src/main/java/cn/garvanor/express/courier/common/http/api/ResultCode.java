/*
 * Shared integer status codes, plus lastCode, the field HttpClient writes after each request to
 * report its transport outcome.
 */
package cn.garvanor.express.courier.common.http.api;

public class ResultCode {
    public static int codeOk = 0;
	public static int codeServerError = 500;
	public static int codeBadGateway = 501;
	/**
	 * HttpClient never sets this code, because it reports timeouts as codeBadGateway.
	 */
	public static int codeGatewayTimeout = 502;

	/**
	 * A single static value for the whole process, so after overlapping requests it holds
	 * whichever outcome was written last. None of these fields are final.
	 */
	public static int lastCode = codeOk;
	
	public static int codeUnknown = -1;

	/**
	 * codeZero and codeOk are both 0, so a comparison against either gives the same result.
	 */
	public static int codeZero = 0;
	public static int codeOne = 1;
	public static int codeTwo = 2;

	public static int codeUserNotFound = 10001;
	public static int codeUserDisabled = 10002;
	public static int codeParamMissing = 10003;
	public static int codeParamInvalid = 10004;

	public static int codeOrderNotFound = 11001;
	public static int codeOrderClosed = 11002;
	public static int codeOrderPaid = 11003;
	public static int codeOrderCancelled = 11004;
	public static int codeOrderExpired = 11005;
	public static int codeOrderLocked = 11006;

	public static int codeAddressNotFound = 12001;
	public static int codeAddressInvalid = 12002;

	public static int codeCourierNotFound = 13001;
	public static int codeCourierBusy = 13002;
	public static int codeCourierOffline = 13003;

	public static int codePayFailed = 20001;
	public static int codePayRefunded = 20002;
	public static int codeBalanceLow = 20003;
	public static int codeCouponInvalid = 20004;
	public static int codeCouponUsed = 20005;
	public static int codeCouponExpired = 20006;
	public static int codeCouponLimit = 20007;
	public static int codeCouponMissing = 20008;

	public static int codeVersionOld = 21001;
}
