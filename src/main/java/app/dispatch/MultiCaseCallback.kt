/*
 * Routes callbacks from many screens, view models and use cases through one Function1, whose
 * behaviour is chosen by caseId, with receiver cast to the type that case expects. invoke is the
 * entry point. Result-bearing cases go on to handleResult, timer ticks to onTick, lists to
 * invoke(List) and booleans to invoke(Boolean), while the rest are handled inline. Each branch
 * reads a payload out of a result or state object and writes it into a repository, cache, view
 * model or view. Most branches return Unit. A receiver of the wrong type for its caseId fails with
 * ClassCastException at its first cast.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import ui.AnalyticsEvent
import app.device.DeviceProperties as AppInfo
import kotlinx.coroutines.Job as CancellableTask
import app.badges.usecase.FetchMobileConfigUseCase as FetchBackgroundUseCase
import app.badges.usecase.FetchBadgeUpdatedMobileConfigUseCase as RefreshBackgroundUseCase
import app.home2.HomeData as BackgroundImage
import bindings.BindingInflater as BindingUtils
import app.collection.CollectionListFragment
import app.collection.CollectionListViewModel
import app.collection.state.CollectionListState
import app.countdown.CountdownViewModel
import app.model.ItemPayload as Resource
import databinding.FragmentSelectCareerBinding as FragmentCareerSelectionBinding
import app.databinding.RecyclerListBinding as FragmentCollectionListBinding
import app.databinding.RecyclerListBinding as FragmentFavoritesBinding
import databinding.FragmentGuestPassBinding
import app.databinding.RecyclerListBinding as FragmentListBinding
import databinding.FragmentSelectAgeRangeBinding
import databinding.FragmentSelectGenderBinding
import databinding.FragmentSelectMeditationExperienceBinding
import databinding.FragmentSelectReferrerBinding
import app.databinding.MultiSelectGridBaseBinding as FragmentSelectTopicsBinding
import databinding.GuestPassCounterBinding as LayoutGuestPassCounterBinding
import app.databinding.AnimatedItemBinding as LayoutProgressBinding
import display.DisplayInfo as DefaultDisplayInfo
import app.favorites.FavoritesFragment
import app.favorites.FavoritesViewModel
import app.reminder.GuestPassFragment
import app.reminder.GuestPassViewModel
import passinfo.PassCardItem as GuestPassState
import app.home.MainViewModel as HomeViewModel
import app.install.TrackAppInstallUseCase
import app.items.ItemViewFactory
import app.feed.FeedItem
import app.layout.GridLayoutType as GridType
import app.listening.ListeningManager
import logging.Logger2 as AppLogger
import app.metrics.FetchUserDailyMetricsUseCase
import usecase.metrics.FetchUserMetricsUseCase
import app.format.AnalyticsHelper as SnackbarHelper
import app.onboarding.OnboardingSelectionListener as RadioSelectionListener
import app.onboarding.SelectAgeRangeFragment
import profile.LifeStage as AgeRange
import onboarding.career.CareerSelectionFragment
import app.enums.WorkStage as Career
import app.meditation.experience.SelectMeditationExperienceFragment
import app.events.SelectGenderFragment
import app.enums.Gender
import app.enums.Experience as MeditationExperience
import app.items2.UIOBTopicItem as TopicItem
import app.onboarding.pager.OnboardingPagerViewModel
import app.onboarding.pager.model.FinalPage
import app.onboarding.pager.model.Page
import app.onboarding.referrer.SelectReferrerFragment
import app.onboarding.referrer.UserReferrer as ReferrerSource
import zalbenix.TopicPreferenceFragment as SelectTopicsFragment
import player.MediaPlayerViewModel as PlayerController
import app.parcel.AnalyticsScreen as PlayerEvent
import app.radio.RadioOption
import app.reminder.ReminderViewModel
import app.reminder.model.ReminderOption
import app.repository.AppInMemoryRepository
import app.repository.SessionRepository as MemorySessionCache
import app.result.MCResult
import app.ui.base.Checkable as SelectionState
import app.series.SeriesListFragment
import app.series.SeriesListViewModel
import app.series.state.SeriesListState
import app.signup.IntPair as GuestPassInfo
import app.signup.AuthResult as Session
import app.session.SessionProgress
import app.repository.SessionRepository as SessionStore
import app.plan.SessionUseCase as FetchSessionUseCase
import app.session.progress.FetchSessionProgressUseCase
import app.sleep.FetchSleepImageUseCase as FetchSignedUrlUseCase
import timezone.UpdateTimezoneUseCase
import app.topics.TopicListFragment
import app.topics.TopicListViewModel
import app.topics.state.TopicListState
import io.reactivex.rxjava3.disposables.Disposable as TriggerEvent
import app.ops.TensorOps as ViewUtils
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCSignedUrl
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import java.util.concurrent.ConcurrentHashMap

/**
 * receiver is held as Any? and cast inside each case, so the only thing that keeps those casts
 * valid is the pairing of caseId and receiver chosen at construction. UNCHECKED_CAST covers the
 * generic List casts in case 2 and in invoke(List).
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseCallback(
    val receiver: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Handles a timer tick for cases 17 and 21, and never reads the tick value itself. Case 17
     * ends a countdown on its first tick, while any other caseId moves the listening progress
     * forward by at most one step per tick.
     */
    fun onTick(value: Long) {
        when (caseId) {
            17 -> {
                // Hides the progress indicator and then cancels its own ticker subscription, so
                // this case does its work on the first tick it receives.
                val viewModel = receiver as CountdownViewModel
                viewModel.showProgress.k(false)
                viewModel.tickerSubscription.cancel()
            }

            else -> {
                // Reached by case 21, through the invoke branch that groups it with case 17.
                val manager = receiver as ListeningManager
                val progress = manager.progress
                // At 100 or more, the timer subscription is cancelled instead of advancing the
                // progress, and a null subscription is skipped.
                if (progress < 100) {
                    // Only advance while the buffered position is ahead.
                    if (progress < manager.bufferedProgress.get()) {
                        // The pre-increment writes the new value back to the manager before it is
                        // published. With progress 40 and buffered progress 55, both the field and
                        // the published value become 41.
                        val next = ++manager.progress
                        manager.progressData.k(next)
                    }
                } else {
                    val subscription = manager.timerSubscription
                    if (subscription != null) {
                        (subscription as CancellableTask).cancel()
                    }
                }
            }
        }
    }

    /**
     * Applies a finished use-case result to the receiver's repository or cache. Cases 0, 1, 2, 3,
     * 5, 6 and 9 dereference result with !! and throw NullPointerException on null. Only the
     * fallback branch tolerates a null result. A null success or payload normally leaves the
     * stores untouched, but cases 1 and 6 then write null.
     */
    fun handleResult(result: MCResult?) {
        when (caseId) {
            0 -> {
                val resource = result!!.success as Resource?
                if (resource != null) {
                    val single = resource.payload as MCSingle?
                    if (single != null) {
                        (receiver as FetchSingleUseCase).offlineFeedRepository.addItem(single)
                    }
                }
            }

            1 -> {
                // A missing resource or payload clears the stored signed URL rather than keeping
                // the old one.
                val resource = result!!.success as Resource?
                val url = if (resource != null) resource.payload as MCSignedUrl? else null
                ((receiver as FetchSignedUrlUseCase).inMemoryDataFeedRepository as AppInMemoryRepository).signedUrl = url
            }

            2 -> {
                val resource = result!!.success as Resource?
                if (resource != null) {
                    // Every non-null batch goes to the offline repository. Each entry with a date
                    // is also cached under its formatted date, so entries whose date is null or
                    // formats to null are stored offline only.
                    val items = resource.payload as List<MCUserDailyMetrics>?
                    if (items != null) {
                        val useCase = receiver as FetchUserDailyMetricsUseCase
                        useCase.offlineFeedRepository.addUserDailyMetrics(items)
                        val cache = useCase.inMemoryRepository as MemorySessionCache
                        if (items.isNotEmpty()) {
                            for (metrics in items) {
                                val date = metrics.date
                                if (date != null) {
                                    val key = SnackbarHelper.formatDate(date)
                                    if (key != null) {
                                        cache.cache.put(key, metrics)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                val resource = result!!.success as Resource?
                if (resource != null) {
                    val metrics = resource.payload as MCUserMetrics?
                    if (metrics != null) {
                        (receiver as FetchUserMetricsUseCase).offlineFeedRepository.addUserMetrics(metrics)
                    }
                }
            }

            5 -> {
                // Reads the same success resource twice. The first read stores the whole image
                // payload as the in-memory session. The second preloads its daily image URL and
                // records that URL as the next home background. Each step is skipped when its part
                // is null, so a session may be stored without any preload.
                val resource = result!!.success as Resource?
                if (resource != null) {
                    val image = resource.payload as BackgroundImage?
                    if (image != null) {
                        ((receiver as FetchBackgroundUseCase).inMemoryDataFeedRepository as AppInMemoryRepository).setSession(image)
                    }
                }
                val nextResource = result.success as Resource?
                if (nextResource != null) {
                    val image = nextResource.payload as BackgroundImage?
                    if (image != null) {
                        val signedUrl = image.dailyImage
                        if (signedUrl != null) {
                            val url = signedUrl.url
                            if (url != null) {
                                val useCase = receiver as FetchBackgroundUseCase
                                // Preloading happens before the URL is saved as the next
                                // background, and both steps use the same non-null url.
                                useCase.imageLoader.preload(url)
                                useCase.localRepository.setNextHomeScreenBackground(url)
                            }
                        }
                    }
                }
            }

            6 -> {
                // A null resource or payload still calls setSession, so the cached session is
                // cleared.
                val cache = (receiver as FetchSessionUseCase).inMemoryRepository
                val resource = result!!.success as Resource?
                val session = if (resource != null) resource.payload as Session? else null
                (cache as MemorySessionCache).setSession(session)
            }

            9 -> {
                // Only the error field decides the outcome. A result that has neither an error nor
                // a success is logged as a success.
                val error = result!!.error
                if (error != null) {
                    val logger = (receiver as UpdateTimezoneUseCase).logger
                    val message = "Timezone update FAILED: " + error.message
                    (logger as AppLogger).error("UpdateTimezoneUseCase", message)
                } else {
                    ((receiver as UpdateTimezoneUseCase).logger as AppLogger)
                        .debug("UpdateTimezoneUseCase", "Timezone update SUCCESS")
                }
            }

            else -> {
                // Reached by case 10. Attaches the fetched progress to the session already held in
                // the cache. When no session is cached yet, the progress is dropped, and a null
                // result is ignored here rather than thrown on.
                if (result != null) {
                    val resource = result.success as Resource?
                    if (resource != null) {
                        val progress = resource.payload as SessionProgress?
                        if (progress != null) {
                            val session =
                                ((receiver as FetchSessionProgressUseCase).cache as MemorySessionCache).session
                            if (session != null) {
                                session.progress = progress
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for every caseId. Most cases return Unit. Case 4 returns what the observe call
     * returns, case 7 returns its input result, and the fallback branch returns the result of its
     * final call. Non-null casts such as p1 as MCResult in cases 4 and 7 throw on a null argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // These cases discard anything handleResult could produce and always yield Unit.
            0, 1, 2, 3, 5, 6, 9, 10 -> {
                handleResult(p1 as MCResult?)
                Unit
            }

            4 -> {
                // The incoming result is only type-checked. Its content is never read before the
                // wrapped fetch use case is asked to observe again with a null argument.
                p1 as MCResult
                (receiver as RefreshBackgroundUseCase).fetchMobileConfigUseCase.observe(null)
            }

            7 -> {
                // Stores the session the same way case 6 does, but returns the very result it
                // received, so a caller chaining on it sees the input unchanged.
                val result = p1 as MCResult
                val store = receiver as SessionStore
                val resource = result.success as Resource?
                store.setSession(if (resource != null) resource.payload as Session? else null)
                result
            }

            8 -> {
                // The trigger is only cast, and the work depends solely on stored state and device
                // properties.
                p1 as TriggerEvent
                val useCase = receiver as TrackAppInstallUseCase
                val previousVersionCode = useCase.localRepository.getPreviousVersionCode()
                val appInfo = useCase.deviceProperties as AppInfo
                val versionCode = appInfo.clientBuild
                val message = "previous version code: " + previousVersionCode +
                    "; current version code: " + versionCode
                (useCase.logger as AppLogger).debug("TrackAppInstallUseCase", message)
                // A missing stored version code means this is the first launch after install.
                if (previousVersionCode == -1) {
                    val properties = ConcurrentHashMap<String, Any?>()
                    properties.put("device_id", appInfo.deviceId)
                    val event = AnalyticsEvent.APP_INSTALLED
                    useCase.analytics.trackEvent(event, properties)
                    // clientBuild is parsed as an Int. A value like "412" is stored as 412, and a
                    // non-numeric value is stored as 0. Either way the stored code is no longer
                    // -1, so later calls skip this block if the repository returns what was set.
                    val code = versionCode.toIntOrNull()
                    useCase.localRepository.setPreviousVersionCode(code ?: 0)
                }
                Unit
            }

            11 -> {
                val state = p1 as CollectionListState?
                if (state != null) {
                    val fragment = receiver as CollectionListFragment
                    // Keep the scroll position while the list is replaced.
                    val layoutManager =
                        (fragment.binding as FragmentCollectionListBinding).recyclerView.layoutManager
                    val savedState = layoutManager?.onSaveInstanceState()
                    fragment.adapter.updateItems(state.items)
                    // hasQuery is copied straight from the state here, while cases 27 and 28
                    // derive it from a non-empty query string.
                    fragment.hasQuery = state.hasQuery
                    val restoredLayoutManager =
                        (fragment.binding as FragmentCollectionListBinding).recyclerView.layoutManager
                    restoredLayoutManager?.onRestoreInstanceState(savedState)
                    // The toolbar is redrawn after every non-null state, using the view model's
                    // current title.
                    fragment.renderToolbar(
                        (fragment.viewModel as CollectionListViewModel).toolbarTitle,
                        fragment.toolbarView
                    )
                }
                Unit
            }

            12 -> {
                val position = p1 as Int?
                if (position != null) {
                    val viewModel = receiver as OnboardingPagerViewModel
                    // Only a FinalPage disables continuing. Missing content, a position past the
                    // end, or any other page type leaves it enabled. For example, with three pages
                    // and position 5, getOrNull yields null and canContinue is true.
                    val pages = viewModel.content?.pages
                    val page = if (pages != null) pages.getOrNull(position) as Page? else null
                    val canContinue = page !is FinalPage
                    viewModel.canContinue.k(canContinue)
                }
                Unit
            }

            13 -> {
                val state = p1 as GuestPassState?
                if (state != null) {
                    // Copies the pass texts and enabled flag into the views, then rebuilds exactly
                    // four counter views from scratch.
                    val fragment = receiver as GuestPassFragment
                    (fragment.binding as FragmentGuestPassBinding).titleText.setText(state.title)
                    (fragment.binding as FragmentGuestPassBinding).button.isEnabled =
                        state.enabled
                    (fragment.binding as FragmentGuestPassBinding).subtitleText.setText(state.passesCountText)
                    (fragment.binding as FragmentGuestPassBinding).footerText.setText(state.description)
                    val outerSpace = fragment.resources.getDimensionPixelSize(R.dimen.space_5x)
                    val innerSpace = fragment.resources.getDimensionPixelSize(R.dimen.space_2_2x)
                    val displayInfo = fragment.displayInfo
                    // Four counters share the capped width, minus outer and inner spacing.
                    val counterWidth = (Math.min(
                        (displayInfo as DefaultDisplayInfo).widthPixels,
                        fragment.resources.getDimensionPixelSize(R.dimen.guest_pass_counter_max_width)
                    ) - outerSpace * 2 - innerSpace * 3) / 4
                    // Height follows width by a fixed factor. With a capped width of 1000, outer
                    // space 40 and inner space 20, the width is (1000 - 80 - 60) / 4 = 215. The
                    // height is then (215 * 0.67741935483871).toInt() = 145.
                    val counterHeight = (counterWidth * 0.67741935483871).toInt()
                    val container = (fragment.binding as FragmentGuestPassBinding).formContainer
                    // Clearing first stops repeated states from stacking more than four counters
                    // in the container.
                    container.removeAllViews()
                    for (index in 0 until 4) {
                        val counterBinding = BindingUtils.inflate(
                            container,
                            LayoutInflater.from(container.context),
                            false,
                            R.layout.layout_guest_pass_counter
                        ) as LayoutGuestPassCounterBinding
                        // Each counter root gets the computed size and a right margin before
                        // addView places it in the container.
                        val layoutParams = counterBinding.root.layoutParams
                        layoutParams.height = counterHeight
                        layoutParams.width = counterWidth
                        val root = counterBinding.root
                        root.layoutParams = layoutParams
                        ViewUtils.setMarginRight(
                            root,
                            container.resources.getDimensionPixelSize(R.dimen.space_2_2x)
                        )
                        // used and remaining cancel out to priority itself. With sortOrder 4 and
                        // priority 1, used is 3 and remaining is 1, so only the first counter
                        // shows its indicator and the other three hide it.
                        val used = state.sortOrder - state.priority
                        val remaining = state.sortOrder - used
                        val indicator = counterBinding.contentContainer
                        if (index >= remaining) {
                            // GONE rather than INVISIBLE, so a hidden indicator takes no space
                            // inside its counter.
                            indicator.visibility = View.GONE
                        } else {
                            indicator.visibility = View.VISIBLE
                        }
                        container.addView(root)
                    }
                }
                Unit
            }

            14, 15 -> {
                // Case 14 updates the guest pass count and case 15 toggles a progress animation,
                // both through invoke(Boolean). A null or non-Boolean argument throws at this
                // cast.
                invoke(p1 as Boolean)
                Unit
            }

            16 -> {
                // The session value is only cast. Every call logs the current tab and refreshes
                // content with false, whatever the session holds.
                p1 as Session?
                val viewModel = receiver as HomeViewModel
                val logger = viewModel.logger
                val tag = viewModel.tag
                val message = "init - session - currentTab: " + viewModel.getCurrentTab()
                (logger as AppLogger).debug(tag, message)
                viewModel.refreshContent(false)
                Unit
            }

            17, 21 -> {
                // Ticks may arrive as any Number and are widened to Long, and onTick then picks
                // its branch by caseId.
                onTick((p1 as Number).toLong())
                Unit
            }

            18, 25 -> {
                // Case 18 renders favorites and case 25 renders topic choices. A null list reaches
                // invoke(List) and is ignored there.
                invoke(p1 as List<*>?)
                Unit
            }

            19 -> {
                // Builds one radio item for each enum value, marks only the one equal to the
                // current selection, then replaces the group's children. A null selection marks
                // nothing and shows the description view, while any selection hides it. Cases 20,
                // 22 and 23 follow the same steps with their own enum and views.
                val selected = p1 as AgeRange?
                val fragment = receiver as SelectAgeRangeFragment
                val binding = fragment.binding as FragmentSelectAgeRangeBinding
                val options = AgeRange.values().map { ageRange ->
                    val context = fragment.requireContext()
                    val displayInfo = fragment.viewModelFactory2
                    val colorPalette = fragment.colorPalette()
                    val typography = fragment.typography()
                    val factory = ItemViewFactory(context, displayInfo, typography, colorPalette)
                    // setSelected is called before createRadioItem, so each new factory produces
                    // an item carrying that option's checked state.
                    factory.setSelected(ageRange == selected)
                    val label = fragment.getString(ageRange.titleRes)
                    factory.createRadioItem(RadioOption(label, ageRange))
                }
                val radioGroup = binding.radioGroup
                radioGroup.populateChildren(children = options)
                // The listener is assigned on every call after the children are repopulated,
                // replacing whichever listener the group held before.
                radioGroup.onRadioSelectedListener = RadioSelectionListener(fragment, 0)
                val skip = (fragment.binding as FragmentSelectAgeRangeBinding).description
                skip.visibility = if (selected == null) View.VISIBLE else View.GONE
                Unit
            }

            20 -> {
                val selected = p1 as Gender?
                val fragment = receiver as SelectGenderFragment
                val binding = fragment.binding as FragmentSelectGenderBinding
                val options = Gender.values().map { gender ->
                    val context = fragment.requireContext()
                    val displayInfo = fragment.displayInfo
                    val colorPalette = fragment.colorPalette()
                    val typography = fragment.typography()
                    val factory = ItemViewFactory(context, displayInfo, typography, colorPalette)
                    factory.setSelected(gender == selected)
                    val label = fragment.getString(gender.titleRes)
                    factory.createRadioItem(RadioOption(label, gender))
                }
                val radioGroup = binding.radioGroup
                radioGroup.populateChildren(children = options)
                // Same steps as case 19 for gender, with the subtitle as the view that shows only
                // while nothing is selected.
                radioGroup.onRadioSelectedListener = RadioSelectionListener(fragment, 2)
                val skip = (fragment.binding as FragmentSelectGenderBinding).subtitle
                skip.visibility = if (selected == null) View.VISIBLE else View.GONE
                Unit
            }

            22 -> {
                val selected = p1 as Career?
                val fragment = receiver as CareerSelectionFragment
                val binding = fragment.binding as FragmentCareerSelectionBinding
                val options = Career.values().map { career ->
                    val context = fragment.requireContext()
                    val displayInfo = fragment.dataProvider
                    val colorPalette = fragment.colorPalette()
                    val typography = fragment.typography()
                    val factory = ItemViewFactory(context, displayInfo, typography, colorPalette)
                    factory.setSelected(career == selected)
                    val label = fragment.getString(career.titleRes)
                    factory.createRadioItem(RadioOption(label, career))
                }
                val radioGroup = binding.radioGroup
                radioGroup.populateChildren(children = options)
                // Same steps as case 19 for the career enum, with descriptionText toggled by
                // whether a career is selected.
                radioGroup.onRadioSelectedListener = RadioSelectionListener(fragment, 1)
                val skip = (fragment.binding as FragmentCareerSelectionBinding).descriptionText
                skip.visibility = if (selected == null) View.VISIBLE else View.GONE
                Unit
            }

            23 -> {
                val selected = p1 as ReferrerSource?
                val fragment = receiver as SelectReferrerFragment
                val binding = fragment.binding as FragmentSelectReferrerBinding
                // entries lists the referrer constants in declaration order, just as values() does
                // in the other cases.
                val options = ReferrerSource.entries.map { source ->
                    val context = fragment.requireContext()
                    val displayInfo = fragment.displayInfo
                    val colorPalette = fragment.colorPalette()
                    val typography = fragment.typography()
                    val factory = ItemViewFactory(context, displayInfo, typography, colorPalette)
                    factory.setSelected(source == selected)
                    val label = fragment.getString(source.titleRes)
                    factory.createRadioItem(RadioOption(label, source))
                }
                val radioGroup = binding.radioGroup
                radioGroup.populateChildren(children = options)
                radioGroup.onRadioSelectedListener = RadioSelectionListener(fragment, 4)
                val skip = (fragment.binding as FragmentSelectReferrerBinding).subtitle
                skip.visibility = if (selected == null) View.VISIBLE else View.GONE
                Unit
            }

            24 -> {
                // Unlike the other radio screens, this one has no view whose visibility depends on
                // the selection.
                val selected = p1 as MeditationExperience?
                val fragment = receiver as SelectMeditationExperienceFragment
                val binding = fragment.binding as FragmentSelectMeditationExperienceBinding
                val options = MeditationExperience.values().map { experience ->
                    val context = fragment.requireContext()
                    val displayInfo = fragment.experienceState
                    val colorPalette = fragment.colorPalette()
                    val typography = fragment.typography()
                    val factory = ItemViewFactory(context, displayInfo, typography, colorPalette)
                    factory.setSelected(selected == experience)
                    val label = fragment.getString(experience.titleRes)
                    factory.createRadioItem(RadioOption(label, experience))
                }
                val radioGroup = binding.radioGroup
                radioGroup.populateChildren(children = options)
                radioGroup.onRadioSelectedListener = RadioSelectionListener(fragment, 5)
                Unit
            }

            26 -> {
                val option = p1 as ReminderOption?
                val viewModel = receiver as ReminderViewModel
                // The field and the published value are set together, so readers of either see the
                // same option, including null.
                viewModel.selectedOption = option
                viewModel.selectedOptionData.k(option)
                Unit
            }

            27 -> {
                val state = p1 as SeriesListState?
                if (state != null) {
                    val fragment = receiver as SeriesListFragment
                    val layoutManager =
                        (fragment.binding as FragmentListBinding).recyclerView.layoutManager
                    val savedState = layoutManager?.onSaveInstanceState()
                    fragment.adapter.updateItems(state.items)
                    fragment.hasQuery = state.query.length > 0
                    val restoredLayoutManager =
                        (fragment.binding as FragmentListBinding).recyclerView.layoutManager
                    restoredLayoutManager?.onRestoreInstanceState(savedState)
                    fragment.renderToolbar(
                        (fragment.viewModel as SeriesListViewModel).toolbarTitle,
                        fragment.toolbarView
                    )
                }
                Unit
            }

            28 -> {
                val state = p1 as TopicListState?
                if (state != null) {
                    val fragment = receiver as TopicListFragment
                    val layoutManager =
                        (fragment.binding as FragmentListBinding).recyclerView.layoutManager
                    val savedState = layoutManager?.onSaveInstanceState()
                    fragment.adapter.updateItems(state.items)
                    fragment.hasQuery = state.query.length > 0
                    val restoredLayoutManager =
                        (fragment.binding as FragmentListBinding).recyclerView.layoutManager
                    restoredLayoutManager?.onRestoreInstanceState(savedState)
                    fragment.renderToolbar(
                        (fragment.viewModel as TopicListViewModel).toolbarTitle,
                        fragment.toolbarView
                    )
                }
                Unit
            }

            else -> {
                // Any caseId not listed above lands here and must carry a PlayerEvent with a
                // player receiver. The result of the call below is what invoke returns.
                val event = p1 as PlayerEvent
                com.bumptech.glide.d_2.j1(event, receiver as PlayerController)
            }
        }
    }

    /**
     * Renders a list for case 18, or topic choices for any other caseId, and does nothing for a
     * null list. The cast does not check element types, so a list of the wrong items fails only
     * when an element is used.
     */
    fun invoke(list: List<*>?) {
        when (caseId) {
            18 -> if (list != null) {
                val fragment = receiver as FavoritesFragment
                // Favorites keep their scroll position the same way as the list cases in invoke,
                // but have no query flag to update.
                val layoutManager =
                    (fragment.binding as FragmentFavoritesBinding).recyclerView.layoutManager
                val savedState = layoutManager?.onSaveInstanceState()
                fragment.adapter.updateItems(list as List<FeedItem>)
                val restoredLayoutManager =
                    (fragment.binding as FragmentFavoritesBinding).recyclerView.layoutManager
                restoredLayoutManager?.onRestoreInstanceState(savedState)
                fragment.renderToolbar(
                    (fragment.viewModel as FavoritesViewModel).toolbarTitle,
                    fragment.toolbarView
                )
            }

            else -> if (list != null) {
                val fragment = receiver as SelectTopicsFragment
                val gridType = GridType.TWO_COLUMN_GRID
                // Each topic's checked visuals come from its isOnboarding flag, set on the
                // factory's selection state before the item is created.
                val items = (list as List<TopicItem>).map { topic ->
                    val context = fragment.requireContext()
                    val displayInfo = fragment.displayInfo
                    val factory = ItemViewFactory(context, displayInfo)
                    val selected = topic.isOnboarding
                    (factory.selectionState as SelectionState).setCheckedVisuals(selected)
                    factory.createTopicItem(topic)
                }
                val displayInfo = fragment.displayInfo
                // Column count grows with the screen size class.
                val columns = (displayInfo as DefaultDisplayInfo).selectBySize(2, 3, 4)
                // If selectBySize returns anything other than an Int, the grid falls back to two
                // columns.
                val columnCount = (columns as? Int) ?: 2
                (fragment.binding as FragmentSelectTopicsBinding).radioGrid.populateGrid(columnCount, ArrayList(items))
            }
        }
    }

    /**
     * On true, case 14 consumes one guest pass and republishes, while false does nothing for it.
     * Any other caseId shows the animation view on true and removes it from layout on false.
     */
    fun invoke(checked: Boolean) {
        when (caseId) {
            14 -> if (checked) {
                // Nothing happens when the view model holds no guest pass result yet.
                val viewModel = receiver as GuestPassViewModel
                val result = viewModel.guestPassResult
                if (result != null) {
                    // The count stays 0 when there is no info. With info.second of 3, the
                    // stored value becomes 2 and is written back into the same object before
                    // publishing. Every true value received decrements it again.
                    var remaining = 0
                    val resource = result.success as Resource?
                    if (resource != null) {
                        val info = resource.payload as GuestPassInfo?
                        if (info != null) {
                            remaining = info.second
                        }
                    }
                    val info = if (resource != null) resource.payload as GuestPassInfo? else null
                    if (info != null) {
                        remaining--
                        info.second = remaining
                    }
                    viewModel.publishState(result)
                }
            }

            else -> (receiver as LayoutProgressBinding).animationView.visibility =
                if (!checked) View.GONE else View.VISIBLE
        }
    }
}
