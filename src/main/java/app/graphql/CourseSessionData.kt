package app.graphql

import app.graphql.model.OnCourseSession
import data.model.OperationData

/**
 * The data of the CourseSession query's response: its required "courseSession" field.
 */
data class CourseSessionData(
    val courseSession: OnCourseSession
) : OperationData {
    override fun toString(): String = "Data(courseSession=$courseSession)"
}
