/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud), text to speech: InitListener.
 * Told once, on the main thread, that a SpeechSynthesizer is ready (code 0).
 */
package com.iflytek.cloud;

public interface InitListener {

	void onInit(int code);
}
