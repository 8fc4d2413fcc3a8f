package data.model

import com.apollographql.apollo3.api.Optional

/** Apollo's Optional.Absent, under the name the input types default to ([a]). */
object b0_2 {
    @JvmField
    val a: Optional.Absent = Optional.Absent
}
