package app.di2

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.graphql.CachePolicyMapper
import com.daltetia.android.base.MCApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The application graph: each provider slot holds what the class built from it takes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApplicationComponentWiringTest {

    private fun component(): ApplicationComponent {
        val application = MCApplication()
        val attach = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        attach.isAccessible = true
        attach.invoke(application, ApplicationProvider.getApplicationContext<Context>())
        return ApplicationComponent(CachePolicyMapper(0, 0), app.graphql.Companion(), application)
    }

    @Test
    fun everyViewModelAndInjectorTheGraphNamesIsBuiltForItsClass() {
        val component = component()
        val factory = component.viewModelFactoryProvider.get()
        val creators = factory.javaClass.getDeclaredField("creators").apply { isAccessible = true }
        val failures = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST")
        for (key in (creators.get(factory) as Map<Class<out ViewModel>, *>).keys) {
            try {
                val model: ViewModel = factory.create(key)
                if (!key.isInstance(model)) failures += "${key.name}: built ${model.javaClass.name}"
            } catch (e: RuntimeException) {
                failures += "${key.name}: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Each activity, fragment, service and widget is injected as the dispatching injector finds it.
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        val injector = component.androidInjector()
        for (key in component.buildInjectorMap().keys) {
            try {
                injector.inject(allocate.invoke(unsafe, key))
            } catch (e: RuntimeException) {
                failures += "${key.name}: $e"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
