package features

import app.dialog.AlertData
import app.dialog.AlertDialogData
import app.wrap.StringResources
import com.daltetia.android.R

/** Builds the dialogs a screen host shows for a feature when it has no message of its own. */
object FeatureFragmentFactory {

    /** The general "Error / Something went wrong" dialog; its OK button runs [onAction] (null: it only closes). */
    @JvmStatic
    fun createAlertData(stringResources: StringResources, onAction: (() -> Unit)?): AlertData = AlertDialogData(
        title = stringResources.getFormattedString(R.string.error),
        message = stringResources.getFormattedString(R.string.unknown_error),
        positiveTitle = stringResources.getFormattedString(R.string.ok),
        onAction = onAction
    )
}
