/*
 * Holds the first-name onboarding screen's state: the typed firstName and a boolean LiveData the
 * fragment observes. It tags the screen ONBOARDING_NAME and marks it ready immediately.
 */
package app.onboarding3

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import app.parcel.ScreenType
import app.user.UpdateUserUseCase
import app.wrap.StringResources
import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

class FirstNameViewModel(logger: Logger2,
                         analytics: Analytics2,
                         val stringResources: StringResources,
                         val updateUserUseCase: UpdateUserUseCase)
    : WorkflowViewModel(logger, analytics) {

    var firstName: String = ""

    val nameLiveData = MutableLiveData<Boolean>()

    override fun setupComponents() {
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_NAME
        setScreenReady(true)
    }

    override fun onCleared() {
        // The use case is disposed before the base cleanup so its work ends with this view model.
        updateUserUseCase.dispose()
        super.onCleared()
    }

}
