package dailymoment

import android.view.View
import app.contract.ViewThemeFactory
import app.databinding.DailyMomentBinding
import app.feed.items.DailyMomentItem
import app.ops.TensorOps.Companion.setTextOrHide
import app.theme2.Theme
import imageloader.loadImage
import listeners.ItemListener

/**
 * Shows [moment] in a daily moment card included in another row (as a feed header does): the same
 * fields as a daily moment row, and a tap on the card opens the moment through [listener].
 */
fun bindDailyMoment(
    binding: DailyMomentBinding,
    moment: DailyMomentItem<*>,
    viewThemeFactory: ViewThemeFactory,
    theme: Theme,
    listener: ItemListener
) {
    binding.header.setTextOrHide(moment.header)
    binding.title.setTextOrHide(moment.title)
    binding.authorDuration.setTextOrHide(moment.authorDuration)
    loadImage(moment.image, binding.image.imageView)
    binding.image.setOverlayVisible(moment.isLocked)
    binding.play.visibility = if (moment.isLocked) View.GONE else View.VISIBLE
    binding.overlay.visibility = if (moment.isHighlighted) View.VISIBLE else View.GONE
    binding.root.setOnClickListener { listener.onItemClick(moment) }
}
