/*
 * Passes the kind number and the id list straight into a RatingMutation on build.
 */
package app.request

import app.graphql.RatingMutation
import app.interop.InteropUtils

class IdsRequest(val kind: Int, val ids: List<String>) : InteropUtils<Any>() {

    override fun build(): Any {

        return RatingMutation(kind = kind, ids = ids)
    }


}
