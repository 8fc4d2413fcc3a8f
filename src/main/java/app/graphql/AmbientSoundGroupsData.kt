/*
 * Wraps the list of ambient sound groups as operation result data, and toString prints it under
 * the label Data.
 */
package app.graphql

import data.model.OperationData

data class AmbientSoundGroupsData(
    val ambientSoundGroups: List<AmbientSoundGroup>
) : OperationData {
    override fun toString(): String {
        return "Data(ambientSoundGroups=$ambientSoundGroups)"
    }
}
