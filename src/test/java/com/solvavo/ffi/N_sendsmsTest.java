/*
 * Calls sendSMS on the first class of N_sendsms as the script VM does, with the instance from
 * createInstance first in params. It then reads the shadowed SmsManager to see whether a message
 * was sent.
 */
package com.solvavo.ffi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import com.solvavo.libintf.Library;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class N_sendsmsTest {
	@Test
	public void sendSMSSendsTheTextOrRejectsBadParams() {
		N_openApplicationTest.startApp();
		Library sms = new N_sendsms().getClasses()[0];
		Object instance = sms.createInstance(new Object[0]);
		ShadowSmsManager smsManager = shadowOf(SmsManager.getDefault());

		assertArrayEquals(new Object[] {Boolean.TRUE, 0.0},
				sms.execute(0, new Object[] {instance, "5551234", "See you at noon"}));
		assertEquals("5551234", smsManager.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("See you at noon", smsManager.getLastSentTextMessageParams().getText());

		// Cleared so that the null check below shows the next call sent nothing.
		smsManager.clearLastSentTextMessageParams();
		// A missing message still counts as valid parameters (status 0.0), but it yields FALSE.
		assertArrayEquals(new Object[] {Boolean.FALSE, 0.0}, sms.execute(0, new Object[] {instance, "5551234"}));
		assertNull(smsManager.getLastSentTextMessageParams());
		Object[] invalid = {100.0, "Invalid Params"};
		// Too few or too many parameters give the status 100, and a number where the phone number
		// string belongs gives 101.
		assertArrayEquals(invalid, sms.execute(0, new Object[] {instance}));
		assertArrayEquals(invalid, sms.execute(0, new Object[] {instance, "5551234", "Hi", "extra"}));
		assertEquals(101.0, sms.execute(0, new Object[] {instance, 5551234.0, "Hi"})[1]);
	}
}
