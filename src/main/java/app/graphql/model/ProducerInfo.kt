/*
 * Holds a producer's id, feed ID, short and full names and ChannelType, plus an optional deep
 * link, deepLinks and avatar; deepLinks is typed Any?, so any value fits.
 */
package app.graphql.model

import app.input.ChannelType

data class ProducerInfo(
  val id: String,
  val feedId: String,
  val shortName: String,
  val fullName: String,
  val type: ChannelType,
  val deepLink: String?,
  val deepLinks: Any?,
  val eighthWidthSquareAvatar: EighthWidthSquareAvatar2?
) {
  override fun toString(): String = "ProducerInfo(id=${id}, feedId=${feedId}, shortName=${shortName}, fullName=${fullName}, type=${type}, deepLink=${deepLink}, deepLinks=${deepLinks}, eighthWidthSquareAvatar=${eighthWidthSquareAvatar})"
}
