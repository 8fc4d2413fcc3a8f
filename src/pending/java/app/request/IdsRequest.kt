package app.request

import app.graphql.RatingMutation
import com.bumptech.glide.d_2

class IdsRequest(val kind: Int, val ids: List<String>) : d_2() {

    override fun build(): Any {

        // kind and ids are passed on without checks, including an empty list.
        return RatingMutation(kind = kind, ids = ids)
    }


}
