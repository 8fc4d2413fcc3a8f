package data.model

/** Apollo's Optional.Absent, under the name the input types default their optional fields to. */
typealias b0_2 = com.apollographql.apollo3.api.Optional.Absent
