package id

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

/**
 * The state of one runtime [permission] in composable code: [statusState] holds whether it is
 * granted (read again with [readStatus] after a request answers), [launcher] asks for it while the
 * requesting composable is on screen.
 */
class PermissionState(val permission: String, private val context: Context) {
    val statusState = mutableStateOf(readStatus())
    var launcher: ActivityResultLauncher<String>? = null

    /** Whether the permission is granted now. */
    fun readStatus(): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
