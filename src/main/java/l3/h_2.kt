package l3

import android.content.Context
import androidx.core.content.ContextCompat

/** AndroidX `ContextCompat.getColor` under the name the dispatchers call. */
object h_2 {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
