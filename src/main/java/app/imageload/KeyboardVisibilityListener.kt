/*
 * Watches global layout passes to switch screens between keyboard-shown and keyboard-hidden
 * layouts, or to detach a draw listener. The DialogCallback constructor gives kind 0: each pass
 * measures how much of the root view the visible window frame leaves uncovered, then uses the
 * callback's own kind to pick which fragment or binding to update. The OnDrawListener constructor
 * gives kind 1, which only removes that listener from the view's tree observer. Each callback
 * owner must be the type its kind selects.
 */
package app.imageload

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.dialog.DialogCallback
import app.databinding.SettingsBindingBase as DevConsoleBinding
import app.databinding.EmailBindingBase
import databinding.FirstNameBinding
import app.databinding.FormBinding
import app.databinding.LoginFormBinding
import app.databinding.InputFormBinding2 as LoginManualCodeBinding
import databinding.PersonalInfoBinding
import app.databinding.LoginFormBinding as SignUpEntryBinding
import app.devconsole.DevConsoleFragment
import app.listener.SignUpEntryFragment
import app.listener.SignUpViewModel
import app.login.LoginFragment
import app.login.passcode.LoginManualCodeFragment
import logging.LoggerHolder as LogSetup
import app.onboarding3.FirstNameFragment
import android.view.ViewTreeObserver.OnDrawListener as e_2
import personalinfo.PersonalInfoFragment

/**
 * target is held as Any and cast back in onGlobalLayout, so kind must match the constructor that
 * set it; because this constructor is private, only kinds 0 and 1 can be produced.
 */
class KeyboardVisibilityListener private constructor(val view: View, val target: Any, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    constructor(view: View, target: DialogCallback) : this(view, target, 0)
    constructor(target: e_2, view: View) : this(view, target, 1)

    /**
     * Runs on every layout pass, not only when the keyboard changes, so each branch sets
     * visibilities to fixed values instead of toggling them, and repeated calls leave the same
     * state.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                    val visibleBounds = Rect()
                    // Fills visibleBounds with the window's visible area, whose bottom edge moves
                    // up when the soft keyboard covers part of the window.
                    view.getWindowVisibleDisplayFrame(visibleBounds)
                    // The root view's height serves as the screen height, so keypadHeight is the
                    // gap between the visible frame's bottom and the root's bottom.
                    val screenHeight = view.rootView.height
        
                    // visibleBounds.bottom is the position above soft keypad or device button.
                    // if keypad is shown, visibleBounds.bottom is smaller than that before.
                    val keypadHeight = screenHeight - visibleBounds.bottom
        
                    // Example: screenHeight 2000 gives a threshold of 300; a bottom of 1200 makes
                    // keypadHeight 800 and counts as visible, while a 100-pixel navigation bar
                    // (bottom 1900) stays under it and counts as hidden.
                    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                        // Nothing is logged when no logger is set.
                        LogSetup.logger?.log("FragmentUtils", "keyboard visible; keypadHeight: ${keypadHeight}; screenHeight: ${screenHeight}")
                        // The callback's kind, not this listener's, chooses the screen; owner is
                        // cast to the type each case expects, and a mismatch throws
                        // ClassCastException.
                        when ((target as DialogCallback).kind) {
                            // Developer console: hides the apply button and shows the clear-URL
                            // button while the keyboard is up.
                            0 -> {
                                val fragment = target.owner as DevConsoleFragment
                                (fragment.binding as DevConsoleBinding).applyButton.visibility = View.GONE
                                (fragment.binding as DevConsoleBinding).clearUrlButton.visibility = View.VISIBLE
                            }
                            // Login: collapses the logo and titles into the compact title and
                            // swaps the bottom layout for the keyboard layout.
                            1 -> {
                                val fragment = target.owner as LoginFragment
                                (fragment.binding as LoginFormBinding).subtitle.visibility = View.GONE
                                (fragment.binding as LoginFormBinding).logo.visibility = View.GONE
                                (fragment.binding as LoginFormBinding).title.visibility = View.GONE
                                (fragment.binding as LoginFormBinding).compactTitle.visibility = View.VISIBLE
                                (fragment.binding as LoginFormBinding).keyboardLayout.visibility = View.VISIBLE
                                (fragment.binding as LoginFormBinding).bottomLayout.visibility = View.GONE
                            }
                            // Manual code login: hides the subtitle and header and shows the body
                            // text.
                            2 -> {
                                val fragment = target.owner as LoginManualCodeFragment
                                (fragment.binding as LoginManualCodeBinding).subtitleText.visibility = View.GONE
                                (fragment.binding as LoginManualCodeBinding).bodyText.visibility = View.VISIBLE
                                (fragment.binding as LoginManualCodeBinding).headerLayout.visibility = View.GONE
                            }
                            // First name: hides positiveButton and shows negativeButton.
                            3 -> {
                                val fragment = target.owner as FirstNameFragment
                                (fragment.binding as FirstNameBinding).positiveButton.visibility = View.GONE
                                (fragment.binding as FirstNameBinding).negativeButton.visibility = View.VISIBLE
                            }
                            // Personal info: hides cancelButton and shows saveButton.
                            4 -> {
                                val fragment = target.owner as PersonalInfoFragment
                                (fragment.binding as PersonalInfoBinding).cancelButton.visibility = View.GONE
                                (fragment.binding as PersonalInfoBinding).saveButton.visibility = View.VISIBLE
                            }
                            // Kinds 5 and 6 hold the binding itself as owner rather than a
                            // fragment.
                            5 -> {
                                val binding = target.owner as FormBinding
                                binding.primaryButton.visibility = View.GONE
                                binding.secondaryButton.visibility = View.VISIBLE
                            }
                            // Email: moves the action to the button inside the scroll view and
                            // hides the header.
                            6 -> {
                                val binding = target.owner as EmailBindingBase
                                binding.button.visibility = View.GONE
                                binding.headerLayout.visibility = View.GONE
                                binding.buttonInScrollView.visibility = View.VISIBLE
                            }
                            else -> {
                                // Any other kind, including negative values, is the sign-up entry
                                // screen, which also records the keyboard state in its view model.
                                val fragment = target.owner as SignUpEntryFragment
                                (fragment.binding as SignUpEntryBinding).rootLayout.visibility = View.GONE
                                (fragment.binding as SignUpEntryBinding).captionText.visibility = View.VISIBLE
                                (fragment.binding as SignUpEntryBinding).subtitleText.visibility = View.VISIBLE
                                (fragment.binding as SignUpEntryBinding).signUpButton.visibility = View.VISIBLE
                                (fragment.binding as SignUpEntryBinding).hintText.visibility = View.GONE
                                (fragment.binding as SignUpEntryBinding).headerLayout.visibility = View.GONE
                                (fragment.binding as SignUpEntryBinding).keyboardSpacer.visibility = View.VISIBLE
                                (fragment.viewModel as SignUpViewModel).keyboardShown = true
                            }
                        }
                    } else {
                        // Below the threshold, each case restores the opposite visibilities to
                        // those its visible-keyboard counterpart sets.
                        LogSetup.logger?.log("FragmentUtils", "keyboard hidden; keypadHeight: ${keypadHeight}; screenHeight: ${screenHeight}")
                        // Same kind-to-owner mapping and casts as the visible branch.
                        when ((target as DialogCallback).kind) {
                            0 -> {
                                val fragment = target.owner as DevConsoleFragment
                                (fragment.binding as DevConsoleBinding).clearUrlButton.visibility = View.GONE
                                (fragment.binding as DevConsoleBinding).applyButton.visibility = View.VISIBLE
                            }
                            // Login: brings back the full header and bottom layout and hides the
                            // compact title and keyboard layout.
                            1 -> {
                                val fragment = target.owner as LoginFragment
                                (fragment.binding as LoginFormBinding).subtitle.visibility = View.VISIBLE
                                (fragment.binding as LoginFormBinding).logo.visibility = View.VISIBLE
                                (fragment.binding as LoginFormBinding).title.visibility = View.VISIBLE
                                (fragment.binding as LoginFormBinding).compactTitle.visibility = View.GONE
                                (fragment.binding as LoginFormBinding).keyboardLayout.visibility = View.GONE
                                (fragment.binding as LoginFormBinding).bottomLayout.visibility = View.VISIBLE
                            }
                            2 -> {
                                val fragment = target.owner as LoginManualCodeFragment
                                (fragment.binding as LoginManualCodeBinding).bodyText.visibility = View.GONE
                                (fragment.binding as LoginManualCodeBinding).headerLayout.visibility = View.VISIBLE
                                (fragment.binding as LoginManualCodeBinding).subtitleText.visibility = View.VISIBLE
                            }
                            3 -> {
                                val fragment = target.owner as FirstNameFragment
                                (fragment.binding as FirstNameBinding).positiveButton.visibility = View.VISIBLE
                                (fragment.binding as FirstNameBinding).negativeButton.visibility = View.GONE
                            }
                            4 -> {
                                val fragment = target.owner as PersonalInfoFragment
                                (fragment.binding as PersonalInfoBinding).saveButton.visibility = View.GONE
                                (fragment.binding as PersonalInfoBinding).cancelButton.visibility = View.VISIBLE
                            }
                            5 -> {
                                val binding = target.owner as FormBinding
                                binding.secondaryButton.visibility = View.GONE
                                binding.primaryButton.visibility = View.VISIBLE
                            }
                            6 -> {
                                val binding = target.owner as EmailBindingBase
                                binding.buttonInScrollView.visibility = View.GONE
                                binding.button.visibility = View.VISIBLE
                                binding.headerLayout.visibility = View.VISIBLE
                            }
                            else -> {
                                // Restores the sign-up entry views and clears keyboardShown in the
                                // view model.
                                val fragment = target.owner as SignUpEntryFragment
                                (fragment.binding as SignUpEntryBinding).rootLayout.visibility = View.VISIBLE
                                (fragment.binding as SignUpEntryBinding).captionText.visibility = View.GONE
                                (fragment.binding as SignUpEntryBinding).subtitleText.visibility = View.GONE
                                (fragment.binding as SignUpEntryBinding).signUpButton.visibility = View.GONE
                                (fragment.binding as SignUpEntryBinding).hintText.visibility = View.VISIBLE
                                (fragment.binding as SignUpEntryBinding).headerLayout.visibility = View.VISIBLE
                                (fragment.binding as SignUpEntryBinding).keyboardSpacer.visibility = View.GONE
                                (fragment.viewModel as SignUpViewModel).keyboardShown = false
                            }
                        }
                    }
                }
            else -> {
                // Reached only with kind 1; the draw listener given at construction is removed
                // whenever a layout pass gets here, while this layout listener itself stays as it
                // is.
                val targetView = target as e_2
                view.viewTreeObserver.removeOnDrawListener(targetView)
            }
        }
    }
}
