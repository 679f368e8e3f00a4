/*
 * Plays a byte array as raw 16 kHz mono 16-bit PCM on whatever thread runs run(). run opens a
 * streaming AudioTrack, writes the data in chunks twice the minimum buffer size until it is used
 * up, and then stops and releases the track. Null or empty data returns before any track is
 * created.
 */
package cn.garvanor.express.courier.base.activity.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * PCM音频流实时播放器
 * 
 */
public class PcmPlayer implements Runnable {

    private AudioTrack track;

    private byte[] data;

    public PcmPlayer(byte[] data) {
        this.data = data;
    }

    private int getBufferSize(int sample, int config, int format) {
        int minBufferSize = AudioTrack.getMinBufferSize(sample, config, format);
        return minBufferSize * 2;
    }

    private void releaseTrack() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }

    private void writeChunk(byte[] chunk, int offsetInBytes, int sizeInBytes) {
        try {
            if (chunk != null && chunk.length != 0) {
                track.write(chunk, offsetInBytes, sizeInBytes);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void run() {
        if (this.data == null || this.data.length == 0) {
            return;
        }
        if (track != null) {
            releaseTrack();
        }
        // 最后一个参数设置为MODE_STREAM表示实时模式
        // minBufferSize表示缓冲数组的长度
        int sampleRateInHz = 16000;
        int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        int format = AudioFormat.ENCODING_PCM_16BIT;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, format);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, format, minBufferSize, AudioTrack.MODE_STREAM);
        track.play();
        // 计算缓冲池的大小
        int chunkSize = getBufferSize(sampleRateInHz, channelConfig, format);
        int chunkIndex = 0;
        try {
            while (true) {
                // Thread.sleep throws when the thread has been interrupted; that leaves the loop,
                // and the track is still released after it.
                Thread.sleep(0);
                // For example, with a 2560-byte chunk and 6000 bytes of data, the writes cover
                // offsets 0, 2560 and 5120, the last only 880 bytes, and index 3 gives 7680 and
                // stops.
                if (chunkIndex * chunkSize >= this.data.length) {
                    break;
                }
                int offsetInBytes = chunkIndex * chunkSize;
                // 最后一块可能不足一个缓冲大小
                writeChunk(this.data, offsetInBytes, Math.min(chunkSize, this.data.length - offsetInBytes));
                chunkIndex++;
            }
        } catch (Exception ex) {
        }
        releaseTrack();
    }

}
