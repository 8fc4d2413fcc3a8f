/*
 * Base for feed view holders that keeps the binding, listener, logger, theme provider and theme,
 * and roots the holder at binding.U. Each subclass supplies bindItem.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.daltetia.android.R
import app.contract.ViewThemeFactory
import f4.e_2
import listeners.ItemListener
import logging.Logger2
import app.feed.FeedItem
import app.theme2.Theme

abstract class BaseViewHolder(
    val binding: e_2,
    val listener: ItemListener,
    val logger: Logger2,
    protected val viewThemeProvider: ViewThemeFactory,
    val theme: Theme
) : RecyclerView.ViewHolder(binding.U)
{
    /**
     * A dimension resource id, not pixels; subclasses may override it.
     */
    open val itemSpacing: Int = R.dimen.space_1_2x

    abstract fun bindItem(position:Int, item: FeedItem)

    /**
     * Passing null clears the listener so a recycled row stops reporting its previous item.
     */
    fun bindClickListener(item:FeedItem?) {
        binding.U.also { container ->
            if (item != null) container.setOnClickListener { listener.onItemClick(item) }
            else container.setOnClickListener(null)
        }
    }

    companion object {
        const val defaultViewType = 0
    }

    val className = this.javaClass.simpleName
}
