/*
 * Shows the screen where a user types a login passcode by hand and submits it. The toolbar's back
 * arrow and the action button each get a PasscodeClickListener, told apart by an action code, and
 * that listener does the navigation and the login request. The view model's passcodeStatus drives
 * whether the action button is enabled. A tappable help line asks the host screen to open help.
 * setTheme colours the views from the inverse theme colours that viewThemeProvider returns.
 */
package app.login.passcode

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.contract.Sizeable
import app.databinding.InputFormBinding2 as InputFormBinding
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.login.LoginScreen
import app.theme2.Theme
import app.theme3.InverseThemeColors
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import app.imageload.makeClickable
import storage.BackNavigable
import storage.PlayerScreen
import app.dialog.DialogCallback
import app.util.FragmentUtils
import workflow.MasterViewModelListenerFragment

class LoginManualCodeFragment :
    MasterViewModelListenerFragment<LoginScreen, LoginManualCodeViewModel, InputFormBinding>(),
    PlayerScreen,
    BackNavigable {
    private companion object {
        const val NONE = 0
    }

    override val screenName: String get() = "LoginManualCodeFragment"

    override val viewModelClass get() = LoginManualCodeViewModel::class.java

    override fun layoutResId(theme: Theme) = R.layout.fragment_login_manual_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setMarginTop(getStatusBarHeight(), true)

        FragmentUtils.register(this, DialogCallback(this, 2))

        // NONE makes the listener navigate back; any other value, here 1, makes it submit the
        // passcode.
        binding.toolbar.setNavigationOnClickListener(PasscodeClickListener(this, NONE))
        binding.actionButton.setOnClickListener(PasscodeClickListener(this, 1))

        // Builds the can't-login text with the get-help part in brand blue; the lambda runs when
        // that part is tapped and reaches the host through viewModel.view, so it does nothing
        // while no host is attached.
        val text = makeClickable(
            getString(R.string.cant_login),
            getString(R.string.get_help),
            ContextColors.getColor(requireContext(), R.color.colorBrandBlue)
        ) {
            viewModel.view?.openIntercomHelp()
        }

        binding.subtitleText.text = text
        // Without LinkMovementMethod, clickable spans in a TextView receive no taps.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()

        // The same spanned text object is reused for the body, so both views show the same
        // tappable help line.
        binding.bodyText.text = text
        binding.bodyText.movementMethod = LinkMovementMethod.getInstance()

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; a null value is
        // ignored and the button keeps its last state.
        viewModel.passcodeStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.actionButton.isEnabled = it
            }
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        // The cast throws ClassCastException if the provider returns any other theme type for this
        // screen.
        val colors = viewThemeProvider.getViewTheme(Sizeable::class.java, theme) as InverseThemeColors

        binding.run {
            root.run {
                setBackgroundColor(ContextColors.getColor(context, colors.minimum))

                val offsetColor = ContextColors.getColor(context, colors.offset)

                footerText.setTextColor(offsetColor)

                // Only the first theme variant uses the grey label colour
                val labelTitle = when (colors.variant) {
                    0 -> R.color.colorGrey7
                    else -> R.color.colorSleepSecondary
                }

                var labelTitleColor = ContextColors.getColor(context, labelTitle)
                labelText.setTextColor(labelTitleColor)
                subtitleText.setTextColor(labelTitleColor)
                bodyText.setTextColor(labelTitleColor)

                // The title uses the same offset colour as the footer text.
                val titleColor = ContextColors.getColor(context, colors.offset)
                toolbar.run {
                    setTitleTextColor(titleColor)
                    // If there is no navigation icon this is skipped; SRC_ATOP tints only the
                    // icon's drawn pixels with the step colour.
                    navigationIcon?.colorFilter = PorterDuffColorFilter(
                        ContextColors.getColor(requireContext(), colors.step),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }
}
