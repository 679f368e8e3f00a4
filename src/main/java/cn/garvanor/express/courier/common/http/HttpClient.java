/*
 * Performs blocking HTTP GET and form-encoded POST requests with 20-second connect and read
 * timeouts, and returns the response body as UTF-8 text, or an empty string on any failure.
 * Neither method throws. Each records its outcome in the static ResultCode.lastCode, so a caller
 * reads that field after the call returns. On a non-200 status, lastCode keeps whatever value it
 * had before. Both methods use readStream to drain the response into bytes.
 */
package cn.garvanor.express.courier.common.http;

import cn.garvanor.express.courier.common.http.api.ResultCode;
import cn.garvanor.express.courier.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Http请求的工具类
 */
public class HttpClient {
	public static String get(String urlStr) {
		String responseStr = "";
		// setFollowRedirects is static, so it turns off automatic redirects for every
		// HttpURLConnection created afterwards in the process. A 3xx reply is therefore not
		// followed and gives an empty string.
		HttpURLConnection.setFollowRedirects(false);
		HttpURLConnection conn = null;
		try {
			URL url=new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(20 * 1000);
			conn.setReadTimeout(20 * 1000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			HttpURLConnection.setFollowRedirects(false);
			conn.connect();
			// Only 200 counts as success. Any other status, 201 included, leaves responseStr
			// empty.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
				ResultCode.lastCode = ResultCode.codeOk;
				InputStream is = conn.getInputStream();
				byte[] respByte = readStream(is);
				responseStr = new String(respByte, "utf-8");
			}
			Logger.logWarning("getConnect/" + " ResponseStr:" + responseStr);
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			ResultCode.lastCode = ResultCode.codeBadGateway;
			return responseStr;
		} catch (Exception e) {
			ResultCode.lastCode = ResultCode.codeServerError;
			return responseStr;
		} finally {
			// Runs on the early returns too. On the success path disconnect is called a second
			// time, which has no further effect.
			if (conn != null){
				conn.disconnect();
			}
		}
		return responseStr;
	}
	
	public static String post(String urlStr, Map paramMap) {
		String responseStr = "";
		HttpURLConnection.setFollowRedirects(false);
		Logger.logDebug("postConnect/", "HttpsConnect connect");
		HttpURLConnection conn = null;
		try {
			URL url=new URL(urlStr); 
			conn = (HttpURLConnection) url.openConnection(); 
			conn.setConnectTimeout(20 * 1000);
			conn.setReadTimeout(20 * 1000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			// Entries are URL-encoded in UTF-8 and joined as key=value with & between them. For
			// example, {a=1, b=x&y} gives a=1&b=x%26y in the map's iteration order; a null value is
			// sent as the text null. Keys and values must be Strings. A non-String entry or a null
			// map ends in codeServerError.
			StringBuilder sb = new StringBuilder();
			int i = 0;
			Iterator paramIter = paramMap.entrySet().iterator();
			while (paramIter.hasNext()) {
				Map.Entry en = (Map.Entry) paramIter.next();
				// i only marks whether the first entry has been written, so & goes before every
				// entry except the first.
				if (i != 0) {
					sb.append("&");
				} else {
					i++;
				}
				sb.append(URLEncoder.encode((String) en.getKey(), "UTF-8"));
				sb.append("=");
				sb.append(URLEncoder.encode(String.valueOf((String) en.getValue()), "UTF-8"));
			}
			// Asking for the output stream opens the connection, so the later connect() is
			// ignored.
			conn.getOutputStream().write((sb.toString()).getBytes("UTF-8"));
	        conn.getOutputStream().flush();
	        conn.getOutputStream().close();
			HttpURLConnection.setFollowRedirects(false);
			conn.connect();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
				ResultCode.lastCode = ResultCode.codeOk;
				InputStream is = conn.getInputStream();
				byte[] respByte = readStream(is);
				responseStr = new String(respByte, "UTF-8");
				Logger.logWarning("postConnect/" + " ResponseStr:" + responseStr);
			} else {
				responseStr = "";
			}
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			ResultCode.lastCode = ResultCode.codeBadGateway;
			return responseStr;
		} catch (Exception e) {
			ResultCode.lastCode = ResultCode.codeServerError;
			return responseStr;
		} finally {
			if (conn != null){
				conn.disconnect();
			}
		}
		return responseStr;
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes the caller's
	 * stream. An empty stream gives a zero-length array.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.flush();
		outStream.close();
		inStream.close();
		return data;
	}
}
