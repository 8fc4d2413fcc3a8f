/*
 * Loads the onboarding ending content. On setup it shows the main loading indicator through the
 * master listener, then subscribes the fetch use case with a cache-first policy. Results are
 * delivered to UseCaseSubscriber with code 7. Screens read state through read-only LiveData backed
 * by stateLiveData. The use case is disposed before the base class clears.
 */
package app.progress

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mapper.UiModelMapperFactory
import app.home.MainViewModel
import app.onboarding5.FetchOnBoardingEndingUseCase
import app.parcel.ScreenType
import app.wrap.StringResources
import logging.Logger2
import app.usecase.UseCase
import onboarding.OnboardingUiModel
import ui.Analytics2
import app.cache.CachePolicy
import workflow.WorkflowViewModel
import app.coroutine.state.UseCaseSubscriber

class GenericOnBoardingViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val stringResources: StringResources,
    private val fetchOnBoardingEndingUseCase: FetchOnBoardingEndingUseCase,
    val uiModelMapperFactory: UiModelMapperFactory
) : WorkflowViewModel(logger, analytics) {

    override fun populatePageInfo(screen: u3_2) {
        // OnboardingClickListener casts pageInfo.a back to ScreenType for its analytics screen
        // name, so this must be set first.
        screen.a = ScreenType.ONBOARDING_GENERIC_OB
    }

    override fun setupComponents() {
        (masterCommListener as ProgressContent?)?.let {
            (it as MainViewModel).showLoading(true, null)
        }
        UseCase.subscribe(
            fetchOnBoardingEndingUseCase, UseCaseSubscriber(this, 7), CachePolicy.CACHE_FIRST
        )
    }

    override fun onCleared() {
        // Disposing here keeps the subscription from outliving the view model.
        fetchOnBoardingEndingUseCase.dispose()
        super.onCleared()
    }

    val stateLiveData = MutableLiveData<Any>()

    val uiStateLiveData: LiveData<Any>
        get() = stateLiveData

    /**
     * Mutable so it can be replaced; click handlers read actionMessage from whichever instance is
     * current at click time.
     */
    var uiModel = OnboardingUiModel("", "", "", "", "", "", "", "")
}
