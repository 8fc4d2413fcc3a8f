package itemdetail

/** The daily (moment) detail screen model: the same detail model as a single's. */
typealias SingleItemPayload = singledetail.SingleDetailUi
