/*
 * A mapping function that lowercases a UserPreferences payload's followingTags in place, using the
 * default locale, and returns the same result. A result with no payload passes through unchanged.
 */
package preferences

import app.model.ItemPayload
import app.result.MCResult
import java.util.Locale

class LowercaseTagsFunction private constructor() : (MCResult) -> MCResult {

    override fun invoke(mcResult: MCResult): MCResult {
        val list = (mcResult.success as ItemPayload?)?.payload as UserPreferences?
        list?.followingTags = list.followingTags.map { string ->
            string.lowercase(Locale.getDefault())
        }
        return mcResult
    }

    companion object {
        val LOWERCASE_TAGS = LowercaseTagsFunction()
    }
}
