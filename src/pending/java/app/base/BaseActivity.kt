package app.base

import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.q_2
import app.binding.BindingInflater
import app.binding.ViewBinding
import app.handlers.DelegateOwner
import app.inject.AndroidInjector
import app.inject.HasAndroidInjector
import logging.Logger2
import app.model.ThemeType
import app.theme2.Theme
import app.theme2.ThemeManager
import app.theme2.ThemeProvider
import app.util.FragmentUtils
import kotlinx.coroutines.launch

abstract class BaseActivity : DelegateOwner(), HasAndroidInjector {

    @JvmField
    var androidInjector: AndroidInjector? = null

    open fun applyTheme(theme: Theme, themeType: ThemeType) {
        // Default implementation is noop
    }

    lateinit var navigator: Navigator
    lateinit var themeProvider: ThemeProvider
    lateinit var binding: ViewBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: BaseViewModel
    lateinit var logger: Logger2

    abstract fun getLayoutId(theme: Theme): Int
    abstract fun getViewModel(): Class<*>

    val tag: String? = javaClass.simpleName

    companion object {
       const val NO_FLAGS = 0
    }

    final override fun androidInjector(): AndroidInjector? {
        return androidInjector
    }

    fun injectDependencies(savedInstanceState: Bundle?) {
        val application: Application = getApplication()
        if (application is HasAndroidInjector) {
            val hasAndroidInjector: HasAndroidInjector = application as HasAndroidInjector
            val androidInjector = hasAndroidInjector.androidInjector()
            FragmentUtils.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.javaClass)
            androidInjector.inject(this)
            // super.onCreate runs only after injection, so lateinit fields such as logger are set
            // before later steps read them.
            super.onCreate(savedInstanceState)
        } else {
            // An application without HasAndroidInjector makes onCreate fail here.
            throw RuntimeException(String.format("%s does not implement %s", application.javaClass.canonicalName, HasAndroidInjector::class.java.getCanonicalName()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // This call also runs super.onCreate, so onCreate must not call it again.
        injectDependencies(savedInstanceState)
            logger.log(tag!!, "onCreate - instance: " + this)
            // themeProvider must be a ThemeManager, or this cast throws.
            val layoutId: Int = getLayoutId((themeProvider as ThemeManager).calculateTheme())
            // Inflate the layout and bind the views that were added to the content frame
            setContentView(layoutId)
            val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            binding = BindingInflater.bindToAddedViews(contentView, 0, layoutId)
            @Suppress("UNCHECKED_CAST")
            val vmClass = getViewModel() as Class<BaseViewModel>
            viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(vmClass)
            // Collection stops when lifecycleScope is cancelled on destroy.
            lifecycleScope.launch {
                viewModel.applyTheme.collect { (theme, themeType) ->
                    applyTheme(theme, themeType)
                }
            }
            // Each non-null event is acknowledged once delivered; null values are ignored.
            viewModel.eventState.observe(this, FunctionObserver({ p1: Any? ->
                  if (p1 != null) {
                    viewModel.ackState()
                  }
              }, 0)
            )

            // This observer is added per instance and removed in onDestroy, so the process-wide
            // lifecycle does not keep a destroyed activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    val lifecycleObserver = q_2(this, 3)

    final override fun onDestroy() {
        for (listener in binding.localFieldObservers) {}
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        logger.log(tag!!, "onPause")
    }

    final override fun onStart() {
        super.onStart()
        viewModel.startViewTracking()
    }

    override fun onStop() {
        super.onStop()
        logger.log(tag!!, "onStop")
    }

}
