package app.items2

/**
 * What the item list mapper is given with a fetched collection page: where the page starts
 * ([skip], the mapper's [offset]) and how many rows it may hold ([limit]; 0: all it has).
 */
class ItemListRequest(val skip: Int, val limit: Int = 0) {
    val offset: Int get() = skip
}

/** The page request under the name the collection mapper reads it by. */
typealias ViewModelKt = ItemListRequest
