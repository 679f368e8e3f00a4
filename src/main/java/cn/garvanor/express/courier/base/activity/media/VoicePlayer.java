/*
 * Downloads and plays amr voice files kept in a fixed express folder, one file per name.
 * downloadAudio fetches a URL into <name>.amr only if that file is missing. play looks up the same
 * path, replaces any previous MediaPlayer and starts playback. The handler passed to play gets
 * message 100 when playback completes or when setup fails.
 */
package cn.garvanor.express.courier.base.activity.media;

import android.media.MediaPlayer;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * amr播放辅助类 
 * 
 */
public class VoicePlayer {

	private MediaPlayer mediaPlayer;

	/**
	 * 组装文件路径
	 * 
	 * @param audioName
	 * @return
	 */
	private String buildAudioPath(String audioName) {
		// For a name such as A1, this gives the express folder path ending in A1.amr, the same
		// file that downloadAudio writes.
		File file = new File("data/data/cn.garvanor.express.courier.base/", "express/"
				+ audioName + ".amr");
		return file.getAbsolutePath();
	}

	/**
	 * 下载指定url
	 * 
	 * @param url
	 */
	public static void downloadAudio(String url, String newFilename) {
		URL myURL = null;
		newFilename = newFilename + ".amr";
		try {
			myURL = new URL(url);
			HttpURLConnection httpConn = (HttpURLConnection) myURL
					.openConnection();
			String absoluteFilename = "data/data/cn.garvanor.express.courier.base/"
					+ "express" + "/" + newFilename;
			File file = new File(absoluteFilename);
			// An existing file is kept and not downloaded again; the connection is opened, but no
			// stream is read from it.
			if (!file.exists()) {
				InputStream in = httpConn.getInputStream();
				String folderPath = "data/data/cn.garvanor.express.courier.base/" + "/"
						+ "express";
				File folderFile = new File(folderPath);
				// 如果文件夹不存在则创建
				if (!folderFile.exists()) {
					folderFile.mkdir();
				}
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				OutputStream out = new FileOutputStream(file);
				int bytesRead = -1;
				byte[] buffer = new byte[1024];
				boolean complete = false;
				try {
					// 写入文件
					while ((bytesRead = in.read(buffer)) != -1) {
						out.write(buffer, 0, bytesRead);
					}
					out.flush();
					// complete is set only after every byte is written and flushed, so any
					// exception leaves it false.
					complete = true;
				} finally {
					out.close();
					in.close();
					httpConn.disconnect();
					// 下载中断时删除残缺文件，下次重新下载
					if (!complete) {
						file.delete();
					}
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 重置播放器
	 */
	private void resetPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// A fresh MediaPlayer is created on each call, so play starts from an idle player.
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * 中断播放
	 */
	public void stop() {
		// Only a playing player is released; a paused or finished one stays until the next play
		// replaces it.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 初始化并播放
	 * 
	 * @param name
	 */
	public void play(String name, Handler handler) {
		String path = buildAudioPath(name);
		try {
			resetPlayer();
			mediaPlayer.setDataSource(path);
			// prepare blocks until the file is ready, so start is called on a prepared player.
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(
					this, handler));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(100);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(100);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(100);
		}
	}

}
