/*
 * Feature card item whose id is an ItemKey.
 */
package app.deeplink

import identity.ItemKey

class ItemKeyAction(
  val id: ItemKey,
) : FeatureCardItem()
