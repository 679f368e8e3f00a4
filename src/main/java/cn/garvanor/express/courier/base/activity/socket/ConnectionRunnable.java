/*
 * Background loop that owns the server connection held in fields of the shared SocketService. The
 * constructor resolves the address once. run then connects with retries, and each connection sends
 * a login packet and starts its own ReceiveThread. Every 30 seconds the loop writes a two-byte
 * heartbeat and reconnects when that write fails. Connection state (socket, streams, running,
 * restarted, initialized, loggedIn) is written here and read by other threads. Progress is
 * reported through service.broadcastStatus strings and statusHandler message 2.
 */
package cn.garvanor.express.courier.base.activity.socket;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.commons.io.IOUtils;

import cn.garvanor.express.courier.util.Logger;
import cn.garvanor.express.courier.util.NetworkChecker;

class ConnectionRunnable implements Runnable {
	final SocketService service;
	private InetSocketAddress address;


	public ConnectionRunnable(SocketService service) {
		this.service = service;

		try {
			// Resolution happens only here, so every later reconnect reuses this address.
			InetAddress inetAddress = InetAddress.getByName("socket.courier.example");
			address = new InetSocketAddress(inetAddress, 5255);
		}catch (Exception e){
			//域名解析失败时使用固定IP
			Logger.logInfo("SOCKET_Service", "域名解析失败!");
			address = new InetSocketAddress( "203.0.113.10", 5255);
		}

	}
	/**
	 * 反复尝试连接，直到连接成功或服务停止
	 */
    private boolean connectWithRetry() {
        // Returns true once a connect succeeds, and false only when running turns false.
        boolean result = false;
        do {
            // Checked before each attempt, so stopping the service ends retrying within one
            // 10-second wait.
            if (!service.running) {
                result = false;
                break;
            }
            boolean isConnected = false;
            try {
                // With no network the connect is skipped, but it still counts as a failed attempt
                // and waits 10 s.
                if (NetworkChecker.isNetworkAvailable(service) ) {
                    connect();
                    isConnected = true;
                    service.broadcastStatus("0");
                }
            } catch (IOException ioe) {
                Logger.logInfo("SOCKET_Service", "socket connect() 异常", ioe);
                // Closes the half-opened socket before the next attempt replaces service.socket.
                IOUtils.closeQuietly(service.socket);
            }finally {
                if (!isConnected) {
                    try {
                        // Fixed pause between failed attempts; an interrupt only cuts this wait
                        // short.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {

                    }
                    // Failed attempts broadcast status 6 only while restarted is false; run sets
                    // it true before a heartbeat-driven reconnect.
                    if (!service.restarted) {
                        service.broadcastStatus("6");
                    }
                }
            }
            if (isConnected) {
                result = true;
                break;
            }
        } while (true);
        return result;
    }
	/**
	 * 连接
	 * @throws IOException 
	 */
	private void connect() throws IOException {
		if(service.running){
			// Cleared on every new connection before the login packet goes out.
			service.loggedIn = false;
			service.socket = new Socket();
			
			// 20-second connect timeout; a timeout throws IOException back to connectWithRetry.
			service.socket.connect(address,20000);
			service.inputStream = service.socket.getInputStream();
			service.outputStream = service.socket.getOutputStream();
			//链接成功后开启登录动作
			sendLogin();
			//发送登录包后启动接收线程等待服务器信息
			ReceiveThread receiveThread = new ReceiveThread(service);
			// A new receiver starts per connection; the previous one exits when its read on the
			// closed stream returns -1 or throws.
			receiveThread.start();
		}
	}

	/**
	 * 登录
	 * @throws IOException
	 */
	private void sendLogin() throws IOException {
		DataOutputStream dataOutputStream = new DataOutputStream(service.outputStream);
		String flag = "c00";
		//服务器约定：第一个包为用户登录信息
		byte[] data = (service.dataStore.getUserId()+service.dataStore.getAccountToken()).getBytes();
		// Login goes out as packet type 0 with flag c00 in the frame layout built by
		// PacketEncoder.
		dataOutputStream.write(PacketEncoder.buildPacket(data,0,flag).toByteArray());
		dataOutputStream.flush();
	}

    @Override
    public void run() {

        boolean isHeartBeatSent = false;
		service.broadcastStatus("00");
        // Blocks until the first connection or a stop; the result is ignored because the loop
        // below checks running itself.
        connectWithRetry();
        do {

            if (!service.running) {
                break;
            }
            isHeartBeatSent = false;
            try {
                if (service.isConnected()) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(2);
                    // The heartbeat is two raw little-endian bytes with no PacketEncoder frame,
                    // and it is sent only while connected; a false isConnected counts as a failed
                    // send.
                    baos.write(ByteUtils.intToBytes(1955 , 2));
                    service.outputStream.write(baos.toByteArray());
                    IOUtils.closeQuietly(baos);
                    isHeartBeatSent = true;
                }
            } catch (IOException ioe) {
                Logger.logInfo("SOCKET_Service", "心跳发送失败!", ioe);
            }
            try {
                //心跳未发送成功时关闭旧连接并重连
                if (!isHeartBeatSent && service.running) {
					// Closing the socket and both streams makes the old ReceiveThread's blocked
					// read end before a new connection replaces them.
					IOUtils.closeQuietly(service.socket);
					IOUtils.closeQuietly(service.inputStream);
					IOUtils.closeQuietly(service.outputStream);
                    // ServiceCallbackHandler turns message 2 into messenger.onDisconnected.
                    service.statusHandler.sendEmptyMessage(2);
                    service.restarted = true;
                    connectWithRetry();
                }
            } catch (Exception ioe) {
                Logger.logWarning("SOCKET_Service", "socket reconnect() 异常", ioe);
                service.broadcastStatus("7");
				connectWithRetry();
            }
            // initialized is true only during the 30-second sleep, and false while checking or
            // reconnecting.
            service.initialized = true;
            try {
                //每30s轮询一次
                Thread.sleep(30000L);
            } catch (InterruptedException ex) {
            }
            service.initialized = false;
        } while (true);
    }
}
