/*
 * A function object that returns true only for values implementing ThemeAware. Its companion holds
 * two shared instances.
 */
package app.ui.radio

import listeners.ThemeAware

class ThemeAwarePredicate : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean = p1 is ThemeAware

    companion object {
        val themeAware = ThemeAwarePredicate()
        val themeAwareDefault = ThemeAwarePredicate()
    }

}
