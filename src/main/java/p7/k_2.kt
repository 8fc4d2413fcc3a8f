package p7

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Stands for the first ("auto"/"off") row of a media3-ui track list in the settings window [d]. */
class k_2(itemView: View, @JvmField val d: ControlSettings) : RecyclerView.ViewHolder(itemView)
