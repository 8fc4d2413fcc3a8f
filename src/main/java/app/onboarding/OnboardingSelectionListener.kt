/*
 * Routes taps from several onboarding and content screens through one listener whose selectionId,
 * fixed at construction, decides which fragment type target is cast to and how the event is read.
 * onItemClick uses id 0 for a playlist player's chapter list and sends every other id to a see-all
 * screen. onEvent uses ids 0 to 5 for onboarding questions and any other id for the theme picker,
 * so the same number names different screens in the two methods. For a question, onEvent takes the
 * tapped view's ItemTag value as the answer, hands it to the view model's masterCommListener when
 * one is set, and then records a button tap followed by an answer event. The casts on target and
 * on the tag value are unchecked, so a listener built with an id that does not match its fragment
 * throws ClassCastException on the first tap.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import ui.AnalyticsEvent
import app.collection.seeall.SeeAllFragment
import app.collection.seeall.SeeAllViewModel
import app.feed.FeedItem
import app.feed.ItemTag
import listeners.ItemListener
import app.items2.AgeUnder26
import app.items2.Age26To35
import app.items2.Age36To45
import app.items2.Age46To55
import app.items2.Age56AndUp
import app.items2.ExperienceNew
import app.items2.ExperienceOccasional
import app.items2.ExperienceRegular
import app.items2.ExperienceTried
import app.items2.GenderFemale
import app.items2.GenderNonBinary
import app.items2.GenderOther
import app.items2.ReferrerAppStore
import app.items2.ReferrerArticle
import app.items2.ReferrerFriend
import app.items2.ReferrerOther
import app.items2.ReferrerPodcast
import app.items2.ReferrerSchoolWork
import app.items2.ReferrerSocialMediaAd
import app.items2.WorkFullTime
import app.items2.WorkLeadership
import app.items2.WorkNotWorking
import app.items2.WorkOther
import app.items2.WorkPartTime
import app.items2.WorkRetired
import app.items2.WorkSchool
import app.items2.GenderMale
import app.enums.Experience as MeditationExperience
import app.model3.PlaylistSnapItem
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.ui.radio.EventCallback
import app.home.MainViewModel
import onboarding.career.CareerSelectionFragment
import onboarding.OptionalOnboardingFragment
import app.onboarding.career.CareerSelectionListener
import app.enums.WorkStage as Career
import app.enums.Gender
import app.events.EventSink as GenderEventSink
import app.events.SelectGenderFragment as GenderSelectionFragment
import profile.LifeStage
import app.onboarding.optional.OptionalOnboardingAction
import app.onboarding.referrer.SelectReferrerFragment
import app.onboarding.referrer.UserReferrer
import selection.Checkable
import android.view.View
import app.meditation.experience.SelectMeditationExperienceFragment
import app.meditation.experience.ExperienceListener
import player.MediaPlaylistPlayerFragment
import themepicker.SelectThemeFragment
import thememodes.ThemeType
import com.daltetia.android.R
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import workflow.MasterViewModelListenerFragment as WorkflowListenerFragment

/**
 * target must be the fragment type that selectionId picks in whichever method the view calls; the
 * listener keeps no other state, so one instance can serve any number of taps.
 */
class OnboardingSelectionListener(
    private val target: WorkflowListenerFragment<*, *, *>,
    private val selectionId: Int
) : EventCallback, ItemListener {
    /**
     * Under id 0 only a PlaylistSnapItem reacts, and other item types are ignored. The position
     * comes from indexOf on the current chapter list, which compares by equals and yields -1 for
     * an item not in the list; only a null list value skips selectVariant.
     */
    override fun onItemClick(item: FeedItem) {
        when (selectionId) {
            0 -> {
                if (item is PlaylistSnapItem) {
                    with(target as MediaPlaylistPlayerFragment) {
                        // Reads the fragment's viewModel once, so the list lookup and
                        // selectVariant use the same instance.
                        val viewModel = viewModel
                        viewModel.chapterListLiveData.value?.indexOf(item)?.let { index ->
                            viewModel.selectVariant(index)
                        }
                    }
                }
            }

            else -> {
                (target as SeeAllFragment).apply {
                    // Logged before the view model reacts, so the entry exists even if
                    // onItemClicked fails.
                    logger.log("SeeAllFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                    (viewModel as SeeAllViewModel).onItemClicked(item)
                }
            }
        }
    }

    /**
     * Each branch first reads the tapped view's tag. A missing tag, a tag that is not an ItemTag,
     * or an ItemTag with a null value ends the call with no effect. A non-null value of another
     * type than the branch expects throws, because the cast is to a nullable type rather than a
     * safe cast. The Checkable passed in must itself be an android View.
     */
    override fun onEvent(view: Checkable) {
        when (selectionId) {
            // Id 5 is the meditation experience question; the choice goes to an ExperienceListener
            // master before any tracking, and that hand-off is skipped when no master is set.
            5 -> {
                (((view as View).tag as? ItemTag)?.value as MeditationExperience?)?.let { experience ->
                    with(target as SelectMeditationExperienceFragment) {
                        val viewModel = viewModel
                        (viewModel.masterCommListener as ExperienceListener?)?.setExperience(experience)

                        // Each branch pairs a string resource and a button id for
                        // trackButtonTapped with a matching answer constant for trackAnswer. For
                        // example SOMETIMES sends buttonId
                        // onboarding.experience.occasionally_meditate with the
                        // meditate_occasionally text, then
                        // ExperienceOccasional.EXPERIENCE_OCCASIONAL.
                        when (experience) {
                            MeditationExperience.NEVER -> {
                                with(viewModel) {
                                    // pageVersion is null in every tap event in this listener;
                                    // only the referrer branch reports a page version, inside its
                                    // answer payload.
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.new_to_meditation),
                                        buttonId = "onboarding.experience.new_to_meditation"
                                    )
                                }
                                // The experience and gender screens record the answer with
                                // trackAnswer, while the age and career screens use
                                // trackQuestionAnswered.
                                viewModel.trackAnswer(ExperienceNew.EXPERIENCE_NEW)
                            }

                            MeditationExperience.TRIED -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.tried_before),
                                        buttonId = "onboarding.experience.tried_meditation"
                                    )
                                }
                                viewModel.trackAnswer(ExperienceTried.EXPERIENCE_TRIED)
                            }

                            MeditationExperience.SOMETIMES -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.meditate_occasionally),
                                        buttonId = "onboarding.experience.occasionally_meditate"
                                    )
                                }
                                viewModel.trackAnswer(ExperienceOccasional.EXPERIENCE_OCCASIONAL)
                            }

                            MeditationExperience.REGULARLY -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.meditate_regularly),
                                        buttonId = "onboarding.experience.regularly_meditate"
                                    )
                                }
                                viewModel.trackAnswer(ExperienceRegular.EXPERIENCE_REGULAR)
                            }
                        }
                    }
                }
            }

            // Id 0 here is the age-range screen. The age is handed to the AgeRangeCallback first, and
            // is dropped silently if no callback is set.
            0 -> {
                (((view as View).tag as? ItemTag)?.value as LifeStage?)?.let { ageRange ->
                    with(target as SelectAgeRangeFragment) {
                        val viewModel = viewModel
                        (viewModel.masterCommListener as AgeRangeCallback?)?.setAgeRange(ageRange)

                        // The answer ids use spelled-out numbers. For example, RANGE_26_TO_35
                        // reports "onboarding.age.twenty_six_to_thirty_five" along with Age26To35.
                        when (ageRange) {
                            LifeStage.RANGE_UNDER_26 -> {
                                with(viewModel) {
                                    // pageInfo.a is cast to ScreenType on each tap, so a page info
                                    // holding another type throws here, after the master has
                                    // already received the age.
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.age_under_26),
                                        buttonId = "onboarding.age.under_twenty_six"
                                    )
                                }
                                viewModel.trackQuestionAnswered(AgeUnder26.AGE_UNDER_26)
                            }

                            LifeStage.RANGE_26_TO_35 -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.age_26_35),
                                        buttonId = "onboarding.age.twenty_six_to_thirty_five"
                                    )
                                }
                                viewModel.trackQuestionAnswered(Age26To35.AGE_26_TO_35)
                            }

                            LifeStage.RANGE_36_TO_45 -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.age_36_45),
                                        buttonId = "onboarding.age.thirty_six_to_forty_five"
                                    )
                                }
                                viewModel.trackQuestionAnswered(Age36To45.AGE_36_TO_45)
                            }

                            LifeStage.RANGE_46_TO_55 -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.age_46_55),
                                        buttonId = "onboarding.age.forty_six_to_fifty_five"
                                    )
                                }
                                viewModel.trackQuestionAnswered(Age46To55.AGE_46_TO_55)
                            }

                            LifeStage.RANGE_56_AND_ABOVE -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.age_56_and_up),
                                        buttonId = "onboarding.age.fifty_six_and_up"
                                    )
                                }
                                viewModel.trackQuestionAnswered(Age56AndUp.AGE_56_AND_UP)
                            }
                        }
                    }
                }
            }

            // Navigation and analytics are separate steps. If the master is not a
            // MainViewModel, the referrer is neither stored nor does the curating flow open, but
            // both analytics events still fire.
            4 -> {
                (((view as View).tag as? ItemTag)?.value as UserReferrer?)?.let { userReferrer ->
                    // select user referrer
                    with(target as SelectReferrerFragment) {
                        (viewModel.masterCommListener as MainViewModel?)?.also {
                            // The referrer is written to onboardingState before showCuratingFlow
                            // is called, so it is already set when the flow opens; swapping the
                            // two lines would open the flow while the field still holds its
                            // earlier value.
                            it.onboardingState.referrer = userReferrer
                            it.showCuratingFlow()
                        }
                    }
                    // send event for user referrer
                    with (target as SelectReferrerFragment) {
                        // This second block casts target again and reads viewModel anew; it runs
                        // whether or not the master block above did anything.
                        val viewModel = viewModel
                        // The when is used as a value, so Kotlin requires a branch for every
                        // UserReferrer constant, and each branch yields the answer object, the
                        // button id and the option text resource. For example
                        // FRIEND_RECOMMENDATION gives ReferrerFriend.REFERRER_FRIEND,
                        // onboarding.user_referrer.friend and referrer_option_recommendation.
                        val (answer, answerKey, optionTextId) = when (userReferrer) {
                            UserReferrer.SOCIAL_MEDIA_AD -> Triple(ReferrerSocialMediaAd.REFERRER_SOCIAL_MEDIA_AD, "onboarding.user_referrer.social_media_ad", R.string.referrer_option_ad)
                            // APP_STORE is labelled with the referrer_option_google_play text,
                            // while its button id stays onboarding.user_referrer.app_store.
                            UserReferrer.APP_STORE -> Triple(ReferrerAppStore.REFERRER_APP_STORE, "onboarding.user_referrer.app_store", R.string.referrer_option_google_play)
                            UserReferrer.FRIEND_RECOMMENDATION -> Triple(ReferrerFriend.REFERRER_FRIEND, "onboarding.user_referrer.friend", R.string.referrer_option_recommendation)
                            UserReferrer.ARTICLE -> Triple(ReferrerArticle.REFERRER_ARTICLE, "onboarding.user_referrer.article", R.string.referrer_option_article)
                            UserReferrer.PODCAST -> Triple(ReferrerPodcast.REFERRER_PODCAST, "onboarding.user_referrer.podcast", R.string.referrer_option_podcast)
                            UserReferrer.SCHOOL_WORK -> Triple(ReferrerSchoolWork.REFERRER_SCHOOL_WORK, "onboarding.user_referrer.school_work", R.string.referrer_option_school_work)
                            UserReferrer.OTHER -> Triple(ReferrerOther.REFERRER_OTHER, "onboarding.user_referrer.other", R.string.referrer_option_other)
                        }
                        with(viewModel) {
                            // The tap event goes out first with the chosen option's text and key;
                            // the question event follows with the answer object's own ids and
                            // texts.
                            analytics.trackButtonTapped(
                                pageId = (pageInfo.a as ScreenType).pageId,
                                pageVersion = null,
                                buttonText = stringResources.getFormattedString(optionTextId),
                                buttonId = answerKey
                            )
                            // ConcurrentHashMap accepts no null keys or values, so a null value
                            // here makes the put throw NullPointerException, and the question
                            // event is then never sent.
                            val properties = ConcurrentHashMap<String, String>().apply {
                                this["question_id"] = answer.questionId
                                this["question_text"] = answer.questionText
                                this["answer_id"] = answer.answerId
                                this["answer_text"] = answer.answerText
                                // page_name and page_id come from the same ScreenType cast as the
                                // tap event above, so both events name the same page.
                                this["page_name"] = (pageInfo.a as ScreenType).pageName
                                this["page_id"] = (pageInfo.a as ScreenType).pageId
                                (pageInfo.g as PageVersion?)?.let {
                                    // page_version is added only when pageInfo.g is a non-null
                                    // PageVersion; otherwise the key is left out rather than set
                                    // to an empty value.
                                    this["page_version"] = it.version
                                }
                            }
                            // The referrer screen builds the ONBOARDING_QUESTION_ANSWERED payload
                            // inline, after the per-answer trackButtonTapped call.
                            analytics.trackEvent(AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED, properties)
                        }
                    }
                }
            }

            // The career is passed to the master before tracking. A null master skips only that
            // hand-off.
            1 -> {
                (((view as View).tag as? ItemTag)?.value as Career?)?.let { career ->
                    with(target as CareerSelectionFragment) {
                        val viewModel = viewModel
                        (viewModel.masterCommListener as CareerSelectionListener?)?.setCareer(career)

                        // Seven branches map each work stage to one button id and one Work answer
                        // constant. For example LEADERSHIP sends
                        // onboarding.work_stage.in_leadership with the leadership text, then
                        // WorkLeadership.WORK_LEADERSHIP.
                        when (career) {
                            Career.SCHOOL -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.in_school),
                                        buttonId = "onboarding.work_stage.school_university"
                                    )
                                }
                                viewModel.trackQuestionAnswered(WorkSchool.WORK_SCHOOL)
                            }

                            // UNEMPLOYED is reported under the not_working id and text, just as
                            // SCHOOL is reported under school_university.
                            Career.UNEMPLOYED -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.not_working),
                                        buttonId = "onboarding.work_stage.not_working"
                                    )
                                }
                                viewModel.trackQuestionAnswered(WorkNotWorking.WORK_NOT_WORKING)
                            }

                            Career.PART_TIME -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.working_part_time),
                                        buttonId = "onboarding.work_stage.working_part_time"
                                    )
                                }
                                viewModel.trackQuestionAnswered(WorkPartTime.WORK_PART_TIME)
                            }

                            Career.FULL_TIME -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.working_full_time),
                                        buttonId = "onboarding.work_stage.working_full_time"
                                    )
                                }
                                viewModel.trackQuestionAnswered(WorkFullTime.WORK_FULL_TIME)
                            }

                            Career.LEADERSHIP -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.leadership),
                                        buttonId = "onboarding.work_stage.in_leadership"
                                    )
                                }
                                viewModel.trackQuestionAnswered(WorkLeadership.WORK_LEADERSHIP)
                            }

                            Career.RETIRED -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.retired),
                                        buttonId = "onboarding.work_stage.retired"
                                    )
                                }
                                viewModel.trackQuestionAnswered(WorkRetired.WORK_RETIRED)
                            }

                            // Career OTHER and gender OTHER share the R.string.other label but
                            // send different button ids, so analytics can still tell the two
                            // apart.
                            Career.OTHER -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.other),
                                        buttonId = "onboarding.work_stage.other"
                                    )
                                }
                                viewModel.trackQuestionAnswered(WorkOther.WORK_OTHER)
                            }
                        }
                    }
                }
            }

            // Id 2 is the gender question. The choice goes to the master through dispatch on the
            // event sink, then one tap event and one trackAnswer event follow; a null master skips
            // only the dispatch.
            2 -> {
                (((view as View).tag as? ItemTag)?.value as Gender?)?.let { gender ->
                    with(target as GenderSelectionFragment) {
                        val viewModel = viewModel
                        (viewModel.masterCommListener as GenderEventSink?)?.dispatch(gender)

                        when (gender) {
                            // For example MALE sends onboarding.gender.male with the male string,
                            // then GenderMale.MALE.
                            Gender.MALE -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.male),
                                        buttonId = "onboarding.gender.male"
                                    )
                                }
                                viewModel.trackAnswer(GenderMale.MALE)
                            }

                            Gender.FEMALE -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.female),
                                        buttonId = "onboarding.gender.female"
                                    )
                                }
                                viewModel.trackAnswer(GenderFemale.FEMALE)
                            }

                            Gender.NON_BINARY -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.non_binary),
                                        buttonId = "onboarding.gender.non_binary"
                                    )
                                }
                                viewModel.trackAnswer(GenderNonBinary.NON_BINARY)
                            }

                            Gender.OTHER -> {
                                with(viewModel) {
                                    analytics.trackButtonTapped(
                                        pageId = (pageInfo.a as ScreenType).pageId,
                                        pageVersion = null,
                                        buttonText = stringResources.getFormattedString(R.string.other),
                                        buttonId = "onboarding.gender.other"
                                    )
                                }
                                viewModel.trackAnswer(GenderOther.OTHER)
                            }
                        }
                    }
                }
            }

            // Id 3 is the optional-onboarding prompt. ACTION and SKIP both write the skipped flag
            // to the local repository first, then record a page event, then ask a MainViewModel
            // master to show topic selection, passing true after ACTION and false after SKIP.
            // Without such a master the flag and the event are still recorded, but no screen
            // opens.
            3 -> {
                (((view as View).tag as? ItemTag)?.value as OptionalOnboardingAction?)?.let { action ->
                    with(target as OptionalOnboardingFragment) {
                        val viewModel = viewModel
                        // The use case is read once, and its localRepository holds the skipped
                        // flag for both branches.
                        val useCase = viewModel.isOptionalOnboardingUseCase

                        when (action) {
                            OptionalOnboardingAction.ACTION -> {
                                useCase.localRepository.setOptionalOnboardingSkipped(false)
                                viewModel.trackPage(AnalyticsEvent.OPTIONAL_ONBOARDING_SELECTED)
                                (viewModel.masterCommListener as MainViewModel?)?.showTopicSelection(true)
                            }

                            OptionalOnboardingAction.SKIP -> {
                                // SKIP stores true before any tracking or navigation, so the skip
                                // is kept even if a later step throws.
                                useCase.localRepository.setOptionalOnboardingSkipped(true)
                                viewModel.trackPage(AnalyticsEvent.OPTIONAL_ONBOARDING_SKIPPED)
                                (viewModel.masterCommListener as MainViewModel?)?.showTopicSelection(false)
                            }
                        }
                    }
                }
            }

            else -> {
                (((view as View).tag as? ItemTag)?.value as ThemeType?)?.let { theme ->
                    val fragment = target as SelectThemeFragment
                    // Any id other than 0 to 5 lands here, so target must be a SelectThemeFragment
                    // for those ids; this path has no master hand-off and no tap event.
                    val viewModel = fragment.viewModel
                    // themeAnalytics runs in viewModelScope, so onEvent returns before the theme is
                    // applied, and the work is cancelled if the view model is cleared first.
                    viewModel.viewModelScope.launch {
                        viewModel.themeAnalytics(theme)
                    }
                }
            }
        }
    }

}
