package personalinfo

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.theme2.Theme
import workflow.MasterViewModelListenerFragment
import callbacks.FragmentCallback
import com.daltetia.android.R
import app.databinding.TextInputFormBinding
import fragments.registerFragmentCallback
import app.theme3.ThemeColors
import storage.PlayerScreen
import theme.ThemeResources
import viewutils.getStatusBarHeight
import watchers.TextChangeWatcher

/**
 * Form screen that binds each input to a PersonalInfoClickListener code and renders the view
 * model's profile and save state.
 */
class PersonalInfoFragment : MasterViewModelListenerFragment<PersonalInfoParentViewModel, PersonalInfoViewModel, TextInputFormBinding>(),
    PlayerScreen {
    val textWatcher = TextChangeWatcher(this, 2)

    override fun getLayoutId(theme: Theme): Int = R.layout.fragment_personal_info

    override fun getScreenName(): String = "PersonalInfoFragment"

    override fun getViewModelClass(): Class<PersonalInfoViewModel> = PersonalInfoViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied before views are wired, so the first frame already uses the current theme.
        applyTheme(themeResolver.resolve(ThemeResources::class.java, currentTheme) as ThemeResources)
        binding.toolbar.apply {
            // Replaces the toolbar's top padding with the status bar height and keeps the other
            // three sides. This keeps the toolbar clear of the status bar.
            setPadding(paddingLeft, getStatusBarHeight(this@PersonalInfoFragment), paddingRight, paddingBottom)
            setNavigationOnClickListener(PersonalInfoClickListener(this@PersonalInfoFragment, 0))
        }
        // Both buttons start disabled and GONE. The saveEnabled observer only changes isEnabled,
        // so nothing in this file makes them visible.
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
        // The three text fields share one watcher instance, created with mode 2.
        binding.firstName.addTextChangedListener(textWatcher)
        binding.lastName.addTextChangedListener(textWatcher)
        binding.email.addTextChangedListener(textWatcher)
        registerFragmentCallback(this, FragmentCallback(this, 4))

        val formBinding = binding
        // The codes 3 to 8 passed here select the branches in PersonalInfoClickListener.
        formBinding.lifeStage.setOnClickListener(PersonalInfoClickListener(this, 3))
        formBinding.meditationExperience.setOnClickListener(PersonalInfoClickListener(this, 4))
        formBinding.career.setOnClickListener(PersonalInfoClickListener(this, 5))
        formBinding.preferredContent.setOnClickListener(PersonalInfoClickListener(this, 6))
        formBinding.currentFocus.setOnClickListener(PersonalInfoClickListener(this, 7))
        formBinding.gender.setOnClickListener(PersonalInfoClickListener(this, 8))

        val infoRenderer = PersonalInfoRenderer(this, 0)
        // Observers are registered last, after all bindings and listeners exist.
        viewModel.personalInfo.observe(this) { infoRenderer(it) }
        val buttonStateRenderer = PersonalInfoRenderer(this, 1)
        viewModel.saveEnabled.observe(this) { buttonStateRenderer(it) }
    }

    /**
     * Re-resolves the theme resources so a runtime theme change repaints the form.
     */
    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        applyTheme(themeResolver.resolve(ThemeResources::class.java, theme) as ThemeResources)
    }

    fun applyTheme(themeResources: ThemeResources) {
        val formBinding = binding
        val ctx = context
        // Without a context nothing is recolored.
        if (ctx != null) {
            val rootBinding = binding
            val root = rootBinding.root
            // Throws if the resolved resources do not implement ThemeColors.
            val colors = themeResources as ThemeColors
            root.setBackgroundColor(ContextCompat.getColor(root.context, colors.backgroundColor))
            val titleColor = ContextCompat.getColor(root.context, colors.primaryTextColor)
            rootBinding.toolbar.apply {
                setTitleTextColor(titleColor)
                navigationIcon?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), colors.iconColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            rootBinding.dividerView.setBackgroundColor(ContextCompat.getColor(root.context, colors.dividerColor))
            formBinding.hintView.setTextColor(ContextCompat.getColor(ctx, colors.primaryTextColor))
            formBinding.titleView.setTextColor(ContextCompat.getColor(ctx, colors.primaryTextColor))
        }
    }
}
