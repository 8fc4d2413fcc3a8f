/*
 * Destination that pairs a String id with an MCCollectionLayout.
 */
package app.deeplink

import com.daltetia.android.domain.usecase.common.MCCollectionLayout

class CollectionLayoutAction(
  val id: String,
  val layout: MCCollectionLayout,
) : Destination()
