package items

import com.daltetia.android.domain.usecase.common.CollectionMetadata

/**
 * The mapper's request for a next-session result: the collection and the filter it was fetched with.
 */
class NextSessionParams(val collectionMetadata: CollectionMetadata, val filter: String?)
