package app.carousel

/** The feature a user showed interest in when the For You screen opens the subscription offer. */
enum class FeatureInterest {
    PERSONALIZATION
}
