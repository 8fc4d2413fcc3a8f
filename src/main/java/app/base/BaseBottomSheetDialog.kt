/*
 * Shows a data-bound layout in a Material bottom sheet backed by a per-screen view model and
 * theme. Dagger fills the fields in onAttach; onCreateDialog then builds the view model, computes
 * the theme, inflates and binds the layout, widens the sheet container and configures its
 * BottomSheetBehavior. The lateinit theme and viewModel are only readable after onCreateDialog,
 * which onStart and onDismiss rely on. Subclasses supply the layout per theme, the view model
 * class and the screen name.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.contract.ViewThemeFactory
import app.theme2.Theme
import app.theme2.ThemeManager
import app.theme2.ThemeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import display.DisplayInfo
import f4.b_2
import f4.e_2
import logging.Logger2
import logging.Logger2 as AppLogger
import storage.DetailContract
import ui.display.DeviceScreen

abstract class BaseBottomSheetDialog<T: e_2, VIEW_MODEL: BaseViewModel>: BottomSheetDialogFragment(),
    HasAndroidInjector {

    lateinit var themeProvider: ThemeProvider

    lateinit var viewThemeProvider: ViewThemeFactory

    /** The same factory under the name the screen injector (SwitchingInjector) sets it by; onCreate hands it to [viewThemeProvider]. */
    @JvmField var viewThemeFactory: ViewThemeFactory? = null

    private lateinit var theme: Theme

    var binding: T? = null

    lateinit var displayInfo: DisplayInfo

    lateinit var viewModelFactory: ViewModelProvider.Factory

    @get:JvmName("viewModelProperty") lateinit var viewModel: VIEW_MODEL
    lateinit var logger: Logger2

    protected var behavior: BottomSheetBehavior<View>? = null

    private val peekRatio = 0.5f
    private val initialState = BottomSheetBehavior.STATE_EXPANDED

    abstract fun layoutResId(theme: Theme): Int
    abstract val viewModelClass: Class<VIEW_MODEL>

    protected abstract val screenName: String

    protected open fun getWidthFraction(): Float? = null

    /**
     * Injection must come first because every lifecycle method, starting with the log line here,
     * reads the injected logger.
     */
    final override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        (logger as AppLogger).d(screenName, "onAttach")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back only when nothing assigned viewThemeProvider directly; if neither was set,
        // reading viewThemeProvider later throws.
        if (!::viewThemeProvider.isInitialized) viewThemeFactory?.let { viewThemeProvider = it }
        (logger as AppLogger).d(screenName, "onCreate")
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        (logger as AppLogger).d(screenName, "onCreateDialog")

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Must precede the inflate below, since getAppTheme reads the lateinit theme and would
        // throw if it were still unset; a themeProvider that is not a ThemeManager fails here with
        // ClassCastException.
        theme = (themeProvider as ThemeManager).calculateTheme()

        val view = View.inflate(context, layoutResId(getAppTheme()), null)

        // Reuse a binding already attached to the view, else create one from its layout tag
        val mapper = b_2.a
        // If h1 gives null, the view's tag must be a String that mapper.d maps to a non-zero id;
        // otherwise an IllegalArgumentException aborts dialog creation.
        var inflated: e_2? = e_2.h1(view)
        if (inflated == null) {
            val tag = view.tag
            if (tag !is String) {
                throw IllegalArgumentException("View is not a binding layout")
            }
            val layoutId = mapper.d(tag)
            if (layoutId == 0) {
                throw IllegalArgumentException("View is not a binding layout. Tag: $tag")
            }
            inflated = mapper.b(view, layoutId)
        }
        binding = inflated as T

        // The view has no parent until setContentView attaches it; that parent is the sheet
        // container, which is made transparent and given the screen's maximum width.
        dialog.setContentView(view)
        (view.parent as? View)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val dialogWidth = (displayInfo as DeviceScreen).maxWidth

            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = dialogWidth
            setLayoutParams(params)
        }

        // BottomSheetBehavior.from throws IllegalArgumentException if the container carries no
        // BottomSheetBehavior, so this needs the parent attached above.
        behavior = BottomSheetBehavior.from(view.parent as View)

        applyBehavior()

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (logger as AppLogger).d(screenName, "onCreateView")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onDestroyView() {
        binding?.let { currentBinding ->
            // No per-listener cleanup is performed
            currentBinding.T.forEach { }
        }

        super.onDestroyView()

        (logger as AppLogger).d(screenName, "onDestroyView")
    }

    /**
     * Only view models that also implement DetailContract are told of the dismissal; the as? cast
     * skips all others.
     */
    final override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)

        (logger as AppLogger).d(screenName, "onDismiss")

        (viewModel as? DetailContract)?.onDismissed()
    }

    /**
     * onCreateDialog runs before onStart, so viewModel is set here; startViewTracking may send the
     * screen event if the view model is already marked ready.
     */
    final override fun onStart() {
        super.onStart()
        viewModel.startViewTracking()

        (logger as AppLogger).d(screenName, "onStart")
    }

    fun getAppTheme(): Theme {
        return this.theme
    }

    fun getViewModel(): VIEW_MODEL {
        return viewModel as VIEW_MODEL
    }

    protected open fun getPeekRatio(): kotlin.Float {
        return peekRatio
    }

    /**
     * With initialState fixed to STATE_EXPANDED, the sheet opens fully expanded and sized to its
     * content.
     */
    protected fun applyBehavior() {
        behavior?.run {
            if (initialState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                setHalfExpandedRatio(getPeekRatio())
            }
            setFitToContents(true)
            setState(initialState)

            // Example: a screen height of 2000 pixels and a fraction of 0.8 give a maximum height
            // of 1600 pixels; toInt drops any remainder.
            getWidthFraction()?.let { widthFraction ->
                setMaxHeight((displayInfo as DeviceScreen).heightPixels.times(widthFraction).toInt())
            }
        }
    }
}
