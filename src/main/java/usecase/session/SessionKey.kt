/*
 * Pairs a content id with its mixed-result type for FetchNextSessionUseCase.
 */
package usecase.session

import com.daltetia.android.domain.usecase.common.MCMixedResultType

class SessionKey(val id: String, val type: MCMixedResultType)
