package extensions

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import com.bumptech.glide.Glide
import android.net.Uri
import app.dialog.AlertData
import app.dialog.AlertDialogData
import app.dialog.ErrorDialogData
import app.base.BaseActivity
import app.imageload.SaveBitmapTarget
import app.reporting.CrashReporter
import app.shell.ShareRequest

/**
 * Opens the system share sheet with [request]'s subject and text; its listener hears true once the
 * sheet opened, false when no app can share.
 */
fun Activity.shareText(request: ShareRequest) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, request.subject)
        putExtra(Intent.EXTRA_TEXT, request.body)
    }
    try {
        startActivity(Intent.createChooser(send, request.subject))
        request.listener(true)
    } catch (e: ActivityNotFoundException) {
        request.listener(false)
    }
}

/** Opens [url] in the browser; a device with none reports it to [errorReporting]. */
fun Activity.openUrl(url: String, errorReporting: CrashReporter) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        errorReporting.reportException(e)
    }
}

/**
 * Shows [alert] as a dialog: its title and message, its action on the primary button and, for an
 * error, its cancel button (an error the user may not dismiss keeps the dialog until a button).
 */
fun Activity.showAlert(alert: AlertData): Dialog? {
    if (isFinishing) return null
    val builder = AlertDialog.Builder(this).setTitle(alert.title).setMessage(alert.message)
    when (alert) {
        is ErrorDialogData -> {
            builder.setCancelable(alert.isDismissible)
            alert.actionTitlePrimary?.let { builder.setPositiveButton(it) { _, _ -> alert.actionPrimary?.invoke() } }
            alert.actionTitleCancel?.let { builder.setNegativeButton(it) { _, _ -> alert.actionCancel?.invoke() } }
        }
        is AlertDialogData -> builder.setPositiveButton(alert.positiveTitle) { _, _ -> alert.onAction?.invoke() }
        else -> builder.setPositiveButton(android.R.string.ok) { _, _ -> alert.onAction?.invoke() }
    }
    return builder.show()
}

/**
 * Loads the image at [request]'s url and opens the share sheet with it: [SaveBitmapTarget] saves
 * the image to the device's pictures (to the cache before Android 10), from where the receiving
 * app reads it. Its listener hears true once the sheet opened, false when the image could not be
 * loaded or saved, or no app can share (reported to [errorReporting]).
 */
fun BaseActivity<*, *>.loadShareImage(request: ShareRequest, errorReporting: CrashReporter) {
    Glide.with(this).asBitmap().load(request.url).into(SaveBitmapTarget(this, errorReporting) { uri ->
        if (uri == null) {
            request.listener(false)
            return@SaveBitmapTarget
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            startActivity(Intent.createChooser(send, request.subject))
            request.listener(true)
        } catch (e: ActivityNotFoundException) {
            errorReporting.reportException(e)
            request.listener(false)
        }
    })
}
