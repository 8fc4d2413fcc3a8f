/*
 * Callback that does nothing; EMPTY is a shared instance used for dialog cancel buttons.
 */
package app.collection.viewmodel

class NoOpAction : () -> Unit {
    companion object{
        val EMPTY = NoOpAction()
    }

    override fun invoke() {
    }
}
