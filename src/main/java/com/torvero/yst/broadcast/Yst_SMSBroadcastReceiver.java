/*
 * Handles incoming SMS broadcasts by starting the time service and pulling a numeric code out of
 * message bodies that contain a fixed keyword. Only ordered SMS_RECEIVED broadcasts with extras
 * are processed. Each PDU in the "pdus" extra is decoded and checked on its own, so every part of
 * a multipart message starts the service again and is searched separately. A code that is found
 * goes through handleSmsBody, which prints it and passes it to onVerificationCode.
 */
package com.torvero.yst.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.service.Yst_TimeService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Yst_SMSBroadcastReceiver extends BroadcastReceiver {
	public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

	private final static String PDUS_KEY = "pdus";
	private static final String KEYWORD = AppConfig.SMS_KEYWORD;
	private Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;

		if (ACTION_SMS_RECEIVED.equals(intent.getAction())
				&& isOrderedBroadcast()) {

			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				Object smsBundle = bundle.get(PDUS_KEY);
				// The cast assumes the extra holds an Object array of PDU byte arrays; with no
				// "pdus" entry the array is null and the loop throws.
				Object[] smsObjects = (Object[]) smsBundle;
				for (Object smsObject : smsObjects) {
					SmsMessage sms = SmsMessage.createFromPdu((byte[]) smsObject);
					sms.getOriginatingAddress();
					String body = sms.getMessageBody();
					context.startService(new Intent(context,
							Yst_TimeService.class));

					// Only bodies containing this literal keyword are searched for a code; digits
					// split across two PDUs are never joined.
					if (body != null && body.indexOf("云商通") > -1) {
						handleSmsBody(body);
					}

				}

			}
		}
	}

	private void handleSmsBody(String body) {
		String code = extractVerificationCode(body);
		// extractVerificationCode returns an empty string rather than null when nothing matches,
		// so the length test is what filters out the no-code case.
		if (code != null && code.length() > 0) {
			System.out.println("验证码为:" + code);
			onVerificationCode(code);
		}
	}

	private void onVerificationCode(String code) {
	}

	/**
	 * Returns the first run of at least four digits in the message, or an
	 * empty string.
	 */
	public static String extractVerificationCode(String message) {
		// Digit runs are tried from left to right, and the first one with at least four digits
		// wins. For "ref 12, code 45678 or 999999" the run "12" is too short, so "45678" is
		// returned.
		Pattern p = Pattern.compile("\\d+");
		Matcher m = p.matcher(message);
		while (m.find()) {
			String code = m.group(0);
			if (code.length() >= 4) {
				return code;
			}
		}
		return "";
	}
}
