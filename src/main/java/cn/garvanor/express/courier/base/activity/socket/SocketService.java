/*
 * Runs the courier's socket connection as a sticky Android service. Its worker thread is built in
 * the constructor and started in onCreate, after the broadcast manager, preferences, location
 * helper, speech engine and voice player exist. handleFrame checks each frame's markers and
 * dispatches on type. Login replies set loggedIn or stop the service, and order pushes are parsed
 * by parseOrderData and queued through processOrder. Status changes go out as local broadcasts,
 * and once the volatile running flag is false, broadcastStatus sends nothing.
 */
package cn.garvanor.express.courier.base.activity.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

import cn.garvanor.express.courier.base.activity.media.LocationCallback;
import cn.garvanor.express.courier.base.activity.media.LocationHelper;
import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.model2.CargoMeasure;
import cn.garvanor.express.courier.model2.CourierInfo;
import cn.garvanor.express.courier.preference.api.AppPreferences;
import cn.garvanor.express.courier.preference.impl.AppPreferencesImpl;
import cn.garvanor.express.courier.util.Logger;

/** 客户端socket连接服务 */
public class SocketService extends Service {

	boolean								loggedIn			= false;
	/**
	 * Volatile so a write from one thread is seen by the others.
	 */
	volatile boolean						running				= true;

	OutputStream							outputStream;
	Socket								socket;
	InputStream							inputStream;

	boolean								initialized			= false;

	private Thread						workerThread;
	private String						lastMessage			= "";

	SpeechSynthesizer					speechSynthesizer;
	boolean								restarted			= false;
	Handler								statusHandler		= new ServiceCallbackHandler(this);

	/**
	 * Returned live by getPendingOrders; processOrder removes matching entries from it, while new
	 * level-0 orders go to orders.
	 */
	ArrayList							pendingOrders		= new ArrayList();
	ArrayList							orders				= new ArrayList();
	boolean								speechThreadIdle	= true;
	volatile boolean						readyToSpeak		= true;

	AppPreferences						dataStore;
	CargoMeasure						lastSentLocation;
	VoicePlayer							voicePlayer;
	Handler								orderHandler		= new SpeechHandler(this);
	LocationHelper						locationHelper;
	StatusMessenger						messenger;
	private LocalBroadcastManager			broadcastManager;
	private CourierInfo					currentOrder;
	private LocationCallback				listener;

	public SocketService() {

		// Built here but started only in onCreate, after the fields it may use are set.
		workerThread = new Thread(new ConnectionRunnable(this));
		listener = new LocationListener(this);

	}

	/**
	 * Frame layout: 2-byte head, 1-byte type, 4-byte length, that many data bytes, 3-byte check
	 * text, 2-byte end. Example: a length field of 5 with 10 bytes left reads 5 data bytes, then 3
	 * check bytes and 2 end bytes. A frame is handled only when head and end match the two
	 * expected markers; any other frame is ignored without logging.
	 */
	final void handleFrame(final byte[] b) {

		byte[] tempHead = new byte[2];
		byte[] tempType = new byte[1];
		byte[] tempLength = new byte[4];
		byte[] tempCheck = new byte[3];
		byte[] tempEnd = new byte[2];

		ByteArrayInputStream bais = new ByteArrayInputStream(b);
		bais.read(tempHead, 0, 2);
		bais.read(tempType, 0, 1);
		bais.read(tempLength, 0, 4);

		int dataLength = ByteUtils.bytesToInt(tempLength);
		// The declared length is checked against the bytes still unread, so a negative or
		// oversized length is logged and dropped before any array is allocated.
		if (dataLength < 0 || dataLength > bais.available()) {
			Logger.logInfo("SOCKET_Service", "数据长度无效：" + dataLength);
			return;
		}
		byte[] tempData = new byte[dataLength];
		int head = ByteUtils.bytesToInt(tempHead);
		int type = ByteUtils.bytesToInt(tempType);
		bais.read(tempData, 0, dataLength);
		// If fewer than 5 bytes remain, read fills the check and end arrays only partly and the
		// rest stay zero.
		bais.read(tempCheck, 0, 3);
		bais.read(tempEnd, 0, 2);
		String check = new String(tempCheck);
		int end = ByteUtils.bytesToInt(tempEnd);

		if (head == 4170 && end == 4110) {
			Packet packet = new Packet(head, type, dataLength, tempData, check, end);
			if (type == 51) {
				Logger.logInfo("SOCKET_Service", "上传位置返回：" + new String(packet.getData()));

			} else if (type == 21) {
				String respond = new String(packet.getData());
				broadcastStatus("4");

				Logger.logInfo("SOCKET_Service", "结束工作响应：" + respond);

			} else if (type == 31) {
				Logger.logInfo("SOCKET_Service", "接受订单推送!");

				parseOrderData(packet.getData());
			} else if (type == 1) {
				String response = new String(packet.getData());
				Logger.logInfo("SOCKET_Service", "请求工作响应：" + response);

				// Only the exact reply 00000 counts as a successful login; it also clears
				// lastSentLocation and sends message 1 to statusHandler.
				if (response.equals("00000")) {
					loggedIn = true;
					lastSentLocation = null;
					statusHandler.sendEmptyMessage(1);

					broadcastStatus("2");
				} else {
					Logger.logInfo("SOCKET_Service", "请求工作失败,停止服务" + response);

					// The failure broadcast goes out before running is cleared, because
					// broadcastStatus does nothing once running is false.
					broadcastStatus("3" , response);
					running = false;
				}
			} else {

				String error = new String(packet.getData());
				// Only errors 00003 and 00004 stop the service; other error payloads are just
				// logged.
				if (error.equals("00003") || error.equals("00004")) {
					broadcastStatus("3", error);
					running = false;
				}
				Logger.logInfo("SOCKET_Service", "错误信息：" + error);
			}

			IOUtils.closeQuietly(bais);
		}
	}

	private void processOrder() {
		String orderNo = currentOrder.getOrderNo();
		// An order with a non-zero level removes the first pending order with the same order
		// number and is not queued. Numbers keep their fixed-width padding, so they match only if
		// byte-identical.
		if (currentOrder.getLevel() != 0) {
			for (int i = 0; i < pendingOrders.size(); i++) {
				if (orderNo.equals(((CourierInfo) pendingOrders.get(i)).getOrderNo())) {
					pendingOrders.remove(i);
					break;
				}
			}
			broadcastStatus("5");
			return;
		}

		// A level-0 order is appended to orders, and message 200 tells orderHandler to take it.
		orders.add(currentOrder);
		orderHandler.sendEmptyMessage(200);
	}

	public void broadcastStatus(final String status) {
		broadcastStatus(status, null);
	}

	/**
	 * lastMessage keeps the latest status for getLastMessage, and the optional msg travels under
	 * the extra key "-1". Once running is false nothing is sent. That also keeps this method from
	 * touching broadcastManager after onDestroy has nulled it.
	 */
	public void broadcastStatus(final String status, String msg) {
		if (!running) {
			return;
		}

		Logger.logWarning("SOCKET_Service", "发送广播:" + status);
		lastMessage = status;
		Intent intent = new Intent("cn.garvanor.express.courier.base.activity.socket.SocketService.REQUEST_PROCESSED");
		if (status != null) {
			intent.putExtra("cn.garvanor.express.courier.base.activity.socket.SocketService.RESP_MSG", status);
		}

		if (msg != null) {
			intent.putExtra("-1", msg);
		}

		broadcastManager.sendBroadcast(intent);
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * Fixed prefix of 33 bytes: order number 20, level 1, type 1, phone 11. Text fields are
	 * decoded with the platform charset and keep their padding.
	 */
	public void parseOrderData(byte[] buff) {

		Logger.logInfo(new String(buff));
		ByteArrayInputStream bais = new ByteArrayInputStream(buff);
		int length;
		// currentOrder is replaced before any bytes are read, and processOrder later works on this
		// new object.
		currentOrder = new CourierInfo();
		byte[] tempOrderNo = new byte[20];
		byte[] tempLevel = new byte[1];
		byte[] fileType = new byte[1];
		byte[] tempPhone = new byte[11];
		bais.read(tempOrderNo, 0, tempOrderNo.length);
		bais.read(tempLevel, 0, tempLevel.length);
		bais.read(fileType, 0, fileType.length);
		bais.read(tempPhone, 0, tempPhone.length);
		// Example: a type byte of 2 reads the address block below, and type 1 reads the sender and
		// voice URL. Any other type keeps only the 33-byte prefix fields and gets no title.
		int level = ByteUtils.bytesToInt(tempLevel);
		int type = ByteUtils.bytesToInt(fileType);
		String orderNo = new String(tempOrderNo);
		String phone = new String(tempPhone);
		currentOrder.setType(type);
		currentOrder.setLevel(level);
		currentOrder.setOrderNo(orderNo);
		currentOrder.setUserPhone(phone);

		// Type 1 adds a 100-byte sender name, a 4-byte length and that many bytes of the voice URL.
		if (type == 1) {
			byte[] fromName = new byte[100];
			byte[] fileLength = new byte[4];

			bais.read(fromName, 0, fromName.length);
			bais.read(fileLength, 0, fileLength.length);
			length = ByteUtils.bytesToInt(fileLength);
			// An invalid URL length returns before processOrder and the broadcast, but
			// currentOrder has already been replaced.
			if (length < 0 || length > bais.available()) {
				Logger.logInfo("SOCKET_Service", "文件长度无效：" + length);
				return;
			}
			byte[] tempVoiceUrl = new byte[length];
			bais.read(tempVoiceUrl, 0, length);

			String voiceUrl = new String(tempVoiceUrl);
			String from = new String(fromName);
			// trim drops padding at the ends and replaceAll removes every inner space, so a URL
			// with spaces inside is joined up.
			voiceUrl = voiceUrl.trim().replaceAll(" ", "");
			from = from.trim().replaceAll(" ", "");

			currentOrder.setTitle("从" + from + "有快递要寄出");

			// The audio download starts with the order number before the URL is stored on the
			// order.
			VoicePlayer.downloadAudio(voiceUrl, orderNo);
			currentOrder.setVoiceUrl(voiceUrl);
		} else if (type == 2) {
			byte[] province = new byte[10];
			byte[] city = new byte[20];
			byte[] district = new byte[20];
			byte[] addr = new byte[100];
			byte[] destination = new byte[100];

			bais.read(province, 0, province.length);
			bais.read(city, 0, city.length);
			bais.read(district, 0, district.length);
			bais.read(addr, 0, addr.length);
			bais.read(destination, 0, destination.length);

			String sprovince = new String(province);
			String scity = new String(city);
			String sdistrict = new String(district);
			String saddr = new String(addr);
			String sdestination = new String(destination);

			// Unlike the type 1 fields these are not trimmed, so only space characters are
			// removed.
			String trimmedAddr = saddr.replaceAll(" ", "");
			String trimmedDestination = sdestination.replaceAll(" ", "");
			currentOrder.setTitle("从" + trimmedAddr + "有快递到" + trimmedDestination);

			Logger.logInfo("省：" + sprovince + ";\t市：" + scity + ";\t区" + sdistrict + ";\t地址：" + saddr + ";\t目的地："
					+ sdestination);
		}

		Logger.logInfo("接收订单：");

		// Every fully parsed order ends with a status 5 broadcast here, after processOrder.
		processOrder();
		broadcastStatus("5");
	}

	public boolean isConnected() {
		return (socket != null) && (socket.isConnected());
	}

	public void stopServer() {

		// running is cleared first so no broadcast follows the shutdown.
		running = false;

		try {
			// Message 2 tells statusHandler the service is stopping, as message 1 told it of a
			// login.
			statusHandler.sendEmptyMessage(2);

			// voicePlayer and speechSynthesizer must still be set here; onDestroy nulls them
			// only after this call.
			voicePlayer.stop();
			speechSynthesizer.stopSpeaking();

			// The 300 ms pause comes before the streams and socket are closed, and closeQuietly
			// ignores any close errors.
			Thread.sleep(300);

			IOUtils.closeQuietly(inputStream);
			IOUtils.closeQuietly(outputStream);
			IOUtils.closeQuietly(socket);
		} catch (InterruptedException ex) {
			Logger.logInfo("SOCKET_Service", "stopServer sleep 异常", ex);
		}
	}

	public void initSpeech() {
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
		speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, null);

		speechSynthesizer.setParameter("voice_name", "vixy");
		speechSynthesizer.setParameter("speed", "50");
		speechSynthesizer.setParameter("volume", "80");
	}

	public ArrayList getPendingOrders() {

		// Returns the live list, so callers see and change the service's own pending orders.
		return pendingOrders;
	}

	public VoicePlayer getVoicePlayer() {
		return voicePlayer;
	}

	public Handler getOrderHandler() {
		return orderHandler;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind returns a new LocalBinder wrapping this service.
		return new LocalBinder(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.logWarning("SOCKET_Service", "onCreate() executed");

		broadcastManager = LocalBroadcastManager.getInstance(this);
		dataStore = AppPreferencesImpl.getInstance(this);
		locationHelper = new LocationHelper(this, listener);
		// The messenger wraps the same locationHelper that receives the location listener.
		messenger = new LocationMessenger(locationHelper);

		initSpeech();
		// The voice player is created after initSpeech and before the worker starts.
		voicePlayer = new VoicePlayer();

		workerThread.start();
	}

	@Override
	public void onDestroy(){
		// stopServer runs before the fields are nulled because it uses voicePlayer and
		// speechSynthesizer.
		stopServer();

		broadcastManager = null;
		dataStore = null;
		locationHelper = null;
		speechSynthesizer = null;
		voicePlayer = null;
		workerThread = null;
		
		Logger.logWarning("SOCKET_Service", "onDestroy() executed");

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		Logger.logWarning("SOCKET_Service", "onStartCommand() executed");

		// restarted turns true on any delivered start intent and is never reset in this class.
		if (intent != null) {
			restarted = true;
			Logger.logWarning("SOCKET_Service", "server restart!");
		}

		// The system recreates the service after killing it.
		return START_STICKY;
	}
}
