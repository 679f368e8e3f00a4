/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud), text to speech: SpeechError.
 * The error a SynthesizerListener gets in onCompleted when speaking failed (null means success).
 */
package com.iflytek.cloud;

/**
 * Lacks the SDK's getErrorCode and getErrorDescription accessors.
 */
public class SpeechError extends Exception {

	private static final long	serialVersionUID	= 1L;
}
