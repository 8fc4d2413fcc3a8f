package app.profile

import app.home.MainViewModel
import logging.Logger2

/**
 * With no payload nothing runs: showProgress(false) is not called and the section argument stays.
 */
suspend fun ProfileViewModel.notificationSettingsCoroutine(){
    fetchNotificationSettingsUseCase.execute(Unit).success?.payload?.let {
        (logger as Logger2).log(ProfileViewModel.TAG, "postNotificationSettings - value: $it")
        notificationSettings.k(it)
        val view = (listener as MainViewModel?)
        view?.showProgress(false, null)
        val value = view?.getArgument(entityId, "profile_section")
        // The "notifications" argument is consumed once. It posts 0 to notificationSettingsMapper,
        // then is cleared so it cannot fire again.
        when (value as? String) {
            "notifications" -> {
                notificationSettingsMapper.k(0)
                view?.clearArgument(entityId, "profile_section")
            }

            else -> {
            }
        }
    }
}
