package p7

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Stands for a row of media3-ui's main settings list in the settings window [d]. */
class q_2(itemView: View, @JvmField val d: ControlSettings) : RecyclerView.ViewHolder(itemView)
