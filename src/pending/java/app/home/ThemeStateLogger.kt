/*
 * Marks the font provider cache stale, then suspends until the theme flow yields its first item
 * and logs that item under the owner's tag.
 */
package app.home

import app.theme2.ThemeManager
import applog.AppLogger
import cache.CacheState
import flowutil.firstItem

class ThemeStateLogger(private val owner: MainViewModel) {
    suspend fun run() {
        owner.fontProviderFactory.refresh(CacheState.STALE)
        val logger = owner.logger
        val tag = owner.tag
        val message = StringBuilder()
        message.append("theme flow first - ")
        val first = (owner.themeManager as ThemeManager).themeFlow.firstItem()
        (logger as AppLogger).log(tag, message.append(first).toString())
    }
}
