package app.graphql

/**
 * A plan as operation data is the PlanData fragment itself.
 */
typealias PlanData = app.graphql.model.PlanData
