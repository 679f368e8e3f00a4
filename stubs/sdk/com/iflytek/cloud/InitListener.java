/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud), text to speech: InitListener, the type of
 * createSynthesizer's second argument (the app passes null).
 */
package com.iflytek.cloud;

/**
 * Empty here, while the SDK's InitListener declares onInit(int code).
 */
public interface InitListener {
}
