/*
 * Holds a collection id and an offline-feature flag; toString prints both under the
 * UIBundleMapperParams label.
 */
package app.items2

data class BundleMapperParams(
    val collectionId: String,
    val isOfflineFeatureEnabled: Boolean
) {
    override fun toString(): String =
        "UIBundleMapperParams(collectionId=$collectionId, isOfflineFeatureEnabled=$isOfflineFeatureEnabled)"
}
