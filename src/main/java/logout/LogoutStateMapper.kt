/*
 * Ignores the logout response and yields a result holding an empty ItemPayload.
 */
package logout

import app.model.ItemPayload
import app.result.MCResult

internal object LogoutStateMapper : (MCResult) -> MCResult {

    override fun invoke(result: MCResult): MCResult {
        return MCResult(ItemPayload(null, null))
    }
}
