package data.model

/** Apollo's Optional.Absent, under the name the operations default their optional variables to. */
typealias EmptyMarker = com.apollographql.apollo3.api.Optional.Absent
