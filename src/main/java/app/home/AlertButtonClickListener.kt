/*
 * Click listener for a view bound through ItemBottomSheetBaseBinding: it hides the binding's U
 * view, then runs the onAction callback of the alert it was given.
 */
package app.home

import android.view.View
import app.dialog.AlertData
import app.dialog.AlertDialogData
import app.dialog.ErrorDialogData
import app.databinding.ItemBottomSheetBaseBinding

class AlertButtonClickListener(
    val binding: ItemBottomSheetBaseBinding,
    val alert: AlertData,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 requires alert to be an ErrorDialogData and any other index an AlertDialogData,
        // or the cast throws ClassCastException; hiding comes first, so it happens even when
        // onAction is null.
        when(index) {
            0 -> {
                binding.U.setVisibility(View.GONE)

                (alert as ErrorDialogData).onAction?.invoke()

            }
            else -> {
                binding.U.setVisibility(View.GONE)

                val action = (alert as AlertDialogData).onAction
                action?.invoke()
            }
        }
    }
}
