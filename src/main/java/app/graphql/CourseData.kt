/*
 * Result data holding one course; it prints as Data(course=...) rather than CourseData(...).
 */
package app.graphql

import data.model.OperationData

data class CourseData(val course: Course): OperationData {
    override fun toString(): String = "Data(course=$course)"
}
