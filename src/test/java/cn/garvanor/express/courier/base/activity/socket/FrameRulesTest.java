/*
 * Drives SocketService directly with hand-built frames and order data, then checks its orders and
 * pendingOrders lists and getLastMessage(). Frames come from PacketEncoder.buildPacket wrapped
 * around order bytes, which textOrder or the test itself lays out. read then zero-pads each frame
 * into a 2048-byte buffer before handleFrame or parseOrderData sees it. Other tests run
 * ReceiveThread over a stream that gives out at most 1000 bytes per read, and call
 * SpeechListener's callbacks, checking readyToSpeak and the pending list. Every test starts from
 * the fresh service that buildService makes.
 */
package cn.garvanor.express.courier.base.activity.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.LocalBroadcastManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.garvanor.express.courier.model2.CourierInfo;

/** The order frames that SocketService reads, and the pending-order list they feed. */
@RunWith(RobolectricTestRunner.class)
public class FrameRulesTest {
	private SocketService service;

	@Before
	public void buildService() {
		// get() without create() does not run onCreate, so the test sets the service's
		// broadcastManager field itself, to the application's LocalBroadcastManager.
		service = Robolectric.buildService(SocketService.class).get();
		ReflectionHelpers.setField(service, "broadcastManager",
				LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));
	}

	private static byte[] field(String text, int length) {
		// Pads text with spaces to length characters, then cuts or zero-pads its default-charset
		// bytes to exactly length bytes; under UTF-8, "广东" padded to 10 characters is 6 + 8 = 14
		// bytes and is cut to its 6 bytes and 4 spaces.
		return Arrays.copyOf(String.format("%-" + length + "s", text).getBytes(), length);
	}

	/** Type 31 data of a text order (kind 2). */
	private static byte[] textOrder(String orderno, int level) throws Exception {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		data.write(field(orderno, 20));
		data.write(new byte[] { (byte) level, 2 });
		data.write(field("13711110001", 11));
		data.write(field("广东", 10));
		data.write(field("深圳", 20));
		data.write(field("南山", 20));
		data.write(field("科技园", 100));
		data.write(field("机场", 100));
		return data.toByteArray();
	}

	/** A whole frame in a read buffer, as ReceiveThread hands it on. */
	private static byte[] read(byte[] frame) {
		// Zero-pads the frame to 2048 bytes; a frame longer than 2048 bytes would be cut.
		return Arrays.copyOf(frame, 2048);
	}

	private static CourierInfo order(String name) {
		CourierInfo order = new CourierInfo();
		order.setOrderNo(name);
		return order;
	}

	@Test
	public void onlyWholeFramesWithTheirHeadAndTailAreRead() throws Exception {
		byte[] frame = PacketEncoder.buildPacket(textOrder("E1", 0), 31, "s31").toByteArray();
		// Each corrupted copy is fed in first and must queue nothing; only after that does the
		// untouched frame queue exactly one order.
		byte[] tooLong = frame.clone();
		tooLong[3] = (byte) 0xff;
		tooLong[4] = 0x7f;
		service.handleFrame(read(tooLong));
		byte[] badHead = frame.clone();
		badHead[0] = 0;
		service.handleFrame(read(badHead));
		byte[] badTail = frame.clone();
		badTail[frame.length - 1] = 0;
		service.handleFrame(read(badTail));
		assertTrue(service.orders.isEmpty());
		service.handleFrame(read(frame));
		assertEquals(1, service.orders.size());
		CourierInfo order = (CourierInfo) service.orders.get(0);
		// The order number keeps the space padding field gave it, 20 characters in all.
		assertEquals(String.format("%-20s", "E1"), order.getOrderNo());
		assertEquals("从科技园有快递到机场", order.getTitle());
	}

	@Test
	public void aVoiceOrderWithTooLongAnAudioIsNotQueued() throws Exception {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		data.write(field("E2", 20));
		data.write(new byte[] { 0, 1 });
		data.write(field("13711110002", 11));
		data.write(field("科技园", 100));
		// These four bytes follow the 100-byte field; with them the order must be dropped, and
		// getLastMessage() must be the empty string.
		data.write(new byte[] { (byte) 0xff, (byte) 0xff, 0, 0 });
		service.parseOrderData(read(data.toByteArray()));
		assertTrue(service.orders.isEmpty());
		assertEquals("", service.getLastMessage());
	}

	@Test
	public void aTakenOrderLeavesThePendingListAndIsNotQueued() throws Exception {
		// field pads "E3" to 20 characters, so this padded name is the one parsed from
		// textOrder("E3", 1).
		String name = String.format("%-20s", "E3");
		CourierInfo first = order(name);
		CourierInfo other = order(String.format("%-20s", "E4"));
		CourierInfo second = order(name);
		service.pendingOrders.addAll(Arrays.asList(first, other, second));
		service.parseOrderData(read(textOrder("E3", 1)));
		// Only the first of the two matching entries is removed; the later duplicate stays, after
		// other.
		assertEquals(Arrays.asList(other, second), service.pendingOrders);
		assertTrue(service.orders.isEmpty());
		assertEquals("5", service.getLastMessage());
	}

	@Test
	public void aFrameOfTwoBuffersArrivingInSegmentsIsReadWhole() throws Exception {
		// The 4096 data bytes alone fill two of the 2048-byte buffers that read builds.
		byte[] frame = PacketEncoder.buildPacket(new byte[4096], 21, "s21").toByteArray();
		// This override hands back at most 1000 bytes per read, so ReceiveThread gets the frame in
		// several pieces and must join them.
		service.inputStream = new ByteArrayInputStream(frame) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				return super.read(b, off, Math.min(len, 1000));
			}
		};
		// run() is called on the test thread rather than started, so it has returned before the
		// assertion runs.
		new ReceiveThread(service).run();
		assertEquals("4", service.getLastMessage());
	}

	@Test
	public void aVoiceOrderWithoutAVoiceLetsTheNextOrderSpeak() {
		CourierInfo voiceless = order("E7");
		// A type 1 order with no voice data set; onCompleted(null) must still set readyToSpeak
		// back to true.
		voiceless.setType(1);
		service.readyToSpeak = false;
		new SpeechListener(service, voiceless).onCompleted(null);
		assertTrue(service.readyToSpeak);
	}

	@Test
	public void aSpokenOrderReplacesItsOldEntryAtTheTop() {
		CourierInfo old = order("E5");
		CourierInfo other = order("E6");
		service.pendingOrders.addAll(Arrays.asList(other, old));
		CourierInfo spoken = order("E5");
		// onSpeakBegin must drop the old entry with the same order number and put the spoken order
		// first, leaving two entries.
		new SpeechListener(service, spoken).onSpeakBegin();
		assertEquals(2, service.pendingOrders.size());
		assertSame(spoken, service.pendingOrders.get(0));
		assertSame(other, service.pendingOrders.get(1));
	}
}
