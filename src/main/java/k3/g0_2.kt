package k3

import android.content.Context
import androidx.core.app.NotificationCompat

/** Builds a notification on the channel [channelId] (androidx [NotificationCompat.Builder]). */
class g0_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId)
