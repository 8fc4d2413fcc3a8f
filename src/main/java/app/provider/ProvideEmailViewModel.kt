/*
 * Full-screen email view model. After base setup it may publish a subscription title and
 * description. onContinue sends the listener to the profile or home deep link, depending on the
 * page version. It also holds a logout use case, which it disposes on clear.
 */
package app.provider

import app.deeplink.DeepLinkScreen
import app.parcel.ProfileType
import app.parcel.SubscriptionType
import app.user.UpdateUserUseCase
import app.wrap.StringResources
import com.daltetia.android.R
import app.credentials.EmailCredentials
import logging.Logger2
import logout.LogoutUseCase
import ui.Analytics2
import app.device.DeviceProperties

class ProvideEmailViewModel(
    logger: Logger2,
    analytics: Analytics2,
    updateUserUseCase: UpdateUserUseCase,
    val logoutUseCase: LogoutUseCase,
    val deviceProperties: DeviceProperties,
    val stringResources: StringResources
) : BaseProvideEmailViewModel(logger, analytics, updateUserUseCase) {

    override fun setupComponents() {
        super.setupComponents()
        // super has already filled pageVersion. For any other value, including null,
        // subscriptionInfo gets nothing here.
        if (pageVersion == SubscriptionType.SUBSCRIPTION) {
            subscriptionInfo.k(EmailCredentials(
                stringResources.getFormattedString(arrayOf(), R.string.provide_email_subscription_title),
                stringResources.getFormattedString(
                    arrayOf(),
                    R.string.provide_email_subscription_desc
                )
            ))
        }
    }

    override fun onContinue() {
        // A null pageVersion, or any value other than ProfileType.PROFILE, goes to HOME. With no
        // listener, nothing navigates.
        if (pageVersion == ProfileType.PROFILE) (masterCommListener as ProvideEmailView?)?.navigate(DeepLinkScreen.PROFILE.pattern.pattern())
        else (masterCommListener as ProvideEmailView?)?.navigate(DeepLinkScreen.HOME.pattern.pattern())
    }

    override fun onCleared() {
        logoutUseCase.dispose()
        super.onCleared()
    }
}
