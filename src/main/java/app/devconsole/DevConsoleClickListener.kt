/*
 * Dispatches developer-console clicks by the action code fixed at construction: 0 navigates back,
 * 1 and 2 both apply the current settings, and any other code clears the base URL and then applies
 * it.
 */
package app.devconsole

import android.view.View
import app.navigation.Navigator
import app.settings2.ServerConfig

class DevConsoleClickListener(val fragment: DevConsoleFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (fragment.viewModel.masterCommListener as Navigator?)?.navigateBack()
            }
            1 -> { // Save
                fragment.viewModel.applySettings()
            }
            2 -> { // Reset
                fragment.viewModel.applySettings()
            }
            else -> {
                fragment.viewModel.apply {
                    val current = settings
                    // With no settings loaded yet, a new config with an empty URL and no opt-in is
                    // created so applySettings has something to save.
                    if (current == null) {
                        settings = ServerConfig("", null)
                    } else {
                        current.baseUrl = ""
                    }
                    applySettings()
                }
            }
        }
    }
}
