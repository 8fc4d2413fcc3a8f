/*
 * Shows the personal-info form inside the parent workflow. On view creation it themes the screen
 * and gives each button and tappable input a PersonalInfoClickListener with its own action number.
 * It also observes the view model, so PersonalInfoRenderer fills the fields and toggles the
 * buttons. Theme colors are applied again whenever setTheme is called, and the tappable inputs
 * hand navigation to the master view model instead of being edited in place.
 */
package personalinfo

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.theme2.Theme
import workflow.MasterViewModelListenerFragment
import app.dialog.DialogCallback as FragmentCallback
import com.daltetia.android.R
import app.databinding.TextInputFormBinding
import app.util.FragmentUtils
import app.theme3.ThemeColors
import storage.PlayerScreen
import app.contract.Bounded as ThemeResources
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.devconsole.DevConsoleTextWatcher as TextChangeWatcher

class PersonalInfoFragment : MasterViewModelListenerFragment<PersonalInfoParentViewModel, PersonalInfoViewModel, TextInputFormBinding>(),
    PlayerScreen {
    val textWatcher = TextChangeWatcher(this, 2)

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_personal_info

    override val screenName: String = "PersonalInfoFragment"

    override val viewModelClass: Class<PersonalInfoViewModel> = PersonalInfoViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider's result is cast to ThemeResources, so a result of another type throws
        // here, before any listener is set.
        applyTheme(viewThemeProvider.getViewTheme(ThemeResources::class.java, theme) as ThemeResources)
        binding.toolbar.apply {
            // The top padding is replaced with the status bar height rather than added to it, so
            // repeated calls do not stack. The other three paddings are kept.
            setPadding(paddingLeft, getStatusBarHeight(this@PersonalInfoFragment), paddingRight, paddingBottom)
            setNavigationOnClickListener(PersonalInfoClickListener(this@PersonalInfoFragment, 0))
        }
        // Both buttons start disabled and hidden, and the saveEnabled observer below changes only
        // isEnabled.
        binding.cancelButton.apply {
            isEnabled = false
            visibility = View.GONE
            setOnClickListener(PersonalInfoClickListener(this@PersonalInfoFragment, 1))
        }
        binding.saveButton.apply {
            isEnabled = false
            visibility = View.GONE
            setOnClickListener(PersonalInfoClickListener(this@PersonalInfoFragment, 2))
        }
        // The same watcher instance is attached to all three text fields.
        binding.address.addTextChangedListener(textWatcher)
        binding.postcode.addTextChangedListener(textWatcher)
        binding.phone.addTextChangedListener(textWatcher)
        FragmentUtils.register(this, FragmentCallback(this, 4))

        val formBinding = binding
        // Action numbers are country 3, notes 4, name 5, description 6, email 7 and city 8,
        // matching the branches in PersonalInfoClickListener.
        formBinding.country.setOnClickListener(PersonalInfoClickListener(this, 3))
        formBinding.notes.setOnClickListener(PersonalInfoClickListener(this, 4))
        formBinding.name.setOnClickListener(PersonalInfoClickListener(this, 5))
        formBinding.description.setOnClickListener(PersonalInfoClickListener(this, 6))
        formBinding.email.setOnClickListener(PersonalInfoClickListener(this, 7))
        formBinding.city.setOnClickListener(PersonalInfoClickListener(this, 8))

        val infoRenderer = PersonalInfoRenderer(this, 0)
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed,
        // not when the fragment is.
        viewModel.personalInfo.observe(viewLifecycleOwner) { infoRenderer(it) }
        val buttonStateRenderer = PersonalInfoRenderer(this, 1)
        viewModel.saveEnabled.observe(viewLifecycleOwner) { buttonStateRenderer(it) }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        applyTheme(viewThemeProvider.getViewTheme(ThemeResources::class.java, theme) as ThemeResources)
    }

    /**
     * Does nothing while the fragment has no context. The cast to ThemeColors throws if the
     * resources object is not of that type.
     */
    fun applyTheme(themeResources: ThemeResources) {
        val formBinding = binding
        val ctx = context
        if (ctx != null) {
            val rootBinding = binding
            val root = rootBinding.root
            val colors = themeResources as ThemeColors
            root.setBackgroundColor(ContextCompat.getColor(root.context, colors.minimum))
            val titleColor = ContextCompat.getColor(root.context, colors.offset)
            rootBinding.toolbar.apply {
                setTitleTextColor(titleColor)
                // The tint is skipped when the toolbar has no navigation icon, and SRC_ATOP
                // recolors only the icon's drawn pixels.
                navigationIcon?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), colors.iconColor()),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            rootBinding.divider.setBackgroundColor(ContextCompat.getColor(root.context, colors.length))
            formBinding.hint.setTextColor(ContextCompat.getColor(ctx, colors.offset))
            formBinding.title.setTextColor(ContextCompat.getColor(ctx, colors.offset))
        }
    }
}
