/*
 * Wraps the default SmsManager's send call so that any runtime exception becomes a false result.
 */
package com.sbi.sendsms;

import android.telephony.SmsManager;

public class SendSMSClass {
	/**
	 * Sends msg as a text message to number.
	 * @return true when SmsManager took the message, false when it refused it (a missing or
	 *         empty number or message, or no SEND_SMS permission)
	 */
	public static boolean sendSMS(String number, String msg) {
		try {
			// No sent or delivery intents are passed, so true never means that the message
			// arrived.
			SmsManager.getDefault().sendTextMessage(number, null, msg, null, null);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
