package share

/** The incoming share's first step: its coupon is shown. */
typealias ShowShareIncoming = app.deeplink.ShareIncomingAction

/** The incoming share's second step: its coupon is handled (the same payload; only the class tells them apart). */
typealias HandleShareIncoming = app.deeplink.ShareIncomingAltAction
