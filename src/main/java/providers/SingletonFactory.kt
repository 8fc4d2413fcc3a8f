/*
 * Creates one of five objects by index, each with no arguments, and uses a fixed pool of five
 * threads for index 2.
 */
package providers

import app.di.Provider
import app.util3.CalendarHelper
import auth.AuthTokenParser
import environment.Environment2
import java.util.concurrent.Executors
import schedulers.AndroidSchedulers

class SingletonFactory(val index: Int) : Provider<Any> {
    override fun get(): Any {
        // Any index other than 0 to 3 falls through to AndroidSchedulers, so an unknown index never
        // throws here.
        return when (index) {
            2 -> {
                // Each get() call with index 2 creates a new five-thread pool, and this class does
                // not store it.
                val service = Executors.newFixedThreadPool(5)
                if (service == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                service
            }
            3 -> CalendarHelper()
            1 -> Environment2()
            0 -> AuthTokenParser()
            else -> AndroidSchedulers()
        }
    }

}
