/*
 * Sends each MCResult emitted by an RxJava observable to one of three view models, chosen by kind:
 * 0 casts target to BundleViewModel, 1 to ChallengeViewModel, and any other value to
 * HistoryViewModel, so target must match kind or the cast throws. Both onNext and onError use the
 * same kind switch. Every branch ends by clearing the main view model's loading indicator. The
 * meaning of flag depends on kind: it is the pendingItem argument of fetchBundle for 0, a signal
 * to clear pendingEvents for 1, and the subscription status given to the mapper otherwise.
 */
package app.bundle

import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.challenge.ChallengeViewModel
import challengemodel.ChallengeData
import com.daltetia.android.domain.usecase.common.MCBundleType
import app.collection.viewmodel.CollectionItemClickViewModel as ContentViewModel
import app.home.MainViewModel
import app.items2.History
import app.history.HistoryViewModel
import app.parcel.GuestType
import app.parcel.JoinedType
import app.result.MCResult
import state.ErrorState

class BundleResultObserver(val target: ContentViewModel, val flag: Boolean, val kind: Int) :
    BaseObserver<MCResult>() {

    /**
     * Every kind value passes the emission unchanged to handleNext, which does the per-kind work.
     */
    override fun onNext(data: MCResult) {

        when(kind){
            1 -> handleNext(data)
            0 -> handleNext(data)
            else -> handleNext(data)
        }
    }

    fun handleNext(data: MCResult){
        when(kind){
            0 -> {
                val viewModel = target as BundleViewModel

                viewModel.logger.log(BundleViewModel.TAG, "onNext: redeemBundleUseCase success")

                // Loading is cleared before fetchBundle runs, because fetchBundle turns loading
                // back on at once; clearing it afterwards would hide the indicator for the
                // re-fetch.
                val error = data.error?.let { ErrorState(it.message) }
                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
                if (error != null) {
                    (viewModel.masterCommListener as MainViewModel?)?.showError(error)
                } else {
                    // After a successful redeem the bundle is fetched again, so the screen is
                    // refreshed through BundleViewModel's own fetch path, with flag passed as
                    // pendingItem.
                    viewModel.fetchBundle(viewModel.bundleId, flag)
                }
            }
            1 -> {
                val viewModel = target as ChallengeViewModel

                viewModel.logger.log(ChallengeViewModel.TAG, "onNext: bundle data fetched")

                val hasActiveSubscription = viewModel.sessionUseCase.hasActiveSubscription()
                // The mapper is chosen by subscription status and the ChallengeData target class,
                // so the mapped items can differ for subscribers.
                val uiModel = viewModel.uiModelMapperFactory.create(hasActiveSubscription, ChallengeData::class.java)
                val result = uiModel.fromDomain(data)

                // A null mapping result leaves bundle null, and the run branch then shows the
                // mapper's error message.
                viewModel.bundle = result.data as ChallengeData?

                viewModel.bundle?.let {
                    viewModel.mutableState.value = it.items
                    // pendingEvents is cleared only after the items are posted, and only when flag
                    // is true.
                    if (flag) viewModel.pendingEvents.value = null
                } ?: run {
                    (viewModel.masterCommListener as MainViewModel?)?.showError(ErrorState(result.error?.message))
                }

                viewModel.pageInfo.e = viewModel.bundle?.title ?: ""
                // A null bundle also yields GuestType.GUEST, because its type compares unequal to
                // EVERGREEN_CHALLENGE.
                viewModel.pageInfo.g = if (viewModel.bundle?.type == MCBundleType.EVERGREEN_CHALLENGE) JoinedType.JOINED else GuestType.GUEST
                // The screen is marked ready whether or not mapping produced a bundle.
                viewModel.setScreenReady(true)

                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
            }
            else -> {
                val viewModel = target as HistoryViewModel

                viewModel.logger.log(viewModel.TAG, "onNext: user history fetched - type: ${data.type}")

                // Here flag stands in for the session's subscription check used by kind 1.
                val hasActiveSubscription = flag
                val uiModel = viewModel.uiModelMapperFactory.create(hasActiveSubscription, History::class.java)
                val result = uiModel.fromDomain(data)

                (result.data as History?)?.let { newHistory ->
                    viewModel.items.clear()
                    // Clearing and refilling keeps the same list object, so mutableState receives
                    // the same instance again with new contents.
                    viewModel.items.addAll(newHistory.items)

                    viewModel.mutableState.value = viewModel.items
                } ?: run {
                    (viewModel.masterCommListener as MainViewModel?)?.showEmpty(null)
                }

                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
            }
        }
    }



    override fun onComplete() {

    }

    override fun onError(exception: Throwable) {
        when(kind){
            0 -> {
                val viewModel = target as BundleViewModel
                viewModel.logger.log(BundleViewModel.TAG, "onError: redeemBundleUseCase results error received")

                (viewModel.masterCommListener as MainViewModel?)?.showError(ErrorState(exception.message))
                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
            }
            1 -> {
                val viewModel = target as ChallengeViewModel

                viewModel.logger.log(ChallengeViewModel.TAG, "onError: bundle data fetch results error received")

                // The challenge screen is marked ready on error as well as on success.
                viewModel.setScreenReady(true)

                (viewModel.masterCommListener as MainViewModel?)?.showError(ErrorState(exception.message))
                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
            }
            else -> {
                // A history failure shows the empty state rather than an error and writes no log
                // line.
                val viewModel = target as HistoryViewModel
                (viewModel.masterCommListener as MainViewModel?)?.showEmpty(null)
                (viewModel.masterCommListener as MainViewModel?)?.setLoading(false, null)
            }
        }
    }
}
