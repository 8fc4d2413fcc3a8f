/*
 * Builds the real ApplicationComponent around an MCApplication and checks two things. Every
 * ViewModel class registered in the factory's creators map must come back as an instance of that
 * class. Every class in the injector map must inject without error. For each injected target,
 * fieldUses scans the class files under target/classes for lateinit fields the app reads but only
 * the injector could set, and any still null after injection is flagged. All failures go into one
 * list that must be empty, so one run reports every broken entry.
 */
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
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.javaField

/** The application graph: each provider slot holds what the class built from it takes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApplicationComponentWiringTest {

    /**
     * MCApplication is created directly, so its base context is attached through
     * ContextWrapper.attachBaseContext, which is protected and reached by reflection.
     */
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
        // creators is a private field of the factory, read by reflection to list every ViewModel
        // key in the graph.
        val creators = factory.javaClass.getDeclaredField("creators").apply { isAccessible = true }
        val failures = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST")
        for (key in (creators.get(factory) as Map<Class<out ViewModel>, *>).keys) {
            try {
                val model: ViewModel = factory.create(key)
                // A creator bound to the wrong class still builds something; isInstance catches
                // that.
                if (!key.isInstance(model)) failures += "${key.name}: built ${model.javaClass.name}"
            } catch (e: RuntimeException) {
                // Follows getCause to the end so the root failure is reported, not its wrapper.
                failures += "${key.name}: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Each activity, fragment, service and widget is injected as the dispatching injector finds it.
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        // allocateInstance makes an object without running any constructor, so framework classes
        // can be handed to the injector without their setup.
        val unsafe = unsafeField.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        val injector = component.androidInjector()
        val (reads, writes) = fieldUses()
        // Each key is a target class; a target whose injection throws is recorded and its field
        // check skipped.
        for (key in component.buildInjectorMap().keys) {
            val target = allocate.invoke(unsafe, key)
            try {
                injector.inject(target)
            } catch (e: RuntimeException) {
                failures += "${key.name}: $e"
                continue
            }
            // A lateinit field that the app reads and that neither the target nor its bases set themselves is the injector's to set.
            val chain = generateSequence<Class<*>>(key) { it.superclass }.takeWhile { !it.name.startsWith("android") && !it.name.startsWith("java") }
                .map { it.name.replace('.', '/') }.toSet()
            // chain holds the target and its superclasses up to the first android or java class,
            // in slash form as class files name them; the loop visits those same classes.
            for (owner in generateSequence<Class<*>>(key) { it.superclass }.filter { it.name.replace('.', '/') in chain }) {
                for (property in owner.kotlin.declaredMemberProperties) {
                    // Only mutable lateinit properties with a backing field are checked.
                    val field = (property as? KMutableProperty1<*, *>)?.takeIf { it.isLateinit }?.javaField ?: continue
                    // Matches owner.field against every class in the chain, e.g.
                    // "com/x/Screen.viewModel".
                    val uses = { set: Set<String> -> chain.any { "$it.${field.name}" in set } }
                    // Flagged only when the field is read somewhere, no class in the chain writes
                    // it in its own code, and it is still null after injection. Reading an unset
                    // lateinit backing field by reflection gives null rather than throwing.
                    if (uses(reads) && chain.none { "$it.${field.name}" in writes[it].orEmpty() } && field.apply { isAccessible = true }.get(target) == null)
                        failures += "${key.name}: ${owner.simpleName}.${field.name} is read but never injected"
                }
            }
        }
        // Comparing with an empty list puts every failure into the assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * Scans the app's classes: which owner.field pairs some class reads (a GETFIELD or getter call), and which each class
     * sets itself outside its setters (the fields a screen fills in its own onCreate are not the injector's).
     */
    private fun fieldUses(): Pair<Set<String>, Map<String, Set<String>>> {
        // reads is one flat set of owner.field strings; writes is keyed by the class that did the
        // writing.
        val reads = HashSet<String>()
        val writes = HashMap<String, MutableSet<String>>()
        // A relative path, resolved against the working directory.
        File("target/classes").walk().filter { it.name.endsWith(".class") }.forEach { file ->
            val reader = ClassReader(file.readBytes())
            reader.accept(object : ClassVisitor(Opcodes.ASM9) {
                override fun visitMethod(access: Int, name: String, desc: String?, sig: String?, ex: Array<out String>?) = object : MethodVisitor(Opcodes.ASM9) {
                    private fun use(write: Boolean, owner: String, field: String) {
                        // Instructions inside a method named get<Field> or set<Field> are skipped,
                        // e.g. a GETFIELD of viewModel inside getViewModel, so a property's own
                        // accessors count as neither read nor write.
                        val accessor = field.replaceFirstChar { it.uppercase() }.let { name == "get$it" || name == "set$it" }
                        if (accessor) return
                        // A write counts only when the owner is the class being scanned, so fields
                        // set on other objects are not recorded.
                        if (!write) reads += "$owner.$field"
                        else if (owner == reader.className) writes.getOrPut(owner) { HashSet() } += "$owner.$field"
                    }
                    // Only PUTFIELD counts as a write; every other field instruction is recorded
                    // as a read.
                    override fun visitFieldInsn(op: Int, owner: String, field: String, d: String) = use(op == Opcodes.PUTFIELD, owner, field)
                    override fun visitMethodInsn(op: Int, owner: String, method: String, d: String, itf: Boolean) {
                        // A call to getX or setX on any owner counts as a use of field x, e.g.
                        // setViewModel gives viewModel; the length check drops bare get and set.
                        if (method.length > 3 && (method.startsWith("get") || method.startsWith("set")))
                            use(method.startsWith("set"), owner, method.substring(3).replaceFirstChar { it.lowercase() })
                    }
                }
            }, ClassReader.SKIP_DEBUG)
        }
        return reads to writes
    }
}
