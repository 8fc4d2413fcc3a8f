package app.enums

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.daltetia.android.mediaplayer.MediaPlayerEngine

/**
 * Binds [context] (the application) to the media engine service, creating it if it is not running;
 * the player screens unbind the same [connection] when they are destroyed.
 */
fun PlaybackServiceHelper.Companion.bind(context: Context, connection: ServiceConnection): Boolean =
    context.bindService(Intent(context, MediaPlayerEngine::class.java), connection, Context.BIND_AUTO_CREATE)
