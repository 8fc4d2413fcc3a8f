/*
 * Writes the given visibility to the mood check-in setting only.
 */
package app.profile

internal class VisibilityUpdateCoroutine(
    private val viewModel: ProfileViewModel,
    private val visible: Boolean
) {

    suspend fun run() {
        viewModel.setMoodCheckInVisibilityUseCase.execute(visible)
    }
}
