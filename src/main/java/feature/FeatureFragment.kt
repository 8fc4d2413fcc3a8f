package feature

/** The feature screen under the name the hosts open it by. */
typealias FeatureFragment = FeatureFragmentConstants
