package app.items2

/** The wrapper the result mapper answers with when a result gives no list entry. */
object UIEmptyWrapper : UIWrapperItem()
