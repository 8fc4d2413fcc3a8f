/*
 * Fetches notification settings and, when a payload arrives, logs it, posts it to
 * notificationSettingsMl and hides progress on the main view model. A pending "profile_section"
 * value of "notifications" posts 0 to notificationSettingsMapper and is then removed, so a later
 * fetch won't repeat it.
 */
package app.profile

import app.home.MainViewModel
import logging.Logger2
import app.model.ItemPayload

suspend fun ProfileViewModel.notificationSettingsCoroutine(){
    (fetchNotificationSettingsUseCase.execute(Unit).success as ItemPayload?)?.payload?.let {
        (logger as Logger2).log(ProfileViewModel.TAG, "postNotificationSettings - value: $it")
        notificationSettingsMl.k(it)
        val view = (masterCommListener as MainViewModel?)
        view?.showProgress(false, null)
        val value = view?.getProperty(entityId, "profile_section")
        when (value as? String) {
            "notifications" -> {
                notificationSettingsMapper.k(0)
                view?.removePendingArgument(entityId, "profile_section")
            }

            else -> {
            }
        }
    }
}
