package u5

import androidx.media3.exoplayer.offline.DownloadService
import com.daltetia.android.R

/**
 * media3's [DownloadService] whose foreground notification goes to the channel [channelId] (named
 * by exo_download_notification_channel_name, created on first use) under the id 1, updated
 * at the default interval.
 */
abstract class o_2(channelId: String) : DownloadService(
    1,
    DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    channelId,
    R.string.exo_download_notification_channel_name,
    0,
)
