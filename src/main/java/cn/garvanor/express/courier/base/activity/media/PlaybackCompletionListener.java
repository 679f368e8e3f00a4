/*
 * Sends message 100 to the handler when playback ends, the same code that VoicePlayer.play sends
 * on failure; a null handler is skipped.
 */
package cn.garvanor.express.courier.base.activity.media;

import android.media.MediaPlayer;
import android.os.Handler;

/**
 * 播放完成事件监听器
 * 
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final VoicePlayer player;

	private final Handler handler;

	PlaybackCompletionListener(VoicePlayer player, Handler handler) {
		this.player = player;
		this.handler = handler;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (handler != null) {
			handler.sendEmptyMessage(100);
		}
	}
}
