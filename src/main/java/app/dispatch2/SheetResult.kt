package app.dispatch2

import android.app.Activity
import result.LaunchResult

/**
 * Hands the result of an activity the Intercom sheet launched to the sheet (intercom 14 has no
 * sheet member that takes one): the sheet answers its own caller with it.
 */
fun deliverSheetResult(sheet: Activity, result: LaunchResult) {
    sheet.setResult(result.resultCode, result.data)
}
