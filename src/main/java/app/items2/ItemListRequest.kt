package app.items2

/** What the item list mapper is given with a fetched collection page: where the page starts. */
class ItemListRequest(val skip: Int)
