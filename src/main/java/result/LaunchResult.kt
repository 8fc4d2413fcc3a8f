package result

import android.content.Intent

/** What a launched activity answered: its result code and data. */
class LaunchResult(@JvmField val resultCode: Int, @JvmField val data: Intent?)
