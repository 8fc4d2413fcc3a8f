package transcoders

import android.app.Activity

/** Told of an activity a Glide request manager is made for. */
interface TranscodeHook {
    fun onActivity(activity: Activity)
}
