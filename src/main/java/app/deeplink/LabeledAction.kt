/*
 * Destination for a ShareType with an optional label, referring page, callback, subtitle and
 * footer; the four-argument constructor leaves subtitle and footer null.
 */
package app.deeplink

import content.model.ShareType
import app.session.ReferringPageInfo

class LabeledAction(
  val type: ShareType,
  val label: String?,
  val source: ReferringPageInfo?,
  val callback: Function1<*, *>?,
  val subtitle: String?,
  val footer: String?,
) : Destination() {
  constructor(
    type: ShareType,
    label: String?,
    source: ReferringPageInfo?,
    callback: Function1<*, *>?,
  ) : this(type, label, source, callback, null, null)
}
