package callbacks

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope

/**
 * Clears the transaction bound to [scope] once [target] (kind 6: the gesture listener, kind 8: the navigation
 * listener) is done with it. decision: the target's own active transaction is private to the library, so the
 * transaction found on the scope is taken as the one the target bound there.
 */
class ScopeTransactionCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val scope: IScope,
) : Scope.IWithTransaction {
    override fun accept(transaction: ITransaction?) {
        if (transaction != null) scope.clearTransaction()
    }
}
