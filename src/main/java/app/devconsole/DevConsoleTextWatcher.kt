/*
 * Acts as a shared text watcher for several screens, choosing the screen by the action code and
 * casting the fragment to that screen's class, so each code must be paired with the matching
 * fragment type. Only afterTextChanged does work. It copies the edited text into that screen's
 * view model, either storing the field values or setting a live-data flag that enables saving or
 * marks changes.
 */
package app.devconsole

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import app.listener.SignUpEntryFragment
import app.onboarding3.FirstNameFragment
import app.port.secondary.SearchFragment
import app.provider.ProvideEmailBottomSheetFragment
import app.provider.ProvideEmailFragment
import app.settings2.ServerConfig
import personalinfo.PersonalInfoFragment

class DevConsoleTextWatcher(val fragment: Fragment, val action: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (action) {
            0 -> {
                (fragment as DevConsoleFragment).apply {
                    logger.track({ "on text changed: $s" }, "DevConsoleFragment")
                    viewModel.apply {
                        // Reads the field instead of s; after the change both hold the same text.
                        val baseUrl = binding.baseUrlInput.text.toString()
                        val current = settings
                        // The first edit before any config is loaded creates settings with no
                        // opt-in choice (null).
                        if (current == null) {
                            settings = ServerConfig(baseUrl, null)
                        } else {
                            current.baseUrl = baseUrl
                        }
                    }
                }
            }
            1 -> {
                (fragment as FirstNameFragment).apply {
                    val firstName = s.toString()
                    viewModel.firstName = firstName
                    // The flag is true only while the first name is non-empty, so clearing the
                    // field sets it back to false.
                    viewModel.nameLiveData.value = firstName.isNotEmpty()
                }
            }
            2 -> {
                (fragment as PersonalInfoFragment).apply {
                    logger.debug("PersonalInfoFragment", "on text changed: $s")
                    viewModel.apply {
                        val firstName = binding.address.text.toString()
                        val lastName = binding.postcode.text.toString()
                        // With a null profile both comparisons fail, so any text marks the screen
                        // as changed.
                        if (firstName == profile?.firstName && lastName == profile?.lastName) {
                            hasChangesLiveData.value = false
                        } else {
                            hasChangesLiveData.value = true
                        }
                    }
                }
            }
            3 -> {
                (fragment as ProvideEmailBottomSheetFragment).apply {
                    logger.debug("ProvideEmailBSFragment", "on text changed: $s")
                    viewModel.enableSave.value = binding?.inputField?.text.toString().isNotEmpty()
                }
            }
            4 -> {
                (fragment as ProvideEmailFragment).apply {
                    logger.debug(screenName, "on text changed: $s")
                    viewModel.enableSave.value = binding.email?.text.toString().isNotEmpty()
                }
            }
            5 -> {
                (fragment as SearchFragment).apply {
                    // Each edit searches with the full current text, including an empty string
                    // after the field is cleared.
                    viewModel.search(s.toString())
                }
            }
            else -> {
                (fragment as SignUpEntryFragment).apply {
                    // Any other code treats the fragment as the sign-up screen and copies both
                    // fields on every edit, whichever one changed.
                    viewModel.apply {
                        password = binding.passwordField.editableText.toString()
                        email = binding.emailField.editableText.toString()
                    }
                }
            }
        }
    }

    /**
     * TextWatcher requires this method; all work happens after the text changes.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // not used
    }
}
