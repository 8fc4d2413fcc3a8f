package app.coroutine2

import app.model.ItemPayload
import app.result.MCError
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup

/**
 * The sound groups fetch's answer as the ambient sounds screen reads it: [success] holds the
 * groups, or is null when the fetch failed or answered no list ([error] then says why, if known).
 */
class AmbientSoundGroupsResult(val success: Groups?, val error: MCError?) {
    /** The sound groups, in the order fetched. */
    class Groups(val items: List<MCAmbientSoundGroup>)
}

/** Runs the fetch ([FetchAmbientSoundGroupsUseCase.execute]) and reads its payload as the groups. */
suspend fun FetchAmbientSoundGroupsUseCase.executeForResult(params: Unit): AmbientSoundGroupsResult {
    val result = execute(params)
    val groups = ((result.success as? ItemPayload)?.payload as? List<*>)?.filterIsInstance<MCAmbientSoundGroup>()
    return AmbientSoundGroupsResult(groups?.let { AmbientSoundGroupsResult.Groups(it) }, result.error)
}
