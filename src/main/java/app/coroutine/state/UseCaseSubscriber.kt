package app.coroutine.state

import app.collection.seeall.SeeAllViewModel
import app.imageload.collectionsToItems
import app.topicdetails.TopicDetailsViewModel
import app.home.MainViewModel
import app.imageload.collectionToSeeAllItems
import app.model.ItemPayload
import app.provider.BaseProvideEmailViewModel
import app.provider.ProvideEmailView
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCTagFeed
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Observer of a view model's use-case run; [kind] selects which view model [owner] is and how the
 * result reaches it (10: the provide-email update of the user's email; 12: the see-all screen's
 * collection; 17: the topic details screen's tag feed).
 */
class UseCaseSubscriber(val owner: Any?, val kind: Int) : DisposableObserver<Any?>() {

    /**
     * Kind 10: progress is hidden for every result; only a result with a success moves on to the
     * next screen, an error result leaves the screen as it is.
     */
    override fun onNext(value: Any?) {
        when (kind) {
            10 -> {
                val viewModel = owner as BaseProvideEmailViewModel
                (viewModel.masterCommListener as ProvideEmailView?)?.showProgress(false, null)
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

    /** Kind 10: a failed run only hides the progress view; the use case has logged the error. */
    override fun onError(e: Throwable) {
        when (kind) {
            10 -> {
                val viewModel = owner as BaseProvideEmailViewModel
                (viewModel.masterCommListener as ProvideEmailView?)?.showProgress(false, null)
            }
            12 -> ((owner as SeeAllViewModel).masterCommListener as MainViewModel?)?.setLoading(false, null)
            17 -> ((owner as TopicDetailsViewModel).masterCommListener as MainViewModel?)?.showLoading(false, null)
        }
    }

    override fun onComplete() {}
}
