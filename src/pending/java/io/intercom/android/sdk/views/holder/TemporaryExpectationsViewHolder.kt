/*
 * Renders a conversation part by showing the text of its first block in a TemporaryExpectations
 * composable. That composable sits inside the item's ComposeView, wrapped in IntercomTheme and
 * padded 16 dp on each side.
 */
package io.intercom.android.sdk.views.holder

import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView

import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.TemporaryExpectations
import io.intercom.android.sdk.models.Part

class TemporaryExpectationsViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView), ConversationPartViewHolder {
    /**
     * Each bind replaces the ComposeView's whole content. A part with no blocks makes the [0]
     * access throw.
     */
    override fun bind(part: Part, blocksLayout: ViewGroup) {
        itemView.findViewById<ComposeView>(R.id.compose_view).setContent {
            IntercomTheme {
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    TemporaryExpectations(text = part.blocks[0].text)
                }
            }
        }
    }

    /**
     * Returns the view given to the constructor.
     */
    fun getItemView(): View = this.itemView
}
