package app.onboarding.topics

import com.daltetia.android.domain.usecase.common.MCTopic

/** The topics the server offers for the onboarding topic question. */
class TopicsResponse(val topics: List<MCTopic>)
