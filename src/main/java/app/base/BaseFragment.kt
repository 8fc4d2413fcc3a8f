package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.contract.ViewThemeFactory
import app.reporting.CrashReporter
import app.theme2.Theme
import app.theme2.ThemeManager
import app.theme2.ThemeProvider
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment
import f4.b_2
import f4.e_2
import kotlinx.coroutines.launch
import logging.LogCategory
import logging.Logger2
import logging.Logger2 as AppLogger
import storage.BackNavigable

/**
 * onCreateView is final; subclasses choose the layout per theme through layoutResId.
 */
abstract class BaseFragment<T : e_2, VIEW_MODEL : BaseViewModel> :
    DaggerFragment() {

    lateinit var themeProvider: ThemeProvider

    lateinit var viewThemeProvider: ViewThemeFactory

    /**
     * The same factory under the name one of the two screen injectors (SwitchingInjector, Java)
     * sets it by; onCreate hands it to [viewThemeProvider] when that one was not set.
     */
    @JvmField var viewThemeFactory: ViewThemeFactory? = null

    /** The injector of this screen's own screens, under either name the screen injectors set it by. */
    @JvmField var androidInjector: AndroidInjector<Any>? = null
    @JvmField var injector: AndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector ?: injector ?: super.androidInjector()

    @get:JvmName("themeProperty") lateinit var theme: Theme
        private set

    protected abstract fun layoutResId(theme: Theme): Int
    protected abstract val viewModelClass: Class<VIEW_MODEL>
    abstract val screenName: String

    @get:JvmName("bindingProperty") lateinit var binding: T
    fun getBinding() = binding

    lateinit var viewModelFactory: ViewModelProvider.Factory
    @get:JvmName("viewModelProperty") lateinit var viewModel: VIEW_MODEL

    protected var isNewCreation: Boolean = true
    lateinit var logger: Logger2

    lateinit var errorReporting: CrashReporter

    fun getTheme(): Theme = theme

    /** The view-theme factory this screen's option rows are styled with (see app.items.ItemViewFactory). */
    fun typography(): ViewThemeFactory = viewThemeProvider

    /** The screen's current theme, which its option rows are coloured with. */
    fun colorPalette(): Theme = theme
    fun getViewModel(): VIEW_MODEL = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        // Logged before super.onCreate, so the breadcrumb is recorded even if state restoration
        // throws.
        val event = mutableMapOf("screen" to screenName, "state" to "onCreate")
        CrashReporter.logEvent(LogCategory.UI, event)

        super.onCreate(savedInstanceState)
        if (!::viewThemeProvider.isInitialized) viewThemeFactory?.let { viewThemeProvider = it }
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)

        // Reset on every creation and cleared in onPause, so onStart logs false when the fragment
        // returns without being recreated.
        isNewCreation = true
        (logger as AppLogger).d(screenName, "onCreate - instance: $this")
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // BackNavigable screens drop the translucent status bar while their view exists;
        // onDestroyView sets it back.
        if (this is BackNavigable) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // Calculated before inflating, because the layout depends on the theme.
        theme = (themeProvider as ThemeManager).calculateTheme()
        binding = b_2.c(container, inflater, false, layoutResId(getTheme())) as T

        // Tied to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeTheme()
        }

        return getBinding().U
    }

    override fun onDestroyView() {

        if (this is BackNavigable) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        // No per-listener cleanup is performed
        binding.T.forEach { }
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        isNewCreation = false
    }

    override fun onStart() {
        super.onStart()
        viewModel.startViewTracking()
        (logger as AppLogger).d(screenName, "isNewCreation: $isNewCreation")
    }

    /**
     * Overrides should call super so that getTheme returns the latest emitted theme.
     */
    open fun setTheme(theme: Theme) {
        this.theme = theme
        getViewModel()
    }
}
