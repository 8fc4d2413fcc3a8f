/*
 * Publishes a possibly null list of rating events to ratingsFlow.
 */
package rating

import app.analytics2.ContentEvent
import app.items2.SeeAllItem

suspend fun SeeAllItem.emitRatings(ratings: List<ContentEvent?>?) {
    ratingsFlow.emit(ratings)
}
