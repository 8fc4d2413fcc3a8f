/*
 * Static wrappers over Android notification, receiver, bitmap and text-layout APIs. Three
 * notification channels are created and deleted by fixed ids, each created with high importance: z
 * and B handle new chats, C and D handle actions, and d and o handle chat replies. Each create and
 * delete pair must use the same id string, or deletion will miss the channel.
 */
package io.intercom.android.sdk.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.text.StaticLayout;

import io.sentry.android.core.w0_2;

public abstract class a_2 {
	public static void B(NotificationManager notificationManager) {
		notificationManager.deleteNotificationChannel("intercom_new_chats_channel");
	}

	public static NotificationChannel C(String channelName) {
		return new NotificationChannel("intercom_actions_channel", channelName,
				NotificationManager.IMPORTANCE_HIGH);
	}

	public static void D(NotificationManager notificationManager) {
		notificationManager.deleteNotificationChannel("intercom_actions_channel");
	}

	public static NotificationChannel d(
			String channelName) {
		return new NotificationChannel("intercom_chat_replies_channel", channelName,
				NotificationManager.IMPORTANCE_HIGH);
	}

	public static Intent e(Context context, w0_2 broadcastReceiver,
			IntentFilter filter) {
		// RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver. The result is the
		// first matching sticky intent, or null when there is none.
		return context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
	}

	public static void o(NotificationManager notificationManager) {
		notificationManager.deleteNotificationChannel("intercom_chat_replies_channel");
	}

	public static void p(BitmapFactory.Options options, ColorSpace profile) {
		// BitmapFactory decodes into this color space when it is used with these options.
		options.inPreferredColorSpace = profile;
	}

	/**
	 * The mode takes a justification constant from the Layout class.
	 */
	public static void q(StaticLayout.Builder builder, int justificationMode) {
		builder.setJustificationMode(justificationMode);
	}

	public static NotificationChannel z(String name) {
		return new NotificationChannel("intercom_new_chats_channel", name,
				NotificationManager.IMPORTANCE_HIGH);
	}
}
