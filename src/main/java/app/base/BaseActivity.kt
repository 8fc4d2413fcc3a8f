/*
 * Injects this activity from the Application's injector and only then runs the superclass
 * onCreate. It then inflates a layout chosen for the calculated theme, binds its views and gets
 * the view model from the injected factory. Afterwards it reapplies each emitted theme and clears
 * consumed view model events. The same lifecycleObserver is added to the process lifecycle in
 * onCreate and removed in onDestroy.
 */
package app.base

import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.q_2
import androidx.appcompat.app.AppCompatActivity as DelegateOwner
import app.contract.ViewThemeFactory
import app.navigation.Navigator
import bindings.BindingInflater
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions as FragmentUtils
import f4.e_2
import logging.Logger2
import thememodes.ThemeType
import app.theme2.Theme
import app.theme2.ThemeManager
import app.theme2.ThemeProvider
import kotlinx.coroutines.launch

abstract class BaseActivity<VM : BaseViewModel, B : e_2> : DelegateOwner(), HasAndroidInjector {

    @JvmField
    var androidInjector: AndroidInjector<Any>? = null

    /**
     * Called for each non-null value of themeFlow while lifecycleScope is active.
     */
    open fun applyTheme(theme: Theme, themeType: ThemeType) {
        // Default implementation is noop
    }

    /**
     * These lateinit fields must be assigned before onCreate reads them. Of the fields below,
     * onCreate itself sets only viewThemeProvider (when viewThemeFactory is non-null), binding and
     * viewModel.
     */
    lateinit var navigator: Navigator
    lateinit var themeProvider: ThemeProvider
    lateinit var viewThemeProvider: ViewThemeFactory

    /** The same factory under the name SwitchingInjector sets it by; onCreate hands it to [viewThemeProvider]. */
    @JvmField var viewThemeFactory: ViewThemeFactory? = null
    lateinit var binding: B
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VM
    lateinit var logger: Logger2

    /**
     * Receives ThemeManager.calculateTheme(), so a subclass can return a different layout per
     * theme.
     */
    abstract fun getLayoutId(theme: Theme): Int
    abstract fun getViewModelClass(): Class<VM>

    val tag: String? = javaClass.simpleName

    companion object {
       const val NO_FLAGS = 0
    }

    final override fun androidInjector(): AndroidInjector<Any>? {
        return androidInjector
    }

    /**
     * If the Application does not implement HasAndroidInjector, this throws a RuntimeException
     * naming both classes. If its injector is null, checkNotNull fails. Injection comes before
     * super.onCreate.
     */
    fun injectDependencies(savedInstanceState: Bundle?) {
        val application: Application = getApplication()
        if (application is HasAndroidInjector) {
            val hasAndroidInjector: HasAndroidInjector = application as HasAndroidInjector
            val androidInjector = hasAndroidInjector.androidInjector()
            FragmentUtils.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.javaClass)
            androidInjector.inject(this)
            super.onCreate(savedInstanceState)
        } else {
            throw RuntimeException(String.format("%s does not implement %s", application.javaClass.canonicalName, HasAndroidInjector::class.java.getCanonicalName()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must come first: the next lines read logger, themeProvider and viewModelFactory.
        injectDependencies(savedInstanceState)
            logger.log(tag!!, "onCreate - instance: " + this)
            viewThemeFactory?.let { viewThemeProvider = it }
            // Throws ClassCastException if themeProvider is not a ThemeManager.
            val layoutId: Int = getLayoutId((themeProvider as ThemeManager).calculateTheme())
            // Inflate the layout and bind the views that were added to the content frame
            setContentView(layoutId)
            val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            binding = BindingInflater.bindToAddedViews(contentView, 0, layoutId)
            // Keyed by viewModelStore, so a recreated activity gets the same view model instance.
            viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(getViewModelClass())
            lifecycleScope.launch {
                // Null emissions are skipped. Non-null ones are destructured into theme and
                // themeType.
                themeProvider.themeFlow.collect { it?.let { (theme, themeType) ->
                    applyTheme(theme, themeType)
                } }
            }
            // Each non-null event is reset to null after delivery, so it is not replayed to a
            // later observer. The reset triggers a second call with null, which the check ignores.
            viewModel.eventState.observe(this, FunctionObserver({ p1: Any? ->
                  if (p1 != null) {
                    viewModel.eventState.value = null
                  }
              }, 0)
            )

            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * One instance is kept so that removeObserver in onDestroy matches the one added in onCreate.
     */
    val lifecycleObserver = q_2(this, 3)

    final override fun onDestroy() {
        for (listener in binding.T) {}
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        logger.log(tag!!, "onPause")
    }

    final override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible. viewModel is already set, because onCreate
        // precedes onStart.
        viewModel.startViewTracking()
    }

    override fun onStop() {
        super.onStop()
        logger.log(tag!!, "onStop")
    }

}
