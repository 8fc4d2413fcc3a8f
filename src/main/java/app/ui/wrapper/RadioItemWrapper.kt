package app.ui.wrapper

import android.content.Context
import app.ui.radio.MediaDurationView

/** Makes the radio option [view] of a duration picker: one MediaDurationView for one of the content's variants. */
class RadioItemWrapper(context: Context) {
    val view: MediaDurationView = MediaDurationView(context)
}
