package schedulers

import providers.SingletonFactory

/** The one schedulers factory HomeScreenFactory hands every MainViewModel it builds. */
object SchedulersModule {
    @JvmField
    val factory = SingletonFactory(4)
}
