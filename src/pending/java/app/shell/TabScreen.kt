/*
 * Builds a detail view for one tab, tagged with its plan type, with interactionView always false.
 */
package app.shell

import app.home.FragmentRequest
import app.home.PlanType
import java.util.LinkedHashMap

class TabScreen(
    fragmentRequest: FragmentRequest? = null,
    params: LinkedHashMap<String, Any>? = null,
    val tabType: PlanType
) : DetailView(fragmentRequest, params, interactionView = false)
