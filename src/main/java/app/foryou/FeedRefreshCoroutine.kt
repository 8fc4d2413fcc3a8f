/*
 * Asks the view model's ambient sound group use case to fetch.
 */
package app.foryou

internal suspend fun ForYouViewModel.feedRefreshCoroutine() {

        fetchAmbientSoundGroupsUseCase.execute(Unit)
    }
