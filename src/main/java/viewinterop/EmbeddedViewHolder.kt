package viewinterop

import android.content.Context
import android.view.ViewGroup

/** Holds an Android view embedded in a composition. */
abstract class EmbeddedViewHolder(context: Context) : ViewGroup(context)
