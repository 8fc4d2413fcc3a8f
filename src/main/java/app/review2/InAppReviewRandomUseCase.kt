package app.review2

import app.features.FeatureFlags
import app.coroutines.SuspendUseCase as TensorOps
import app.store.AppPreferences

class InAppReviewRandomUseCase(localRepository: AppPreferences, val featureFlags: FeatureFlags) :
    TensorOps<Unit?, Boolean>() {
    // True with a chance of one in the configured max limit
    override suspend fun resolveWith(parameters: Unit?): Boolean {
        // A limit of 1 always gives true. A limit below 1 makes an empty range, and random()
        // throws.
        return (1..(featureFlags.frcLong("in_app_review_random_max_limit")
            .toInt())).random() == 1
    }
}
