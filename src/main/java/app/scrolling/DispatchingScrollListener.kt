package app.scrolling

import android.view.View
import androidx.core.content.ContextCompat
import app.contract.Measured
import app.privobex.SingleDetailsFragment
import com.daltetia.android.R

/**
 * The toolbar of the full-screen detail screen (kind 28) while its content scrolls: solid in the
 * theme's [Measured.maximum] colour once the content has moved, transparent at the top (as the
 * profile screen's toolbar does).
 */
class DispatchingScrollListener(
    private val kind: Int,
    private val fragment: SingleDetailsFragment,
    private val viewTheme: Measured,
) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val color = if (scrollY > 10) viewTheme.maximum else R.color.colorTransparent
        fragment.binding.headerToolbar.root.setBackgroundColor(ContextCompat.getColor(view.context, color))
    }
}
