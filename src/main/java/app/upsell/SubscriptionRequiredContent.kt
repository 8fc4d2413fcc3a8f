package app.upsell

import app.parcel.NormalProgram
import app.parcel.ParcelableProgram
import app.wrap.StringResources

/**
 * The upsell content of an item that needs a subscription: the normal program the upgrade step
 * is opened with (UpgradeAction.version takes a program only, so [strings] is not read).
 */
fun subscriptionRequiredContent(strings: StringResources): ParcelableProgram = NormalProgram.NORMAL
