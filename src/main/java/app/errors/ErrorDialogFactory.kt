package app.errors

import app.dialog.AlertData
import app.dialog.AlertDialogData
import app.wrap.StringResources
import com.daltetia.android.R

/** Builds the plain error dialog a screen shows when a request failed. */
object ErrorDialogFactory {

    /** An "Error / Something went wrong" dialog whose OK button runs [onAction]. */
    @JvmStatic
    fun create(stringResources: StringResources, onAction: () -> Any?): AlertData = AlertDialogData(
        title = stringResources.getFormattedString(R.string.error),
        message = stringResources.getFormattedString(R.string.unknown_error),
        positiveTitle = stringResources.getFormattedString(R.string.ok),
        onAction = { onAction() }
    )
}
