package uc

import android.content.Intent

/** The Facebook SDK's activity-result callback (`CallbackManagerImpl.Callback`) under its obfuscated name. */
fun interface h_2 {
    fun a(resultCode: Int, data: Intent?): Boolean
}
