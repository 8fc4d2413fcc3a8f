/*
 * Builds a members injector for one fragment type, chosen by an integer kind. The kind fixed at
 * construction selects a branch in create(). That branch checks that the given instance has the
 * expected fragment class and then returns a new SwitchMembersInjector bound to the component. The
 * instance itself is only checked; it is not handed to the injector. IndexedSupplier and
 * SecondIndexedSupplier pass constant kinds through the three-argument constructor.
 */
package app.di2;

import dagger.android.AndroidInjector;
import player.MediaPlayerFragment;
import player.MediaPlaylistPlayerFragment;
import app.mini.MiniFragment;
import offline2.OfflineLibraryFragment;
import onboarding.OptionalOnboardingFragment;
import personalinfo.PersonalInfoFragment;
import personalinfo.PersonalInfoParentFragment;
import app.playlist.PlaylistFragment;
import app.profile.ProfileFragment;
import app.notification.ProfileNotificationFragment;
import app.provider.ProvideEmailAfterSubscriptionFragment;
import app.provider.ProvideEmailBottomSheetFragment;
import app.provider.ProvideEmailFragment;
import app.config.QuestionSheetBSFragment;
import app.sleep.questionnaire.QuestionnaireBottomSheetFragment;
import library.LibraryFragmentDescriptor;
import rating.RatingBottomSheetFragment;
import app.port.secondary.SearchFragment;
import app.dailys.SeeAllDailysFragment;
import app.collection.seeall.SeeAllFragment;
import app.onboarding.SelectAgeRangeFragment;
import onboarding.career.CareerSelectionFragment;
import app.events.SelectGenderFragment;
import app.meditation.experience.SelectMeditationExperienceFragment;
import onboarding.content.PreferredContentFragment;
import app.onboarding.referrer.SelectReferrerFragment;
import themepicker.SelectThemeFragment;
import app.onboarding4.SelectTimeFragment;
import app.onboarding.topics.SelectTopicFragment;

public final class KindedProcessor implements AndroidInjector.Factory {
    /**
     * Passed to every SwitchMembersInjector that create() returns. Nothing from the create()
     * argument is stored alongside it.
     */
    public final ApplicationComponent context;
    /**
     * Picks the branch on each create() call. Because it is not final, reassigning it changes
     * which fragment class later calls demand. The two-argument constructor stores it unchecked,
     * so any value outside 0..28 reaches the default SelectTopicFragment branch.
     */
    public int kind;

    public KindedProcessor(ApplicationComponent context, int i) {
        this.kind = i;
        this.context = context;
    }

    // The typed null arguments select the matching SwitchMembersInjector constructor.
    @Override
    public final AndroidInjector create(Object obj) {
        int i = this.kind;
        ApplicationComponent context = this.context;
        // Each branch first casts obj and then calls getClass() on it. The cast throws
        // ClassCastException when obj is another class, and getClass() throws NullPointerException
        // when obj is null. A wrong or missing instance therefore fails before any injector is
        // built.
        switch (i) {
            case 0:
                ((MediaPlayerFragment) obj).getClass();
                // Kind 0 is also where the three-argument constructor sends out-of-range kinds.
                // For example, 30 or -1 given there ends up requiring a MediaPlayerFragment here.
                return new SwitchMembersInjector(context);
            case 1:
                ((MediaPlaylistPlayerFragment) obj).getClass();
                // This branch and its two neighbours select their SwitchMembersInjector
                // constructor by argument count, by an int, and by a plain Object null. These
                // overloads must stay distinguishable from the marker-typed ones used below.
                return new SwitchMembersInjector(context, 0);
            case 2:
                ((MiniFragment) obj).getClass();
                return new SwitchMembersInjector(context, (Object) null);
            case 3:
                ((OfflineLibraryFragment) obj).getClass();
                return new SwitchMembersInjector(context, (OfflineLibraryMarker) null);
            case 4:
                ((OptionalOnboardingFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagTwo) null);
            case 5:
                ((PersonalInfoFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagFourteen) null);
            case 6:
                ((PersonalInfoParentFragment) obj).getClass();
                return new SwitchMembersInjector(context, (PersonalInfoParentMarker) null);
            case 7:
                ((PlaylistFragment) obj).getClass();
                return new SwitchMembersInjector(context, (PlaylistMarker) null);
            case 8:
                ((app.podcast.PlaylistFragment) obj).getClass();
                // Kind 8 checks the podcast PlaylistFragment. This is a different class from the
                // PlaylistFragment checked for kind 7, so the two kinds cannot be swapped.
                return new SwitchMembersInjector(context, (InjectorArgTagEleven) null);
            case 9:
                ((ProfileFragment) obj).getClass();
                return new SwitchMembersInjector(context, (ProfileMarker) null);
            case 10:
                ((ProfileNotificationFragment) obj).getClass();
                return new SwitchMembersInjector(context, (ProfileNotificationMarker) null);
            case 11:
                ((ProvideEmailAfterSubscriptionFragment) obj).getClass();
                return new SwitchMembersInjector(context, (ProvideEmailAfterSubscriptionMarker) null);
            case 12:
                ((ProvideEmailBottomSheetFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagTwelve) null);
            case 13:
                ((ProvideEmailFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagSeven) null);
            case 14:
                ((QuestionSheetBSFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SelveVexMarker) null);
            case 15:
                ((QuestionnaireBottomSheetFragment) obj).getClass();
                // QuestionnaireMarker is an empty abstract class. Only its type, not any value, is
                // contributed by this null argument.
                return new SwitchMembersInjector(context, (QuestionnaireMarker) null);
            case 16:
                ((LibraryFragmentDescriptor) obj).getClass();
                return new SwitchMembersInjector(context, (LibraryMarker) null);
            case 17:
                ((RatingBottomSheetFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagFive) null);
            case 18:
                ((SearchFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SearchMarker) null);
            case 19:
                ((SeeAllDailysFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SeeAllDailysMarker) null);
            case 20:
                ((SeeAllFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SeeAllMarker) null);
            case 21:
                ((SelectAgeRangeFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SelectAgeRangeMarker) null);
            case 22:
                ((CareerSelectionFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagFour) null);
            case 23:
                ((SelectGenderFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagTen) null);
            case 24:
                ((SelectMeditationExperienceFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagOne) null);
            case 25:
                ((PreferredContentFragment) obj).getClass();
                return new SwitchMembersInjector(context, (PreferredContentMarker) null);
            case 26:
                ((SelectReferrerFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SelectReferrerMarker) null);
            case 27:
                ((SelectThemeFragment) obj).getClass();
                return new SwitchMembersInjector(context, (InjectorArgTagEight) null);
            case 28:
                ((SelectTimeFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SelectTimeMarker) null);
            // Kind 29 lands here. So does any value the two-argument constructor stored outside
            // 0..28. Through the three-argument constructor, 29 is the only kind that reaches this
            // branch.
            default:
                ((SelectTopicFragment) obj).getClass();
                return new SwitchMembersInjector(context, (SelectTopicMarker) null);
        }
    }

    // Kinds outside 1..29 fall back to 0.
    public KindedProcessor(ApplicationComponent applicationComponent, int i, int i2) {
        // Worked values: 5 stays 5; 29 stays 29 and reaches the default branch; 0, 30 and -3 all
        // become 0 and select the MediaPlayerFragment branch.
        this(applicationComponent, (i >= 1 && i <= 29) ? i : 0);
    }
}
