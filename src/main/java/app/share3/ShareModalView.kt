package app.share3

import app.dialog.AlertData
import app.navigation.Navigator
import app.params.LoginPromptParams
import app.sharedata.ShareData

/** The host role the share modal ([ShareModalViewModel]) talks to. */
interface ShareModalView : Navigator {

    /** The incoming share the modal was opened for, or null when there is none. */
    fun getShareData(): ShareData?

    /** Shows [data] in a dialog; null shows none. */
    fun showDialog(data: AlertData?)

    /** Asks the user to log in, then runs the params' callback. */
    fun showLoginPrompt(params: LoginPromptParams)
}
