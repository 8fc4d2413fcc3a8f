package deeplink

import android.net.Uri
import app.deeplink.DeepLinkScreen
import app.deeplink.NavState
import logging.Logger2
import app.reporting.CrashReporter
import app.result.MCError
import app.result.MCResult
import app.store.InMemoryRepository
import app.usecase3.UseCase

/**
 * Checks if deeplink has already been requested within the time interval of [DEEPLINK_REQUEST_MAX_INTERVAL]
 */
class DeepLinkValidityUseCase constructor(
    private val inMemoryRepository: InMemoryRepository,
    logger: Logger2,
    errorReporting: CrashReporter
) : UseCase<String, MCResult>(logger, errorReporting) {

    /**
     * Rejects a deeplink string seen less than 5000 ms after its last accepted call. Otherwise it
     * records the current time and returns the link. Rejections don't refresh the stored time, so
     * the window runs from the last accepted call.
     */
    override suspend fun resolveWith(parms: String): MCResult {
        val previousDeepLinkCallTime = inMemoryRepository.mapCache.value[parms]
        if (previousDeepLinkCallTime != null) {
            val interval = System.currentTimeMillis() - previousDeepLinkCallTime
            return if (interval < DEEPLINK_REQUEST_MAX_INTERVAL) {
                // 5000 / 1000 puts "5 seconds" in the message.
                MCResult(null, MCError("same deeplink was requested again within ${DEEPLINK_REQUEST_MAX_INTERVAL / 1000} seconds"))
            } else {
                // store new time for the deeplink call.
                inMemoryRepository.mapCache.value.set(parms, System.currentTimeMillis())
                MCResult(parms)
            }
        } else {
            // store time for the deeplink call.
            inMemoryRepository.mapCache.value.set(parms, System.currentTimeMillis())
            return MCResult(parms)
        }
    }

    /**
     * The screen [link] opens: the [DeepLinkScreen] whose pattern matches the longest start of the
     * link (up to a '/' or the end), the pattern's groups and the path segments after that start as
     * the state's stack, the query parameters as its params, and [forceDefaultTab] as
     * [NavState.active]. A link that matches no screen gives a state with no route.
     */
    fun validate(link: String, forceDefaultTab: Boolean): NavState {
        val uri = Uri.parse(link)
        val base = link.substringBefore('?').trimEnd('/')
        var route: DeepLinkScreen? = null
        var routeEnd = -1
        val stack = ArrayList<String>()
        for (screen in DeepLinkScreen.values()) {
            val matcher = screen.pattern.matcher(base)
            val end = if (matcher.matches()) base.length else if (matcher.lookingAt()) matcher.end() else -1
            if (end <= routeEnd || (end < base.length && base[end] != '/')) continue
            route = screen
            routeEnd = end
            stack.clear()
            for (group in 1..matcher.groupCount()) matcher.group(group)?.let { stack.addAll(it.split('/').filter(String::isNotEmpty)) }
            stack.addAll(base.substring(end).split('/').filter(String::isNotEmpty))
        }
        val params = LinkedHashMap<String, String>()
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) uri.getQueryParameter(name)?.let { params[name] = it }
        }
        return NavState(route, stack, params, 0).apply { active = forceDefaultTab }
    }

    override fun getKey() = "DeepLinkValidityUseCaseCF"

    companion object {
        private const val DEEPLINK_REQUEST_MAX_INTERVAL = 5000L
    }
}
