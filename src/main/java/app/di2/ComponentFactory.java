/*
 * Builds the Dagger Android injector for one target type. Each factory holds an integer id and the
 * application component. When create is called, it uses the id to pick one target type and casts
 * the passed instance to it, so a wrong instance fails before any injector is built. It then
 * returns a SwitchingInjector built from the same parent component. The typed null argument
 * decides which constructor overload builds that injector. The three-argument constructor maps ids
 * it does not recognise onto the first case.
 */
package app.di2;

import app.ambientsounds.ui.AmbientSoundsBottomSheetFragment;
import app.api.CourseSessionFragment;
import app.bundle.BundleFragment;
import app.challenge.ChallengeFragment;
import app.collection.CollectionFragment;
import app.compat.CuratingFragment;
import app.coursedetails.CourseDetailsFragment;
import app.course2.CourseSessionTextFragment;
import app.courses.CoursesScreen;
import app.devconsole.DevConsoleFragment;
import app.foryou.ForYouFragment;
import app.history.HistoryFragment;
import app.library2.LibraryFragment;
import app.login.LoginFragment;
import app.login.passcode.LoginManualCodeFragment;
import app.login2.LoginDeepLinkConfirmFragment;
import app.onboarding3.FirstNameFragment;
import app.progress.GenericOnBoardingFragment;
import app.reminder.GuestPassFragment;
import app.privobex.MomentDetailsBottomSheetFragment;
import app.util2.Utils;
import article.ArticleFragment;
import com.daltetia.android.mediaplayer.MediaPlayerEngine;
import com.daltetia.android.mediaplayer.download.MCDownloadService;
import com.daltetia.android.push.MCFirebaseMessagingService;
import com.daltetia.android.screen.home.HomeActivity;
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity;
import com.daltetia.android.widget.daily.DailyWidgetProvider;
import com.daltetia.android.widget.dailyquote.DailyQuoteWidgetProvider;
import feed3.FeedFragment;
import media.player.AmbientSoundPlayer;
import dagger.android.AndroidInjector;
import app.api.CourseSessionPresenter;
import app.base.BaseViewModel;
import app.deeplink.EventState;
import app.deeplink.DeepLinkType;
import app.enums.TimeOfDay;
import app.foryou.ForYouViewModel;
import app.home.ToggleAction;
import app.input.ViewTheme;
import app.navigation.Navigator;
import app.playlist.PlaylistFragment;
import app.profile.ProfileFragment;
import rating.RatingRepository;
import app.util2.CreateShareInput;
import app.util2.PlaylistPlayerArgs;
import player.MediaPlayerViewModel;
import r8.PageChangeCallback;

/**
 * Implements the raw AndroidInjector.Factory, so create accepts any Object and returns an untyped
 * injector; type checking rests only on the cast in each branch.
 */
public final class ComponentFactory implements AndroidInjector.Factory {
    /**
     * Chooses the branch in create: 0 through 28 have explicit cases, and every other value,
     * including 29 and negatives, reaches the default branch.
     */
    public int classId;
    /**
     * The one application component passed unchanged to every injector this factory creates.
     */
    public final ApplicationComponent parent;

    /**
     * Stores the id as given, with no range check, so any int is accepted here and resolved by the
     * switch in create.
     */
    public ComponentFactory(ApplicationComponent applicationComponent, int i) {
        this.classId = i;
        this.parent = applicationComponent;
    }

    // Each null argument only selects the matching SwitchingInjector constructor.
    @Override
    public final AndroidInjector create(Object obj) {
        int i = this.classId;
        ApplicationComponent applicationComponent = this.parent;
        switch (i) {
            // Each branch casts obj to its target type and then calls getClass, so a null instance
            // throws NullPointerException and an instance of another type throws
            // ClassCastException before any injector exists.
            case 0:
                ((AmbientSoundPlayer) obj).getClass();
                // Id 0 is also where the clamping constructor sends every id it rejects, so an
                // unknown id ends up expecting an AmbientSoundPlayer.
                return new SwitchingInjector(applicationComponent);
            case 1:
                ((AmbientSoundsBottomSheetFragment) obj).getClass();
                // The literal 0 only picks the int-taking overload and has no link to classId,
                // which is 1 in this branch.
                return new SwitchingInjector(applicationComponent, 0);
            case 2:
                ((ArticleFragment) obj).getClass();
                // The casts on null are needed because a bare null would be ambiguous among the
                // many reference-typed constructor overloads.
                return new SwitchingInjector(applicationComponent, (Object) null);
            case 3:
                ((BundleFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (Utils) null);
            case 4:
                ((ChallengeFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (DecodeUtils) null);
            case 5:
                ((CollectionFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (ShareAction) null);
            case 6:
                ((CourseDetailsFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (ToggleAction) null);
            case 7:
                ((CourseSessionFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (ProfileFragment) null);
            case 8:
                ((CourseSessionTextFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (ForYouViewModel) null);
            case 9:
                ((CoursesScreen) obj).getClass();
                return new SwitchingInjector(applicationComponent, (CoursesArgs) null);
            case 10:
                ((CuratingFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (CreateShareInput) null);
            case 11:
                ((MomentDetailsBottomSheetFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (BaseViewModel) null);
            case 12:
                ((DailyQuoteWidgetProvider) obj).getClass();
                return new SwitchingInjector(applicationComponent, (ViewTheme) null);
            case 13:
                ((DailyWidgetProvider) obj).getClass();
                return new SwitchingInjector(applicationComponent, (ForYouView) null);
            case 14:
                ((DevConsoleFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (DevConsoleArgs) null);
            case 15:
                ((FeedFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (FeedArgs) null);
            case 16:
                ((FirstNameFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (FirstNameArgs) null);
            case 17:
                ((ForYouFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (PlaylistPlayerArgs) null);
            case 18:
                ((GenericOnBoardingFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (TimeOfDay) null);
            case 19:
                ((GuestPassFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (PageChangeCallback) null);
            case 20:
                ((HistoryFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (DeepLinkType) null);
            case 21:
                ((HomeActivity) obj).getClass();
                return new SwitchingInjector(applicationComponent, (PlaylistFragment) null);
            case 22:
                ((LibraryFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (MediaPlayerViewModel) null);
            case 23:
                ((LoginDeepLinkConfirmFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (StateObserverAction) null);
            case 24:
                ((LoginFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (Navigator) null);
            case 25:
                ((LoginManualCodeFragment) obj).getClass();
                return new SwitchingInjector(applicationComponent, (RatingRepository) null);
            case 26:
                ((MCDownloadService) obj).getClass();
                return new SwitchingInjector(applicationComponent, (SelveVexState) null);
            case 27:
                ((MCFirebaseMessagingService) obj).getClass();
                return new SwitchingInjector(applicationComponent, (ForYouCarouselListener) null);
            case 28:
                ((MediaPlayerActivity) obj).getClass();
                return new SwitchingInjector(applicationComponent, (EventState) null);
            // Reached for id 29 and for any id outside 0 through 28, for example -1 passed to the
            // two-argument constructor; obj must then be a MediaPlayerEngine, or the cast throws.
            default:
                ((MediaPlayerEngine) obj).getClass();
                return new SwitchingInjector(applicationComponent, (CourseSessionPresenter) null);
        }
    }

    // Ids outside 1..29 fall back to 0; the third argument is ignored.
    public ComponentFactory(ApplicationComponent applicationComponent, int i, int unused) {
        // Example: i = 30 becomes classId 0, so create expects an AmbientSoundPlayer; i = 29 stays
        // 29 and takes the default MediaPlayerEngine branch.
        this(applicationComponent, i >= 1 && i <= 29 ? i : 0);
    }
}
