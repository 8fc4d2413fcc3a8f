package app.coroutine.state

import app.collection.seeall.SeeAllViewModel
import app.dailys.SeeAllDailysViewModel
import app.model.ItemList
import app.ui.model.ContentSection
import app.imageload.collectionsToItems
import app.topicdetails.TopicDetailsViewModel
import app.home.MainViewModel
import app.imageload.collectionToSeeAllItems
import app.model.ItemPayload
import app.navigation.Navigator
import app.onboarding3.FirstNameViewModel
import app.progress.GenericOnBoardingViewModel
import banner.BannerContent
import onboarding.OnboardingUiModel
import app.provider.BaseProvideEmailViewModel
import app.provider.ProvideEmailView
import app.provider.ProvideEmailViewModel
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCTagFeed
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Observer of a view model's use-case run; [kind] selects which view model [owner] is and how the
 * result reaches it (6: the first-name screen's update of the user's name; 10: the provide-email
 * update of the user's email; 7: the onboarding ending; 11: the provide-email screen's logout; 12: the see-all screen's
 * collection; 13: the past dailies; 17: the topic details screen's tag feed).
 */
class UseCaseSubscriber(val owner: Any?, val kind: Int) : DisposableObserver<Any?>() {

    /**
     * Kind 10: progress is hidden for every result; only a result with a success moves on to the
     * next screen, an error result leaves the screen as it is.
     */
    override fun onNext(value: Any?) {
        when (kind) {
            // Kind 6: progress is hidden; a saved name is a saved setting (the host goes on), an
            // error result tells the user.
            6 -> {
                val viewModel = owner as FirstNameViewModel
                (viewModel.masterCommListener as MainViewModel?)?.showProgress(false, null)
                if ((value as MCResult?)?.success != null) (viewModel.masterCommListener as Navigator?)?.onSettingSaved()
                else (viewModel.masterCommListener as Navigator?)?.showError()
            }
            // Kind 7: the onboarding ending's fetch: loading ends with every result; a fetched
            // ending (none: nothing) is what the ending screen shows.
            7 -> {
                val viewModel = owner as GenericOnBoardingViewModel
                (viewModel.masterCommListener as MainViewModel?)?.showLoading(false, null)
                if (((value as MCResult?)?.success as ItemPayload?)?.payload is BannerContent) {
                    viewModel.uiModel = viewModel.uiModelMapperFactory.create(null, OnboardingUiModel::class.java).fromDomain(value).data as OnboardingUiModel
                    viewModel.stateLiveData.postValue(viewModel.uiModel)
                }
            }
            // Kind 11: the logout ran; the user is logged out here whatever the result, as the
            // profile screen's logout does.
            11 -> {
                val viewModel = owner as ProvideEmailViewModel
                (viewModel.masterCommListener as MainViewModel?)?.showProgress(false, null)
                (viewModel.masterCommListener as MainViewModel?)?.onLoggedOut()
            }
            10 -> {
                val viewModel = owner as BaseProvideEmailViewModel
                (viewModel.masterCommListener as ProvideEmailView?)?.showProgress(false, null)
                viewModel.mutableLoading.k(false)
                if ((value as MCResult?)?.success != null) {
                    viewModel.onContinue()
                }
            }
            // Kind 12: loading ends with every result; a fetched collection is posted as its
            // see-all cards, locked as the user's current plan gives.
            12 -> {
                val viewModel = owner as SeeAllViewModel
                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
                (((value as MCResult?)?.success as ItemPayload?)?.payload as MCCollection?)?.let {
                    viewModel.itemsLiveData.postValue(
                        collectionToSeeAllItems(it, viewModel.uiModelMapperFactory.stringResources, viewModel.uiModelMapperFactory.sessionUseCase.getPlanType())
                    )
                }
            }
            // Kind 13: loading ends with every result; the dailies fetched so far become the list, as
            // the dailies mapper heads them by age, and its section is kept for the paging.
            13 -> {
                val viewModel = owner as SeeAllDailysViewModel
                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
                val dailys = ((value as MCResult?)?.success as ItemPayload?)?.payload as List<*>? ?: return
                (viewModel.uiModelMapperFactory.create(null, ContentSection::class.java)
                    .fromDomain(ItemList().apply { items = dailys }).data as ContentSection?)?.let {
                    viewModel.contentSection = it
                    viewModel.dailysLiveData.k(it.items)
                }
            }
            // Kind 17: loading ends with every result; the topic's title is kept for the toolbar and
            // its feed collections become the screen's items (locked by the user's plan, as kind 12),
            // posted as one list.
            17 -> {
                val viewModel = owner as TopicDetailsViewModel
                (viewModel.masterCommListener as MainViewModel?)?.showLoading(false, null)
                (((value as MCResult?)?.success as ItemPayload?)?.payload as MCTagFeed?)?.let {
                    viewModel.selectedTopic = it.title
                    viewModel.items.addAll(
                        it.collections.collectionsToItems(viewModel.uiModelMapperFactory.stringResources, planType = viewModel.uiModelMapperFactory.sessionUseCase.getPlanType(), feedId = it.id)
                    )
                    viewModel.dataLiveData.postValue(viewModel.items.toList())
                }
            }
        }
    }

    /**
     * Kind 10: a failed run only hides the progress view; the use case has logged the error. Kind 6
     * also tells the user; kind 11 logs out locally all the same.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            6 -> {
                val viewModel = owner as FirstNameViewModel
                (viewModel.masterCommListener as MainViewModel?)?.showProgress(false, null)
                (viewModel.masterCommListener as Navigator?)?.showError()
            }
            11 -> {
                val viewModel = owner as ProvideEmailViewModel
                (viewModel.masterCommListener as MainViewModel?)?.showProgress(false, null)
                (viewModel.masterCommListener as MainViewModel?)?.onLoggedOut()
            }
            10 -> {
                val viewModel = owner as BaseProvideEmailViewModel
                (viewModel.masterCommListener as ProvideEmailView?)?.showProgress(false, null)
                viewModel.mutableLoading.k(false)
            }
            7 -> ((owner as GenericOnBoardingViewModel).masterCommListener as MainViewModel?)?.showLoading(false, null)
            12 -> ((owner as SeeAllViewModel).masterCommListener as MainViewModel?)?.setLoading(false, null)
            13 -> ((owner as SeeAllDailysViewModel).masterCommListener as MainViewModel?)?.setLoading(false, null)
            17 -> ((owner as TopicDetailsViewModel).masterCommListener as MainViewModel?)?.showLoading(false, null)
        }
    }

    override fun onComplete() {}
}
