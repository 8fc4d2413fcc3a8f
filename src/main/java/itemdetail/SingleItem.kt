package itemdetail

/** A single's detail screen model, as the detail mappers build it. */
typealias SingleItem = singledetail.SingleDetailUi
