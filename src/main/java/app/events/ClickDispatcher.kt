/*
 * Routes a click to the owner view model's master listener: mode 0 calls navigateBack, and any
 * other mode calls dispatch(null).
 */
package app.events

import android.view.View

class ClickDispatcher(val owner: SelectGenderFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (owner.viewModel.masterCommListener as EventSink?)?.navigateBack()
            else -> (owner.viewModel.masterCommListener as EventSink?)?.dispatch(null)
        }
    }
}
