package app.graphql

import data.model.OperationData

/**
 * The data of the Rating mutation's response. Its mapper reads nothing from it, so it carries no
 * fields.
 */
class RatingData : OperationData {
    override fun toString(): String = "Data()"
}
