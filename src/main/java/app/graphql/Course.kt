/*
 * Pairs an object's GraphQL type name with its course fields.
 */
package app.graphql

import app.graphql.model.CourseData

/**
 * courseData is the model package's CourseData, because the explicit import takes priority over
 * this package's class of the same name.
 */
data class Course(
    val __typename: String,
    val courseData: CourseData,
)
