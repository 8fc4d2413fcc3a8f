package reflectimpl

import names.Identifier

/** A reflected function: the [container] it is declared in and its JVM [signature]. */
interface ReflectFunction {
    val container: Container
    val signature: String

    /** A class or file whose members reflection looks up. */
    interface Container {
        fun constructorDescriptors(): Collection<Any?>
        fun functionsNamed(name: Identifier): Collection<Any?>
    }
}
