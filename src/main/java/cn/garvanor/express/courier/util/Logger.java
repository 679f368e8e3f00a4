package cn.garvanor.express.courier.util;

/**
 * Logging is disabled: every method is a no-op.
 */
public class Logger {

	/**
	 * log info message
	 * 
	 * @param message
	 */
	public static void logInfo(String message) {
	}

	/**
	 * log info message
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logInfo(String tag, String message) {
	}

	/**
	 * log info exception stack
	 * 
	 * @param message
	 * @param throwable
	 */
	public static void logInfo(String tag, String message, Throwable throwable) {
	}

	/**
	 * log warning message
	 * 
	 * @param message
	 */
	public static void logWarning(String message) {
	}

	/**
	 * log warning message
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logWarning(String tag, String message) {
	}

	/**
	 * log warning exception stack
	 * 
	 * @param message
	 * @param throwable
	 */
	public static void logWarning(String tag, String message, Throwable throwable) {
	}

	/**
	 * log debug message
	 * 
	 * @param message
	 */
	public static void logDebug(String message) {
	}

	/**
	 * log debug message
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logDebug(String tag, String message) {
	}
}
