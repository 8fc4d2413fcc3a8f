/*
 * Builds the data-binding object for an inflated layout. It maps a layout resource id to a local
 * number from 1 to 218, checks the root view's string tag and creates the binding class for that
 * exact layout variant. Local numbers are split into bands of 50 by (n - 1) / 50. Bands 0 and 4
 * are switched inline in b, and bands 1 to 3 go to the three static createBindingFor methods. Some
 * cases call a one-argument binding constructor; the others read an index-ordered array from
 * e_2.l1, build the binding from its elements, set its flag field, clear tags, store it on the
 * view under R.id.dataBinding and finally call j1. c only checks for a missing tag before
 * returning null, d turns a tag string into a number through LayoutIdMap, and a returns one
 * further mapper from the androidx library.
 */
package com.daltetia.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.uicomponent.customview.MCCalendarWeekLayout;
import com.daltetia.android.uicomponent.customview.ProgressIndicatorView;
import com.daltetia.android.uicomponent.imageview.CircularImageLayout;
import com.daltetia.android.uicomponent.imageview.DailyMeditationImageLayout;
import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout;
import com.daltetia.android.uicomponent.imageview.StreakLargeLayout;
import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroup;
import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroupGrid;
import com.daltetia.android.uicomponent.radio.MCSleepTimerDurationRadio;
import com.daltetia.android.uicomponent.rating.RatingLayout;
import com.daltetia.android.uicomponent.seekbar.RangeSeekBarView;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableSwitch;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.a_2;
import f4.e_2;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityHomeBinding;
import databinding.ActivityMediaPlayerBinding;
import databinding.ActivitySubscriptionBinding;
import databinding.ActivityTalkVideoPlayerBinding;
import app.databinding.ImageCardBinding2;
import databinding.AmbientSoundsGroupBinding;
import app.databinding.MultiSelectBinding;
import databinding.AnimatedLoadingWithTextBinding;
import databinding.AnimatedSeekBarBinding;
import app.databinding.AnnouncementItemBinding;
import app.databinding.AppUpgradeDialogBinding;
import app.databinding.BadgeBinding;
import databinding.BillingProductRadioBinding;
import app.databinding.BottomNavBinding;
import app.databinding.BottomNavBinding2;
import databinding.BottomNavItemBinding;
import databinding.BottomSheetBackgroundBinding;
import databinding.BundleBodyLockedBinding;
import databinding.BundleHeaderBinding;
import databinding.BundleHeaderBinding2;
import databinding.BundleIntroVideoBinding;
import databinding.ButtonPrimaryBinding;
import databinding.ButtonPrimaryBlueBinding;
import app.databinding.CalendarBinding;
import databinding.CardWithTitleBinding;
import app.databinding.TwoLabelBinding;
import databinding.ChallengeCollectionsHeaderBinding;
import databinding.ChallengeHeaderBinding;
import databinding.ChapterBinding;
import databinding.ChatViewBinding;
import databinding.CircularImageWithBorderBinding;
import databinding.CircularTextRadioBinding;
import databinding.CollectionHeaderBinding;
import databinding.CollectionHeaderBinding2;
import databinding.ConversationCuratorBinding;
import databinding.ConversationCuratorMessageBinding;
import databinding.ConversationUserBinding;
import databinding.ConversationUserMessageBinding;
import app.databinding.CourseCardBinding;
import databinding.CourseInProgressBinding;
import databinding.CoursePreviewBinding;
import databinding.CourseSessionItemBinding;
import databinding.CuratingBottomSheetBinding;
import app.databinding.CuratingDoneFragmentBinding;
import databinding.DailyCardBinding;
import databinding.DailyCardImageBinding;
import databinding.DailyCheckInBinding;
import databinding.DailyItem2Binding;
import app.databinding.DailyMeditationBinding3;
import databinding.DailyMeditationItemBinding;
import app.databinding.DailyMomentBindingImpl;
import databinding.DailyNoSessionsBinding;
import databinding.DailyQuoteBinding;
import databinding.DateItemBinding;
import app.databinding.DebugSettingsBinding;
import app.databinding.DividerBinding;
import databinding.DividerGrey3Binding;
import databinding.ErrorDialogItemBinding;
import databinding.ErrorViewBinding;
import databinding.ErrorViewWithButtonBinding;
import databinding.FeatureItemBinding;
import databinding.FeedGuidedBinding;
import databinding.FeedPlaylistBinding;
import databinding.FeedTalkBinding;
import databinding.FirstNameBinding;
import databinding.ForYouDailyHeaderBinding;
import databinding.ForYouHeaderBinding;
import databinding.ForYouWelcomeDailyBinding;
import databinding.ForYouWelcomeMomentBinding;
import databinding.ForYouWelcomeNoDailyBinding;
import databinding.FragmentAmbientSoundsBottomSheetBinding;
import databinding.FragmentArticleBinding;
import databinding.FragmentBundleBinding;
import databinding.FragmentBuySubscriptionConatinerBinding;
import databinding.FragmentChallengeBinding;
import databinding.FragmentCollectionBinding;
import databinding.FragmentCourseDetailsBinding;
import databinding.FragmentCourseSessionBinding;
import databinding.FragmentCourseSessionTextBinding;
import databinding.FragmentFeedBinding;
import databinding.FragmentFirstDailyMindfulnessBinding;
import databinding.FragmentForYouBinding;
import databinding.FragmentGenericOnboardingBinding;
import databinding.FragmentGuestPassBinding;
import databinding.FragmentLibraryBinding;
import databinding.FragmentLoginDeepLinkConfirmBinding;
import databinding.FragmentLoginManualCodeBinding;
import app.databinding.MediaPlayerBinding;
import databinding.FragmentOfflineLibraryBinding;
import databinding.FragmentOptionalOnboardingBinding;
import databinding.FragmentPersonalInfoParentBinding;
import databinding.FragmentProfileBinding;
import databinding.FragmentProfileNotificationBinding;
import databinding.FragmentProvideEmailBinding;
import databinding.FragmentProvideEmailBsBinding;
import databinding.FragmentQuestionSheetBinding;
import databinding.FragmentQuestionnaireBottomSheetBinding;
import databinding.FragmentRatingBottomSheetBinding;
import databinding.FragmentSearchBinding;
import databinding.FragmentSeeAllBinding;
import databinding.FragmentSeeAllEndBinding;
import databinding.FragmentSeeAllStartBinding;
import databinding.FragmentSelectAgeRangeBinding;
import databinding.FragmentSelectCareerBinding;
import databinding.FragmentSelectGenderBinding;
import databinding.FragmentSelectMeditationExperienceBinding;
import app.databinding.RadioGroupBinding;
import databinding.FragmentSelectReferrerBinding;
import databinding.FragmentSelectThemeBinding;
import databinding.FreeRemainingDailysBinding;
import databinding.FreeTrialBannerBinding;
import app.databinding.TextCardLayoutBinding;
import databinding.FullScreenErrorViewBinding;
import databinding.GenericFeedEmptyBinding;
import databinding.GenericFeedHeaderBinding;
import databinding.GenericFeedHeaderBinding2;
import databinding.GenericFeedTabRadioBinding;
import app.databinding.GridBinding2;
import databinding.GroupedOptionHeaderBinding;
import databinding.GuestPassCounterBinding;
import app.databinding.HorizontalRecyclerBinding;
import app.databinding.ImageOverlayBinding2;
import databinding.ImageWithIconsTextProgressOverlayBinding;
import databinding.IsNewLabelBinding;
import app.databinding.LandingPageBinding;
import app.databinding.LoadingBinding;
import app.databinding.LoginBinding;
import databinding.MediaControlsBindingImpl;
import databinding.MediaControlsLandBinding;
import databinding.MediaControlsLandBindingImpl;
import databinding.MediaDurationBinding;
import app.databinding.VideoPlayerBinding3;
import databinding.MediaPlaylistSnapBinding;
import databinding.MediaQuoteH680Binding;
import databinding.MeditationPlaybackEndBinding;
import databinding.MeditationPlaybackInProgressBinding;
import databinding.MeditationPlaybackPausedBinding;
import databinding.MeditationPlaybackPlayingBinding;
import databinding.MeditationPlaybackSelectionBinding;
import databinding.MultiSelectRadioBinding3;
import databinding.MultipleCircularImagesBinding;
import databinding.ObSelectionBinding;
import databinding.ObSelectionRadioBinding;
import app.databinding.OfflineDownloadBinding;
import app.databinding.AbstractSwitchRowBinding;
import app.databinding.PaywallBindingImpl;
import databinding.PersonalInfoBinding;
import app.databinding.PlayerControlsBinding;
import app.databinding.PlayerControlsBinding2;
import app.databinding.PlayerControlsBinding5;
import app.databinding.PlaylistBinding2;
import databinding.PlaylistEntryBinding;
import databinding.PlaylistEntryBinding2;
import app.databinding.PlaylistItemBinding;
import databinding.PlusBenefitsBinding;
import databinding.PodcastHeaderBinding;
import databinding.PodcastHeaderBinding2;
import databinding.PosterBinding;
import databinding.ProfileItemBinding;
import databinding.ProfileItemSwitchBinding;
import databinding.ProgressIndicatorImageBinding;
import databinding.QuestionOptionCtaBinding;
import databinding.QuestionOptionDetailsBinding;
import databinding.QuestionOptionMinHeightBinding;
import databinding.QuestionOptionScaleBinding;
import databinding.QuestionOptionStatBinding;
import databinding.QuestionOptionSubmitBinding;
import databinding.QuestionOptionTextBinding;
import databinding.QuestionSheetOptionRadioBinding;
import databinding.QuestionnaireChoiceBinding;
import databinding.QuickLinkBinding;
import app.databinding.RadioButtonBinding2;
import app.databinding.MultiSelectBinding3;
import app.databinding.RadioGroupBinding4;
import databinding.RadioGroupLayoutBinding;
import app.databinding.RadioSelectionBinding;
import databinding.RatingBinding2;
import databinding.RatingResponseBinding;
import databinding.RatingStarsBinding;
import app.databinding.RecommendationsBinding;
import databinding.RelatedFeedsBinding;
import databinding.SearchButtonBinding;
import app.databinding.BaseBinding;
import databinding.SearchFeedHeaderBinding;
import app.databinding.FilterBinding;
import databinding.SeeAllItemBinding;
import databinding.SeeAllItemBinding2;
import app.databinding.ButtonCardLayoutBinding;
import databinding.SharePromptItemBinding;
import app.databinding.SignUpBinding;
import app.databinding.PrivoBexBinding;
import app.databinding.PrivoBexBottomSheetBinding;
import databinding.SingleDetailsBsTeacherBinding;
import databinding.SingleDetailsDescriptionBinding;
import databinding.SingleDetailsHeaderBinding;
import databinding.SingleDetailsTeacherBinding;
import databinding.SingleDetailsTeacherHeaderBinding;
import databinding.SkeletonCollectionBinding;
import databinding.SkeletonSingleDetailsTeacherBinding;
import databinding.SleepFeedHeaderBinding;
import app.databinding.SleepListBinding;
import app.databinding.SleepTimerBinding;
import databinding.SleepTimerOptionBinding;
import databinding.SleepTimerOptionsBinding;
import app.databinding.FragmentSleepTimerIncludedBinding;
import app.databinding.SnapCarouselBinding;
import databinding.SnapContainerBinding;
import databinding.SnapContainerQuickLinksBinding;
import databinding.SpanItemsContainerBinding;
import databinding.SplashScreenBinding;
import databinding.StartFreeTrialBinding;
import app.databinding.StreakBinding;
import databinding.StreakBinding2;
import databinding.StreakHeaderBinding;
import databinding.StreakImageBinding;
import app.databinding.SubscriptionDetailsBinding;
import app.databinding.SubscriptionPaywallBinding;
import app.databinding.SwitchBinding;
import databinding.TalkAudioPlaybackBinding;
import app.databinding.AudioPlayerBinding;
import app.databinding.PlayerControlsBindingImpl;
import app.databinding.TeacherCardBinding;
import databinding.TeacherItemBinding;
import databinding.ThemedRadioBinding;
import databinding.TieredPricingRadioBinding;
import app.databinding.TimeItemBinding;
import app.databinding.TimePickerBinding;
import databinding.ToolbarLeftIconBinding;
import databinding.TooltipBinding;
import app.databinding.TopicDetailsBinding;
import databinding.TopicDetailsHeaderBinding;
import databinding.TopicItemBinding;
import app.databinding.ItemTopicBinding;
import app.databinding.TopicListItemBinding;
import databinding.TopicObRadioBinding;
import databinding.UserMetricsHistoryBinding;
import app.databinding.WebViewBinding2;
import databinding.WeekCalendarBinding;
import databinding.WeeklyMoodMetricsBinding;
import app.databinding.WelcomeBinding;
import databinding.WhatBringsYouHereBinding;
import databinding.WheelPickerBinding;

import app.layoutmap.LayoutIdMap;

/**
 * Extends a_2 and overrides its methods a, b, c and d. The only state is the static layoutIds
 * table, so every instance reads the same mapping and creating more instances adds nothing.
 */
public class DataBinderMapperImpl extends a_2 {
  /**
   * Local numbers run from 1 to 218 without gaps, in the same order as the layout names in the
   * static block. Routing depends on the number alone: b computes (n - 1) / 50, so renumbering a
   * layout can move its case into another method's switch. Numbers start at 1, not 0, because a
   * SparseIntArray lookup returns 0 for a missing key, and b and c read 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYER = 2;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 3;

  private static final int LAYOUT_ACTIVITYTALKVIDEOPLAYER = 4;

  private static final int LAYOUT_FRAGMENTAMBIENTSOUNDSBOTTOMSHEET = 5;

  private static final int LAYOUT_FRAGMENTARTICLE = 6;

  private static final int LAYOUT_FRAGMENTBUNDLE = 7;

  private static final int LAYOUT_FRAGMENTBUYSUBSCRIPTIONCONATINER = 8;

  private static final int LAYOUT_FRAGMENTCHALLENGE = 9;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 10;

  private static final int LAYOUT_FRAGMENTCOURSEDETAILS = 11;

  private static final int LAYOUT_FRAGMENTCOURSESESSION = 12;

  private static final int LAYOUT_FRAGMENTCOURSESESSIONTEXT = 13;

  private static final int LAYOUT_FRAGMENTCURATING = 14;

  private static final int LAYOUT_FRAGMENTDEVCONSOLE = 15;

  private static final int LAYOUT_FRAGMENTFEED = 16;

  private static final int LAYOUT_FRAGMENTFIRSTDAILYMINDFULNESS = 17;

  private static final int LAYOUT_FRAGMENTFIRSTNAME = 18;

  private static final int LAYOUT_FRAGMENTFORYOU = 19;

  private static final int LAYOUT_FRAGMENTGENERICONBOARDING = 20;

  private static final int LAYOUT_FRAGMENTGUESTPASS = 21;

  private static final int LAYOUT_FRAGMENTLIBRARY = 22;

  private static final int LAYOUT_FRAGMENTLOGIN = 23;

  private static final int LAYOUT_FRAGMENTLOGINDEEPLINKCONFIRM = 24;

  private static final int LAYOUT_FRAGMENTLOGINMANUALCODE = 25;

  private static final int LAYOUT_FRAGMENTMEDIAPLAYER = 26;

  private static final int LAYOUT_FRAGMENTMEDIAPLAYLISTPLAYER = 27;

  private static final int LAYOUT_FRAGMENTOFFLINELIBRARY = 28;

  private static final int LAYOUT_FRAGMENTOPTIONALONBOARDING = 29;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 30;

  private static final int LAYOUT_FRAGMENTPERSONALINFOPARENT = 31;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 32;

  private static final int LAYOUT_FRAGMENTPROFILE = 33;

  private static final int LAYOUT_FRAGMENTPROFILENOTIFICATION = 34;

  private static final int LAYOUT_FRAGMENTPROVIDEEMAIL = 35;

  private static final int LAYOUT_FRAGMENTPROVIDEEMAILBS = 36;

  private static final int LAYOUT_FRAGMENTQUESTIONSHEET = 37;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREBOTTOMSHEET = 38;

  private static final int LAYOUT_FRAGMENTRATINGBOTTOMSHEET = 39;

  private static final int LAYOUT_FRAGMENTSEARCH = 40;

  private static final int LAYOUT_FRAGMENTSEEALL = 41;

  private static final int LAYOUT_FRAGMENTSEEALLEND = 42;

  private static final int LAYOUT_FRAGMENTSEEALLSTART = 43;

  private static final int LAYOUT_FRAGMENTSELECTAGERANGE = 44;

  private static final int LAYOUT_FRAGMENTSELECTCAREER = 45;

  private static final int LAYOUT_FRAGMENTSELECTGENDER = 46;

  private static final int LAYOUT_FRAGMENTSELECTMEDITATIONEXPERIENCE = 47;

  private static final int LAYOUT_FRAGMENTSELECTPREFERREDCONTENT = 48;

  private static final int LAYOUT_FRAGMENTSELECTREFERRER = 49;

  /**
   * Number 50 is the last one kept in b's first inline switch, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTSELECTTHEME = 50;

  /**
   * Number 51 gives (51 - 1) / 50 = 1, so it is the first number b hands to
   * createBindingFor51To100.
   */
  private static final int LAYOUT_FRAGMENTSELECTTIME = 51;

  private static final int LAYOUT_FRAGMENTSELECTTOPIC = 52;

  private static final int LAYOUT_FRAGMENTSHAREINCOMINGBOTTOMSHEET = 53;

  private static final int LAYOUT_FRAGMENTSIGNUPENTRY = 54;

  private static final int LAYOUT_FRAGMENTSINGLEDETAILS = 55;

  private static final int LAYOUT_FRAGMENTSINGLEDETAILSBS = 56;

  private static final int LAYOUT_FRAGMENTSLEEP = 57;

  private static final int LAYOUT_FRAGMENTSLEEPTIMERBOTTOMSHEET = 58;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 59;

  private static final int LAYOUT_FRAGMENTSTREAK = 60;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONINFO = 61;

  /**
   * Paired in the static block with R.layout.fragment_tiered_subscription. Only the numeric value
   * 62 matters to the switches, so the constant's spelling has no effect on lookup.
   */
  private static final int LAYOUT_FRAGMENTTIERESUBSCRIPTION = 62;

  private static final int LAYOUT_FRAGMENTTOPICDETAILS = 63;

  private static final int LAYOUT_FRAGMENTTOPICPREFERENCE = 64;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 65;

  private static final int LAYOUT_FRAGMENTWHATBRINGSYOUHERE = 66;

  private static final int LAYOUT_ITEMAMBIENTSOUNDRADIO = 67;

  private static final int LAYOUT_ITEMANNOUNCEMENT = 68;

  private static final int LAYOUT_ITEMBILLINGPRODUCTRADIO = 69;

  private static final int LAYOUT_ITEMBOTTOMNAVIGATION = 70;

  private static final int LAYOUT_ITEMBUNDLEBODYLOCKED = 71;

  private static final int LAYOUT_ITEMBUNDLEHEADER = 72;

  private static final int LAYOUT_ITEMBUNDLEINTROVIDEO = 73;

  private static final int LAYOUT_ITEMCHALLENGECOLLECTIONSHEADER = 74;

  private static final int LAYOUT_ITEMCHALLENGEHEADER = 75;

  private static final int LAYOUT_ITEMCIRCULARTEXTRADIO = 76;

  private static final int LAYOUT_ITEMCOLLECTIONHEADER = 77;

  private static final int LAYOUT_ITEMCONVERSATIONCURATOR = 78;

  private static final int LAYOUT_ITEMCONVERSATIONCURATORMESSAGE = 79;

  private static final int LAYOUT_ITEMCONVERSATIONUSER = 80;

  private static final int LAYOUT_ITEMCONVERSATIONUSERMESSAGE = 81;

  private static final int LAYOUT_ITEMCOURSE = 82;

  private static final int LAYOUT_ITEMCOURSEINPROGRESS = 83;

  private static final int LAYOUT_ITEMCOURSEPREVIEW = 84;

  private static final int LAYOUT_ITEMCOURSESESSION = 85;

  private static final int LAYOUT_ITEMDAILY2 = 86;

  private static final int LAYOUT_ITEMDAILY2MEDITATION = 87;

  private static final int LAYOUT_ITEMDAILY2NOSESSIONS = 88;

  private static final int LAYOUT_ITEMDAILYCARD = 89;

  private static final int LAYOUT_ITEMDAILYCHECKIN = 90;

  private static final int LAYOUT_ITEMDAILYMEDITATION = 91;

  private static final int LAYOUT_ITEMDAILYMOMENT = 92;

  private static final int LAYOUT_ITEMDATE = 93;

  private static final int LAYOUT_ITEMERRORDIALOG = 94;

  private static final int LAYOUT_ITEMFEATURE = 95;

  private static final int LAYOUT_ITEMFEEDGUIDED = 96;

  private static final int LAYOUT_ITEMFEEDPLAYLIST = 97;

  private static final int LAYOUT_ITEMFEEDTALK = 98;

  private static final int LAYOUT_ITEMFORYOUDAILYHEADER = 99;

  /**
   * Number 100 gives (100 - 1) / 50 = 1, so it is the last number handled by
   * createBindingFor51To100.
   */
  private static final int LAYOUT_ITEMFORYOUHEADER = 100;

  /**
   * Number 101 gives 100 / 50 = 2, so it is the first case of createBindingFor101To150.
   */
  private static final int LAYOUT_ITEMFORYOUWELCOMEDAILY2 = 101;

  private static final int LAYOUT_ITEMFORYOUWELCOMEMOMENTMEDITATION = 102;

  private static final int LAYOUT_ITEMFORYOUWELCOMENODAILY = 103;

  private static final int LAYOUT_ITEMFREEREMAININGDAILYS = 104;

  private static final int LAYOUT_ITEMGENERICFEEDEMPTY = 105;

  private static final int LAYOUT_ITEMGENERICFEEDHEADER = 106;

  private static final int LAYOUT_ITEMGENERICFEEDTABRADIO = 107;

  private static final int LAYOUT_ITEMGROUPEDOPTIONHEADER = 108;

  private static final int LAYOUT_ITEMHORIZONTALFEEDLIST = 109;

  private static final int LAYOUT_ITEMLANDINGPAGEIMAGE = 110;

  private static final int LAYOUT_ITEMMEDIAPLAYLISTSNAP = 111;

  private static final int LAYOUT_ITEMOBSELECTION = 112;

  private static final int LAYOUT_ITEMOBSELECTIONRADIO = 113;

  private static final int LAYOUT_ITEMPLAYLIST = 114;

  private static final int LAYOUT_ITEMPLAYLISTENTRY = 115;

  private static final int LAYOUT_ITEMPLUSBENEFITS = 116;

  private static final int LAYOUT_ITEMPODCASTHEADER = 117;

  private static final int LAYOUT_ITEMPOSTER = 118;

  private static final int LAYOUT_ITEMPROGRESSINDICATORIMAGE = 119;

  private static final int LAYOUT_ITEMQUESTIONOPTIONCTA = 120;

  private static final int LAYOUT_ITEMQUESTIONOPTIONMINHEIGHT60 = 121;

  private static final int LAYOUT_ITEMQUESTIONOPTIONMULTISELECT = 122;

  private static final int LAYOUT_ITEMQUESTIONOPTIONSCALE = 123;

  private static final int LAYOUT_ITEMQUESTIONOPTIONSTAT = 124;

  private static final int LAYOUT_ITEMQUESTIONOPTIONSUBMIT = 125;

  private static final int LAYOUT_ITEMQUESTIONOPTIONTEXT = 126;

  private static final int LAYOUT_ITEMQUESTIONSHEETOPTIONRADIO = 127;

  private static final int LAYOUT_ITEMQUESTIONNAIRECHOICE = 128;

  private static final int LAYOUT_ITEMQUICKLINK = 129;

  private static final int LAYOUT_ITEMRATINGRESPONSE = 130;

  private static final int LAYOUT_ITEMRATINGSTARSVIEW = 131;

  private static final int LAYOUT_ITEMRECOMMENDATIONS = 132;

  private static final int LAYOUT_ITEMRELATEDFEEDS = 133;

  private static final int LAYOUT_ITEMSEARCHFEEDHEADER = 134;

  private static final int LAYOUT_ITEMSEEALL = 135;

  private static final int LAYOUT_ITEMSHAREPROMPT = 136;

  private static final int LAYOUT_ITEMSINGLEDETAILSBSTEACHER = 137;

  private static final int LAYOUT_ITEMSINGLEDETAILSDESCRIPTION = 138;

  private static final int LAYOUT_ITEMSINGLEDETAILSHEADER = 139;

  private static final int LAYOUT_ITEMSINGLEDETAILSTEACHER = 140;

  private static final int LAYOUT_ITEMSINGLEDETAILSTEACHERHEADER = 141;

  private static final int LAYOUT_ITEMSKELETONCOLLECTION = 142;

  private static final int LAYOUT_ITEMSKELETONSINGLEDETAILSTEACHER = 143;

  private static final int LAYOUT_ITEMSLEEPFEEDHEADER = 144;

  private static final int LAYOUT_ITEMSNAPCONTAINER = 145;

  private static final int LAYOUT_ITEMSNAPCONTAINERQUICKLINKS = 146;

  private static final int LAYOUT_ITEMSPANITEMSCONTAINER = 147;

  private static final int LAYOUT_ITEMSTARTFREETRIAL = 148;

  private static final int LAYOUT_ITEMSTREAKHEADER = 149;

  /**
   * Number 150 gives 149 / 50 = 2, so it is the last case of createBindingFor101To150.
   */
  private static final int LAYOUT_ITEMTEACHER = 150;

  /**
   * Number 151 gives 150 / 50 = 3, so it opens createBindingFor151To200.
   */
  private static final int LAYOUT_ITEMTHEMEDRADIO = 151;

  private static final int LAYOUT_ITEMTIEREDPRICINGRADIO = 152;

  private static final int LAYOUT_ITEMTOOLTIP = 153;

  private static final int LAYOUT_ITEMTOPIC = 154;

  private static final int LAYOUT_ITEMTOPICDETAILSHEADER = 155;

  private static final int LAYOUT_ITEMTOPICOBRADIO = 156;

  private static final int LAYOUT_ITEMTOPICRADIO = 157;

  private static final int LAYOUT_ITEMUSERMETRICSHISTORY = 158;

  private static final int LAYOUT_ITEMWEEKLYMOODMETRICS = 159;

  private static final int LAYOUT_LAYOUTAMBIENTSOUNDSGROUP = 160;

  private static final int LAYOUT_LAYOUTANIMATEDLOADINGWITHTEXT = 161;

  private static final int LAYOUT_LAYOUTANIMATEDSEEKBAR = 162;

  private static final int LAYOUT_LAYOUTAPPUPGRADEDIALOG = 163;

  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATION = 164;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETBACKGROUND = 165;

  private static final int LAYOUT_LAYOUTBUTTONPRIMARY = 166;

  private static final int LAYOUT_LAYOUTBUTTONPRIMARYBLUE = 167;

  private static final int LAYOUT_LAYOUTCALENDAR = 168;

  private static final int LAYOUT_LAYOUTCARDWITHTITLEANDTEXT = 169;

  private static final int LAYOUT_LAYOUTCHAPTER = 170;

  private static final int LAYOUT_LAYOUTCHATVIEW = 171;

  private static final int LAYOUT_LAYOUTCIRCULARIMAGEWITHBORDER = 172;

  private static final int LAYOUT_LAYOUTCURATINGBOTTOMSHEET = 173;

  private static final int LAYOUT_LAYOUTDAILYCARDIMAGE = 174;

  private static final int LAYOUT_LAYOUTDAILYQUOTE = 175;

  private static final int LAYOUT_LAYOUTDIVIDERGREY3 = 176;

  private static final int LAYOUT_LAYOUTERRORVIEW = 177;

  private static final int LAYOUT_LAYOUTERRORVIEWWITHBUTTON = 178;

  private static final int LAYOUT_LAYOUTFREETRIALBANNER = 179;

  private static final int LAYOUT_LAYOUTFULLSCREENERRORVIEW = 180;

  private static final int LAYOUT_LAYOUTGRID = 181;

  private static final int LAYOUT_LAYOUTGUESTPASSCOUNTER = 182;

  private static final int LAYOUT_LAYOUTIMAGEWITHICONSTEXTPROGRESSOVERLAY = 183;

  private static final int LAYOUT_LAYOUTISNEWLABEL = 184;

  private static final int LAYOUT_LAYOUTLOADING = 185;

  private static final int LAYOUT_LAYOUTMEDIACONTROLS = 186;

  private static final int LAYOUT_LAYOUTMEDIADURATION = 187;

  private static final int LAYOUT_LAYOUTMEDIAPLAYLISTCONTROLS = 188;

  private static final int LAYOUT_LAYOUTMEDIAQUOTE = 189;

  private static final int LAYOUT_LAYOUTMEDITATIONPLAYBACKEND = 190;

  private static final int LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESS = 191;

  private static final int LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESSPAUSED = 192;

  private static final int LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESSPLAYING = 193;

  private static final int LAYOUT_LAYOUTMEDITATIONPLAYBACKSELECTION = 194;

  private static final int LAYOUT_LAYOUTMULTIPLECIRCULARIMAGES = 195;

  private static final int LAYOUT_LAYOUTOFFLINEDOWNLOAD = 196;

  private static final int LAYOUT_LAYOUTPROFILEITEM = 197;

  private static final int LAYOUT_LAYOUTPROFILEITEMWITHSWITCH = 198;

  private static final int LAYOUT_LAYOUTQUESTIONOPTIONDETAILS = 199;

  /**
   * Number 200 gives 199 / 50 = 3, so it closes createBindingFor151To200, and 201 moves back into
   * b.
   */
  private static final int LAYOUT_LAYOUTRADIOBUTTON = 200;

  /**
   * Number 201 gives 200 / 50 = 4, so layout_radio_group and the numbers after it are switched
   * inline in b's group 4 block, not in a helper method.
   */
  private static final int LAYOUT_LAYOUTRADIOGROUP = 201;

  private static final int LAYOUT_LAYOUTRATING = 202;

  private static final int LAYOUT_LAYOUTSEARCHBUTTON = 203;

  private static final int LAYOUT_LAYOUTSLEEPTIMEROPTION = 204;

  private static final int LAYOUT_LAYOUTSLEEPTIMEROPTIONS = 205;

  private static final int LAYOUT_LAYOUTSNAPSCROLLRECYCLERVIEW = 206;

  private static final int LAYOUT_LAYOUTSPACE = 207;

  private static final int LAYOUT_LAYOUTSTREAK = 208;

  private static final int LAYOUT_LAYOUTSTREAKLARGE = 209;

  private static final int LAYOUT_LAYOUTSWITCHWITHTEXT = 210;

  private static final int LAYOUT_LAYOUTTABBADGE = 211;

  private static final int LAYOUT_LAYOUTTALKAUDIOPLAYBACKINPROGRESS = 212;

  private static final int LAYOUT_LAYOUTTALKVIDEOCONTROLLER = 213;

  private static final int LAYOUT_LAYOUTTIMEPICKER = 214;

  private static final int LAYOUT_LAYOUTTIMESELECTIONBUTTON = 215;

  private static final int LAYOUT_LAYOUTTOOLBARLEFTICONANDTEXT = 216;

  private static final int LAYOUT_LAYOUTWEEKCALENDAR = 217;

  /**
   * Number 218 is the highest local number and equals the initial capacity given to layoutIds. 217
   * / 50 = 4 keeps it in b's last inline switch.
   */
  private static final int LAYOUT_LAYOUTWHEELPICKER = 218;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 218 matches the 218 put calls, so filling the table needs no growth. SparseIntArray.get
   * returns 0 for an absent key. No constant is 0, so a result of 0 in b or c means the layout is
   * not listed here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(218);

  static {
    // Runs once during class initialisation, before any static or instance method can read the
    // table. Each put uses a distinct R.layout id. If the same key were put twice, SparseIntArray
    // would keep only the later value, and that layout would then route by the second number.
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_media_player, LAYOUT_ACTIVITYMEDIAPLAYER);
    layoutIds.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    layoutIds.put(R.layout.activity_talk_video_player, LAYOUT_ACTIVITYTALKVIDEOPLAYER);
    layoutIds.put(R.layout.fragment_ambient_sounds_bottom_sheet, LAYOUT_FRAGMENTAMBIENTSOUNDSBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    layoutIds.put(R.layout.fragment_bundle, LAYOUT_FRAGMENTBUNDLE);
    layoutIds.put(R.layout.fragment_buy_subscription_conatiner, LAYOUT_FRAGMENTBUYSUBSCRIPTIONCONATINER);
    layoutIds.put(R.layout.fragment_challenge, LAYOUT_FRAGMENTCHALLENGE);
    layoutIds.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    layoutIds.put(R.layout.fragment_course_details, LAYOUT_FRAGMENTCOURSEDETAILS);
    layoutIds.put(R.layout.fragment_course_session, LAYOUT_FRAGMENTCOURSESESSION);
    layoutIds.put(R.layout.fragment_course_session_text, LAYOUT_FRAGMENTCOURSESESSIONTEXT);
    layoutIds.put(R.layout.fragment_curating, LAYOUT_FRAGMENTCURATING);
    layoutIds.put(R.layout.fragment_dev_console, LAYOUT_FRAGMENTDEVCONSOLE);
    layoutIds.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    layoutIds.put(R.layout.fragment_first_daily_mindfulness, LAYOUT_FRAGMENTFIRSTDAILYMINDFULNESS);
    layoutIds.put(R.layout.fragment_first_name, LAYOUT_FRAGMENTFIRSTNAME);
    layoutIds.put(R.layout.fragment_for_you, LAYOUT_FRAGMENTFORYOU);
    layoutIds.put(R.layout.fragment_generic_onboarding, LAYOUT_FRAGMENTGENERICONBOARDING);
    layoutIds.put(R.layout.fragment_guest_pass, LAYOUT_FRAGMENTGUESTPASS);
    layoutIds.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_login_deep_link_confirm, LAYOUT_FRAGMENTLOGINDEEPLINKCONFIRM);
    layoutIds.put(R.layout.fragment_login_manual_code, LAYOUT_FRAGMENTLOGINMANUALCODE);
    layoutIds.put(R.layout.fragment_media_player, LAYOUT_FRAGMENTMEDIAPLAYER);
    layoutIds.put(R.layout.fragment_media_playlist_player, LAYOUT_FRAGMENTMEDIAPLAYLISTPLAYER);
    layoutIds.put(R.layout.fragment_offline_library, LAYOUT_FRAGMENTOFFLINELIBRARY);
    layoutIds.put(R.layout.fragment_optional_onboarding, LAYOUT_FRAGMENTOPTIONALONBOARDING);
    layoutIds.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    layoutIds.put(R.layout.fragment_personal_info_parent, LAYOUT_FRAGMENTPERSONALINFOPARENT);
    layoutIds.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_profile_notification, LAYOUT_FRAGMENTPROFILENOTIFICATION);
    layoutIds.put(R.layout.fragment_provide_email, LAYOUT_FRAGMENTPROVIDEEMAIL);
    layoutIds.put(R.layout.fragment_provide_email_bs, LAYOUT_FRAGMENTPROVIDEEMAILBS);
    layoutIds.put(R.layout.fragment_question_sheet, LAYOUT_FRAGMENTQUESTIONSHEET);
    layoutIds.put(R.layout.fragment_questionnaire_bottom_sheet, LAYOUT_FRAGMENTQUESTIONNAIREBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_rating_bottom_sheet, LAYOUT_FRAGMENTRATINGBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_see_all, LAYOUT_FRAGMENTSEEALL);
    layoutIds.put(R.layout.fragment_see_all_end, LAYOUT_FRAGMENTSEEALLEND);
    layoutIds.put(R.layout.fragment_see_all_start, LAYOUT_FRAGMENTSEEALLSTART);
    layoutIds.put(R.layout.fragment_select_age_range, LAYOUT_FRAGMENTSELECTAGERANGE);
    layoutIds.put(R.layout.fragment_select_career, LAYOUT_FRAGMENTSELECTCAREER);
    layoutIds.put(R.layout.fragment_select_gender, LAYOUT_FRAGMENTSELECTGENDER);
    layoutIds.put(R.layout.fragment_select_meditation_experience, LAYOUT_FRAGMENTSELECTMEDITATIONEXPERIENCE);
    layoutIds.put(R.layout.fragment_select_preferred_content, LAYOUT_FRAGMENTSELECTPREFERREDCONTENT);
    layoutIds.put(R.layout.fragment_select_referrer, LAYOUT_FRAGMENTSELECTREFERRER);
    layoutIds.put(R.layout.fragment_select_theme, LAYOUT_FRAGMENTSELECTTHEME);
    layoutIds.put(R.layout.fragment_select_time, LAYOUT_FRAGMENTSELECTTIME);
    layoutIds.put(R.layout.fragment_select_topic, LAYOUT_FRAGMENTSELECTTOPIC);
    layoutIds.put(R.layout.fragment_share_incoming_bottom_sheet, LAYOUT_FRAGMENTSHAREINCOMINGBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_sign_up_entry, LAYOUT_FRAGMENTSIGNUPENTRY);
    layoutIds.put(R.layout.fragment_single_details, LAYOUT_FRAGMENTSINGLEDETAILS);
    layoutIds.put(R.layout.fragment_single_details_bs, LAYOUT_FRAGMENTSINGLEDETAILSBS);
    layoutIds.put(R.layout.fragment_sleep, LAYOUT_FRAGMENTSLEEP);
    layoutIds.put(R.layout.fragment_sleep_timer_bottom_sheet, LAYOUT_FRAGMENTSLEEPTIMERBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
    layoutIds.put(R.layout.fragment_streak, LAYOUT_FRAGMENTSTREAK);
    layoutIds.put(R.layout.fragment_subscription_info, LAYOUT_FRAGMENTSUBSCRIPTIONINFO);
    // fragment_tiered_subscription gets 62, which routes to createBindingFor51To100. Its case
    // there accepts two tag strings, one for the default folder and one for sw580dp.
    layoutIds.put(R.layout.fragment_tiered_subscription, LAYOUT_FRAGMENTTIERESUBSCRIPTION);
    layoutIds.put(R.layout.fragment_topic_details, LAYOUT_FRAGMENTTOPICDETAILS);
    layoutIds.put(R.layout.fragment_topic_preference, LAYOUT_FRAGMENTTOPICPREFERENCE);
    layoutIds.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(R.layout.fragment_what_brings_you_here, LAYOUT_FRAGMENTWHATBRINGSYOUHERE);
    layoutIds.put(R.layout.item_ambient_sound_radio, LAYOUT_ITEMAMBIENTSOUNDRADIO);
    layoutIds.put(R.layout.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
    layoutIds.put(R.layout.item_billing_product_radio, LAYOUT_ITEMBILLINGPRODUCTRADIO);
    layoutIds.put(R.layout.item_bottom_navigation, LAYOUT_ITEMBOTTOMNAVIGATION);
    layoutIds.put(R.layout.item_bundle_body_locked, LAYOUT_ITEMBUNDLEBODYLOCKED);
    layoutIds.put(R.layout.item_bundle_header, LAYOUT_ITEMBUNDLEHEADER);
    layoutIds.put(R.layout.item_bundle_intro_video, LAYOUT_ITEMBUNDLEINTROVIDEO);
    layoutIds.put(R.layout.item_challenge_collections_header, LAYOUT_ITEMCHALLENGECOLLECTIONSHEADER);
    layoutIds.put(R.layout.item_challenge_header, LAYOUT_ITEMCHALLENGEHEADER);
    layoutIds.put(R.layout.item_circular_text_radio, LAYOUT_ITEMCIRCULARTEXTRADIO);
    layoutIds.put(R.layout.item_collection_header, LAYOUT_ITEMCOLLECTIONHEADER);
    layoutIds.put(R.layout.item_conversation_curator, LAYOUT_ITEMCONVERSATIONCURATOR);
    layoutIds.put(R.layout.item_conversation_curator_message, LAYOUT_ITEMCONVERSATIONCURATORMESSAGE);
    layoutIds.put(R.layout.item_conversation_user, LAYOUT_ITEMCONVERSATIONUSER);
    layoutIds.put(R.layout.item_conversation_user_message, LAYOUT_ITEMCONVERSATIONUSERMESSAGE);
    layoutIds.put(R.layout.item_course, LAYOUT_ITEMCOURSE);
    layoutIds.put(R.layout.item_course_in_progress, LAYOUT_ITEMCOURSEINPROGRESS);
    layoutIds.put(R.layout.item_course_preview, LAYOUT_ITEMCOURSEPREVIEW);
    layoutIds.put(R.layout.item_course_session, LAYOUT_ITEMCOURSESESSION);
    layoutIds.put(R.layout.item_daily_2, LAYOUT_ITEMDAILY2);
    layoutIds.put(R.layout.item_daily_2_meditation, LAYOUT_ITEMDAILY2MEDITATION);
    layoutIds.put(R.layout.item_daily_2_no_sessions, LAYOUT_ITEMDAILY2NOSESSIONS);
    layoutIds.put(R.layout.item_daily_card, LAYOUT_ITEMDAILYCARD);
    layoutIds.put(R.layout.item_daily_check_in, LAYOUT_ITEMDAILYCHECKIN);
    layoutIds.put(R.layout.item_daily_meditation, LAYOUT_ITEMDAILYMEDITATION);
    layoutIds.put(R.layout.item_daily_moment, LAYOUT_ITEMDAILYMOMENT);
    layoutIds.put(R.layout.item_date, LAYOUT_ITEMDATE);
    layoutIds.put(R.layout.item_error_dialog, LAYOUT_ITEMERRORDIALOG);
    layoutIds.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
    layoutIds.put(R.layout.item_feed_guided, LAYOUT_ITEMFEEDGUIDED);
    layoutIds.put(R.layout.item_feed_playlist, LAYOUT_ITEMFEEDPLAYLIST);
    layoutIds.put(R.layout.item_feed_talk, LAYOUT_ITEMFEEDTALK);
    layoutIds.put(R.layout.item_for_you_daily_header, LAYOUT_ITEMFORYOUDAILYHEADER);
    layoutIds.put(R.layout.item_for_you_header, LAYOUT_ITEMFORYOUHEADER);
    layoutIds.put(R.layout.item_for_you_welcome_daily_2, LAYOUT_ITEMFORYOUWELCOMEDAILY2);
    layoutIds.put(R.layout.item_for_you_welcome_moment_meditation, LAYOUT_ITEMFORYOUWELCOMEMOMENTMEDITATION);
    layoutIds.put(R.layout.item_for_you_welcome_no_daily, LAYOUT_ITEMFORYOUWELCOMENODAILY);
    layoutIds.put(R.layout.item_free_remaining_dailys, LAYOUT_ITEMFREEREMAININGDAILYS);
    layoutIds.put(R.layout.item_generic_feed_empty, LAYOUT_ITEMGENERICFEEDEMPTY);
    layoutIds.put(R.layout.item_generic_feed_header, LAYOUT_ITEMGENERICFEEDHEADER);
    layoutIds.put(R.layout.item_generic_feed_tab_radio, LAYOUT_ITEMGENERICFEEDTABRADIO);
    layoutIds.put(R.layout.item_grouped_option_header, LAYOUT_ITEMGROUPEDOPTIONHEADER);
    layoutIds.put(R.layout.item_horizontal_feed_list, LAYOUT_ITEMHORIZONTALFEEDLIST);
    layoutIds.put(R.layout.item_landing_page_image, LAYOUT_ITEMLANDINGPAGEIMAGE);
    layoutIds.put(R.layout.item_media_playlist_snap, LAYOUT_ITEMMEDIAPLAYLISTSNAP);
    layoutIds.put(R.layout.item_ob_selection, LAYOUT_ITEMOBSELECTION);
    layoutIds.put(R.layout.item_ob_selection_radio, LAYOUT_ITEMOBSELECTIONRADIO);
    layoutIds.put(R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
    layoutIds.put(R.layout.item_playlist_entry, LAYOUT_ITEMPLAYLISTENTRY);
    layoutIds.put(R.layout.item_plus_benefits, LAYOUT_ITEMPLUSBENEFITS);
    layoutIds.put(R.layout.item_podcast_header, LAYOUT_ITEMPODCASTHEADER);
    layoutIds.put(R.layout.item_poster, LAYOUT_ITEMPOSTER);
    layoutIds.put(R.layout.item_progress_indicator_image, LAYOUT_ITEMPROGRESSINDICATORIMAGE);
    layoutIds.put(R.layout.item_question_option_cta, LAYOUT_ITEMQUESTIONOPTIONCTA);
    layoutIds.put(R.layout.item_question_option_min_height_60, LAYOUT_ITEMQUESTIONOPTIONMINHEIGHT60);
    layoutIds.put(R.layout.item_question_option_multi_select, LAYOUT_ITEMQUESTIONOPTIONMULTISELECT);
    layoutIds.put(R.layout.item_question_option_scale, LAYOUT_ITEMQUESTIONOPTIONSCALE);
    layoutIds.put(R.layout.item_question_option_stat, LAYOUT_ITEMQUESTIONOPTIONSTAT);
    layoutIds.put(R.layout.item_question_option_submit, LAYOUT_ITEMQUESTIONOPTIONSUBMIT);
    layoutIds.put(R.layout.item_question_option_text, LAYOUT_ITEMQUESTIONOPTIONTEXT);
    layoutIds.put(R.layout.item_question_sheet_option_radio, LAYOUT_ITEMQUESTIONSHEETOPTIONRADIO);
    layoutIds.put(R.layout.item_questionnaire_choice, LAYOUT_ITEMQUESTIONNAIRECHOICE);
    layoutIds.put(R.layout.item_quick_link, LAYOUT_ITEMQUICKLINK);
    layoutIds.put(R.layout.item_rating_response, LAYOUT_ITEMRATINGRESPONSE);
    layoutIds.put(R.layout.item_rating_stars_view, LAYOUT_ITEMRATINGSTARSVIEW);
    layoutIds.put(R.layout.item_recommendations, LAYOUT_ITEMRECOMMENDATIONS);
    layoutIds.put(R.layout.item_related_feeds, LAYOUT_ITEMRELATEDFEEDS);
    layoutIds.put(R.layout.item_search_feed_header, LAYOUT_ITEMSEARCHFEEDHEADER);
    layoutIds.put(R.layout.item_see_all, LAYOUT_ITEMSEEALL);
    layoutIds.put(R.layout.item_share_prompt, LAYOUT_ITEMSHAREPROMPT);
    layoutIds.put(R.layout.item_single_details_bs_teacher, LAYOUT_ITEMSINGLEDETAILSBSTEACHER);
    layoutIds.put(R.layout.item_single_details_description, LAYOUT_ITEMSINGLEDETAILSDESCRIPTION);
    layoutIds.put(R.layout.item_single_details_header, LAYOUT_ITEMSINGLEDETAILSHEADER);
    layoutIds.put(R.layout.item_single_details_teacher, LAYOUT_ITEMSINGLEDETAILSTEACHER);
    layoutIds.put(R.layout.item_single_details_teacher_header, LAYOUT_ITEMSINGLEDETAILSTEACHERHEADER);
    layoutIds.put(R.layout.item_skeleton_collection, LAYOUT_ITEMSKELETONCOLLECTION);
    layoutIds.put(R.layout.item_skeleton_single_details_teacher, LAYOUT_ITEMSKELETONSINGLEDETAILSTEACHER);
    layoutIds.put(R.layout.item_sleep_feed_header, LAYOUT_ITEMSLEEPFEEDHEADER);
    layoutIds.put(R.layout.item_snap_container, LAYOUT_ITEMSNAPCONTAINER);
    layoutIds.put(R.layout.item_snap_container_quick_links, LAYOUT_ITEMSNAPCONTAINERQUICKLINKS);
    layoutIds.put(R.layout.item_span_items_container, LAYOUT_ITEMSPANITEMSCONTAINER);
    layoutIds.put(R.layout.item_start_free_trial, LAYOUT_ITEMSTARTFREETRIAL);
    layoutIds.put(R.layout.item_streak_header, LAYOUT_ITEMSTREAKHEADER);
    layoutIds.put(R.layout.item_teacher, LAYOUT_ITEMTEACHER);
    layoutIds.put(R.layout.item_themed_radio, LAYOUT_ITEMTHEMEDRADIO);
    layoutIds.put(R.layout.item_tiered_pricing_radio, LAYOUT_ITEMTIEREDPRICINGRADIO);
    layoutIds.put(R.layout.item_tooltip, LAYOUT_ITEMTOOLTIP);
    layoutIds.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    layoutIds.put(R.layout.item_topic_details_header, LAYOUT_ITEMTOPICDETAILSHEADER);
    layoutIds.put(R.layout.item_topic_ob_radio, LAYOUT_ITEMTOPICOBRADIO);
    layoutIds.put(R.layout.item_topic_radio, LAYOUT_ITEMTOPICRADIO);
    layoutIds.put(R.layout.item_user_metrics_history, LAYOUT_ITEMUSERMETRICSHISTORY);
    layoutIds.put(R.layout.item_weekly_mood_metrics, LAYOUT_ITEMWEEKLYMOODMETRICS);
    layoutIds.put(R.layout.layout_ambient_sounds_group, LAYOUT_LAYOUTAMBIENTSOUNDSGROUP);
    layoutIds.put(R.layout.layout_animated_loading_with_text, LAYOUT_LAYOUTANIMATEDLOADINGWITHTEXT);
    layoutIds.put(R.layout.layout_animated_seek_bar, LAYOUT_LAYOUTANIMATEDSEEKBAR);
    layoutIds.put(R.layout.layout_app_upgrade_dialog, LAYOUT_LAYOUTAPPUPGRADEDIALOG);
    layoutIds.put(R.layout.layout_bottom_navigation, LAYOUT_LAYOUTBOTTOMNAVIGATION);
    layoutIds.put(R.layout.layout_bottom_sheet_background, LAYOUT_LAYOUTBOTTOMSHEETBACKGROUND);
    layoutIds.put(R.layout.layout_button_primary, LAYOUT_LAYOUTBUTTONPRIMARY);
    layoutIds.put(R.layout.layout_button_primary_blue, LAYOUT_LAYOUTBUTTONPRIMARYBLUE);
    layoutIds.put(R.layout.layout_calendar, LAYOUT_LAYOUTCALENDAR);
    layoutIds.put(R.layout.layout_card_with_title_and_text, LAYOUT_LAYOUTCARDWITHTITLEANDTEXT);
    layoutIds.put(R.layout.layout_chapter, LAYOUT_LAYOUTCHAPTER);
    layoutIds.put(R.layout.layout_chat_view, LAYOUT_LAYOUTCHATVIEW);
    layoutIds.put(R.layout.layout_circular_image_with_border, LAYOUT_LAYOUTCIRCULARIMAGEWITHBORDER);
    layoutIds.put(R.layout.layout_curating_bottom_sheet, LAYOUT_LAYOUTCURATINGBOTTOMSHEET);
    layoutIds.put(R.layout.layout_daily_card_image, LAYOUT_LAYOUTDAILYCARDIMAGE);
    layoutIds.put(R.layout.layout_daily_quote, LAYOUT_LAYOUTDAILYQUOTE);
    layoutIds.put(R.layout.layout_divider_grey3, LAYOUT_LAYOUTDIVIDERGREY3);
    layoutIds.put(R.layout.layout_error_view, LAYOUT_LAYOUTERRORVIEW);
    layoutIds.put(R.layout.layout_error_view_with_button, LAYOUT_LAYOUTERRORVIEWWITHBUTTON);
    layoutIds.put(R.layout.layout_free_trial_banner, LAYOUT_LAYOUTFREETRIALBANNER);
    layoutIds.put(R.layout.layout_full_screen_error_view, LAYOUT_LAYOUTFULLSCREENERRORVIEW);
    layoutIds.put(R.layout.layout_grid, LAYOUT_LAYOUTGRID);
    layoutIds.put(R.layout.layout_guest_pass_counter, LAYOUT_LAYOUTGUESTPASSCOUNTER);
    layoutIds.put(R.layout.layout_image_with_icons_text_progress_overlay, LAYOUT_LAYOUTIMAGEWITHICONSTEXTPROGRESSOVERLAY);
    layoutIds.put(R.layout.layout_is_new_label, LAYOUT_LAYOUTISNEWLABEL);
    layoutIds.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    // layout_media_controls gets 186, which routes to createBindingFor151To200. Its case there
    // accepts three different tag strings.
    layoutIds.put(R.layout.layout_media_controls, LAYOUT_LAYOUTMEDIACONTROLS);
    layoutIds.put(R.layout.layout_media_duration, LAYOUT_LAYOUTMEDIADURATION);
    layoutIds.put(R.layout.layout_media_playlist_controls, LAYOUT_LAYOUTMEDIAPLAYLISTCONTROLS);
    layoutIds.put(R.layout.layout_media_quote, LAYOUT_LAYOUTMEDIAQUOTE);
    layoutIds.put(R.layout.layout_meditation_playback_end, LAYOUT_LAYOUTMEDITATIONPLAYBACKEND);
    layoutIds.put(R.layout.layout_meditation_playback_in_progress, LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESS);
    layoutIds.put(R.layout.layout_meditation_playback_in_progress_paused, LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESSPAUSED);
    layoutIds.put(R.layout.layout_meditation_playback_in_progress_playing, LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESSPLAYING);
    layoutIds.put(R.layout.layout_meditation_playback_selection, LAYOUT_LAYOUTMEDITATIONPLAYBACKSELECTION);
    layoutIds.put(R.layout.layout_multiple_circular_images, LAYOUT_LAYOUTMULTIPLECIRCULARIMAGES);
    layoutIds.put(R.layout.layout_offline_download, LAYOUT_LAYOUTOFFLINEDOWNLOAD);
    layoutIds.put(R.layout.layout_profile_item, LAYOUT_LAYOUTPROFILEITEM);
    layoutIds.put(R.layout.layout_profile_item_with_switch, LAYOUT_LAYOUTPROFILEITEMWITHSWITCH);
    layoutIds.put(R.layout.layout_question_option_details, LAYOUT_LAYOUTQUESTIONOPTIONDETAILS);
    layoutIds.put(R.layout.layout_radio_button, LAYOUT_LAYOUTRADIOBUTTON);
    layoutIds.put(R.layout.layout_radio_group, LAYOUT_LAYOUTRADIOGROUP);
    layoutIds.put(R.layout.layout_rating, LAYOUT_LAYOUTRATING);
    layoutIds.put(R.layout.layout_search_button, LAYOUT_LAYOUTSEARCHBUTTON);
    layoutIds.put(R.layout.layout_sleep_timer_option, LAYOUT_LAYOUTSLEEPTIMEROPTION);
    layoutIds.put(R.layout.layout_sleep_timer_options, LAYOUT_LAYOUTSLEEPTIMEROPTIONS);
    layoutIds.put(R.layout.layout_snap_scroll_recycler_view, LAYOUT_LAYOUTSNAPSCROLLRECYCLERVIEW);
    layoutIds.put(R.layout.layout_space, LAYOUT_LAYOUTSPACE);
    layoutIds.put(R.layout.layout_streak, LAYOUT_LAYOUTSTREAK);
    layoutIds.put(R.layout.layout_streak_large, LAYOUT_LAYOUTSTREAKLARGE);
    layoutIds.put(R.layout.layout_switch_with_text, LAYOUT_LAYOUTSWITCHWITHTEXT);
    layoutIds.put(R.layout.layout_tab_badge, LAYOUT_LAYOUTTABBADGE);
    layoutIds.put(R.layout.layout_talk_audio_playback_in_progress, LAYOUT_LAYOUTTALKAUDIOPLAYBACKINPROGRESS);
    layoutIds.put(R.layout.layout_talk_video_controller, LAYOUT_LAYOUTTALKVIDEOCONTROLLER);
    layoutIds.put(R.layout.layout_time_picker, LAYOUT_LAYOUTTIMEPICKER);
    layoutIds.put(R.layout.layout_time_selection_button, LAYOUT_LAYOUTTIMESELECTIONBUTTON);
    layoutIds.put(R.layout.layout_toolbar_left_icon_and_text, LAYOUT_LAYOUTTOOLBARLEFTICONANDTEXT);
    layoutIds.put(R.layout.layout_week_calendar, LAYOUT_LAYOUTWEEKCALENDAR);
    // The last put gives 218. Another layout numbered 219 would still compute (219 - 1) / 50 = 4
    // and need a case in b's group 4 switch, or b would return null for it.
    layoutIds.put(R.layout.layout_wheel_picker, LAYOUT_LAYOUTWHEELPICKER);
  }

  /**
   * Handles local numbers 51 to 100 for b. For each case, the tag must equal one of that layout's
   * exact strings: a match returns a new binding, a mismatch throws IllegalArgumentException
   * naming the layout and the received tag. A number with no case falls through to return null.
   * The method is public and static, so it can be called without b's null-tag check. A null tag
   * then fails every equals test and reaches the throw, whose message ends in "Received: null".
   */
  public static e_2 createBindingFor51To100(View view, int localizedLayoutId, Object tag) {
    // Cases compare the local number produced by layoutIds, never the raw R.layout id. Passing an
    // R.layout value here would match no case, or the wrong one.
    switch(localizedLayoutId) {
      // Number 51. Only the exact string "layout/fragment_select_time_0" builds
      // RadioSelectionBinding. A tag naming a different folder, such as
      // "layout-land/fragment_select_time_0", is not equal and throws.
      case  LAYOUT_FRAGMENTSELECTTIME: {
        if ("layout/fragment_select_time_0".equals(tag)) {
          return new RadioSelectionBinding(view);
        }
        // The message is built by string concatenation, so a non-String tag is shown through its
        // toString, and a null one as "null".
        throw new IllegalArgumentException("The tag for fragment_select_time is invalid. Received: " + tag);
      }
      // Number 52. The tag for fragment_select_topic builds RadioGroupBinding4 from the view
      // alone. This method does no index array, flag setting or tag clearing for it.
      case  LAYOUT_FRAGMENTSELECTTOPIC: {
        if ("layout/fragment_select_topic_0".equals(tag)) {
          return new RadioGroupBinding4(view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_topic is invalid. Received: " + tag);
      }
      // Number 53. fragment_share_incoming_bottom_sheet maps to WelcomeBinding. The binding class
      // name differs from the layout name, so search by layout name, not by class, when changing
      // it.
      case  LAYOUT_FRAGMENTSHAREINCOMINGBOTTOMSHEET: {
        if ("layout/fragment_share_incoming_bottom_sheet_0".equals(tag)) {
          return new WelcomeBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_incoming_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 54. The sign-up entry layout gets SignUpBinding through its one-argument
      // constructor.
      case  LAYOUT_FRAGMENTSIGNUPENTRY: {
        if ("layout/fragment_sign_up_entry_0".equals(tag)) {
          return new SignUpBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_entry is invalid. Received: " + tag);
      }
      // Number 55. fragment_single_details builds PrivoBexBinding, and the bottom-sheet variant at
      // 56 builds PrivoBexBottomSheetBinding. The two layouts are separate numbers, not tag
      // variants of one case.
      case  LAYOUT_FRAGMENTSINGLEDETAILS: {
        if ("layout/fragment_single_details_0".equals(tag)) {
          return new PrivoBexBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEDETAILSBS: {
        if ("layout/fragment_single_details_bs_0".equals(tag)) {
          return new PrivoBexBottomSheetBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_details_bs is invalid. Received: " + tag);
      }
      // Number 57. fragment_sleep builds SleepListBinding from the root view only.
      case  LAYOUT_FRAGMENTSLEEP: {
        if ("layout/fragment_sleep_0".equals(tag)) {
          return new SleepListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep is invalid. Received: " + tag);
      }
      // Number 58, since (58 - 1) / 50 = 1 sends it here. Unlike its neighbours, this case builds
      // the binding inline because the layout has an included child, so
      // SleepTimerBinding.sIncludes is passed to l1 together with the id table.
      case  LAYOUT_FRAGMENTSLEEPTIMERBOTTOMSHEET: {
        if ("layout/fragment_sleep_timer_bottom_sheet_0".equals(tag)) {
          // Count 9 matches indices 0 to 8 read below. Index 0 is the ConstraintLayout root and
          // index 2 is the included layout's binding. Each cast throws ClassCastException if the
          // element at that index has another type.
          Object[] bindings = e_2.l1(view, 9, SleepTimerBinding.sIncludes, SleepTimerBinding.sViewsWithIds);
          Button button8 = (Button) bindings[8];
          FrameLayout layout7 = (FrameLayout) bindings[7];
          TextView text6 = (TextView) bindings[6];
          ScrollView scroll3 = (ScrollView) bindings[3];
          // Index 2 holds the include's own binding object, not a View, so it is cast to
          // FragmentSleepTimerIncludedBinding.
          FragmentSleepTimerIncludedBinding include2 = (FragmentSleepTimerIncludedBinding) bindings[2];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          // Arguments follow the constructor's parameter order: null, the view, then the elements
          // in the order button8, layout7, text6, scroll3, include2, layout1, root, text4, text5.
          // text4, text5 and text6 share the type TextView, so swapping them would still compile
          // and pass the wrong views.
          SleepTimerBinding binding = new SleepTimerBinding(null, view, button8, layout7, text6, scroll3, include2, layout1, root, text4, text5);
          // -1L has all 64 bits set, so every bit of mDirtyFlags is on before j1 runs.
          binding.mDirtyFlags = -1L;
          // The include is read back through the new binding's sleepTimerOptions field. When it is
          // present, its Z field is set to this parent binding. A null include skips the
          // assignment instead of throwing.
          e_2 included = binding.sleepTimerOptions;
          if (included != null) {
            included.Z = binding;
          }
          // Clears the plain tags of buttonContainer and rootView after the include is linked. The
          // string that b tested came from view.getTag().
          binding.buttonContainer.setTag(null);
          binding.rootView.setTag(null);
          // Stores the binding under the R.id.dataBinding key. A keyed tag is kept apart from the
          // plain tag cleared above, so that clear does not remove it.
          view.setTag(R.id.dataBinding, binding);
          // j1 is the final call, made only after the flags, the include link and both tag
          // operations are done.
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_timer_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 59. The splash screen gets SplashScreenBinding from the view alone.
      case  LAYOUT_FRAGMENTSPLASHSCREEN: {
        if ("layout/fragment_splash_screen_0".equals(tag)) {
          return new SplashScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
      }
      // Number 60. fragment_streak builds StreakBinding2. layout_streak at 208 uses a different
      // class, StreakBinding.
      case  LAYOUT_FRAGMENTSTREAK: {
        if ("layout/fragment_streak_0".equals(tag)) {
          return new StreakBinding2(view);
        }
        throw new IllegalArgumentException("The tag for fragment_streak is invalid. Received: " + tag);
      }
      // Number 61. fragment_subscription_info maps to SubscriptionDetailsBinding.
      case  LAYOUT_FRAGMENTSUBSCRIPTIONINFO: {
        if ("layout/fragment_subscription_info_0".equals(tag)) {
          return new SubscriptionDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_info is invalid. Received: " + tag);
      }
      // Number 62 has two variants. The "layout/" tag builds SubscriptionPaywallBinding and the
      // "layout-sw580dp/" tag builds PaywallBindingImpl. The folder prefix in the tag is what
      // selects the class.
      case  LAYOUT_FRAGMENTTIERESUBSCRIPTION: {
        if ("layout/fragment_tiered_subscription_0".equals(tag)) {
          return new SubscriptionPaywallBinding(view);
        }
        // Reached only when the default-folder string did not match. Both comparisons are exact,
        // so their order does not change which class is chosen.
        if ("layout-sw580dp/fragment_tiered_subscription_0".equals(tag)) {
          return new PaywallBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tiered_subscription is invalid. Received: " + tag);
      }
      // Number 63. fragment_topic_details builds TopicDetailsBinding.
      case  LAYOUT_FRAGMENTTOPICDETAILS: {
        if ("layout/fragment_topic_details_0".equals(tag)) {
          return new TopicDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_details is invalid. Received: " + tag);
      }
      // Number 64. fragment_topic_preference builds MultiSelectBinding3.
      case  LAYOUT_FRAGMENTTOPICPREFERENCE: {
        if ("layout/fragment_topic_preference_0".equals(tag)) {
          return new MultiSelectBinding3(view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_preference is invalid. Received: " + tag);
      }
      // Number 65. fragment_web_view builds WebViewBinding2.
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding2(view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Number 66. fragment_what_brings_you_here builds WhatBringsYouHereBinding.
      case  LAYOUT_FRAGMENTWHATBRINGSYOUHERE: {
        if ("layout/fragment_what_brings_you_here_0".equals(tag)) {
          return new WhatBringsYouHereBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_what_brings_you_here is invalid. Received: " + tag);
      }
      // Number 67. Built inline with no includes: the includes argument to l1 is null and only
      // ImageCardBinding2.sViewsWithIds is passed.
      case  LAYOUT_ITEMAMBIENTSOUNDRADIO: {
        if ("layout/item_ambient_sound_radio_0".equals(tag)) {
          // Count 8 covers indices 0 to 7. Index 0 is the ConstraintLayout root and index 5 a
          // LottieAnimationView.
          Object[] bindings = e_2.l1(view, 8, null, ImageCardBinding2.sViewsWithIds);
          View view7 = (View) bindings[7];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image4 = (ImageView) bindings[4];
          ImageView image2 = (ImageView) bindings[2];
          CardView card1 = (CardView) bindings[1];
          TextView text6 = (TextView) bindings[6];
          View view3 = (View) bindings[3];
          LottieAnimationView animation5 = (LottieAnimationView) bindings[5];
          // The constructor's order differs from the index order. view7 comes before the root and
          // image4 before image2, so each argument is placed by its parameter position, not by its
          // index.
          ImageCardBinding2 binding = new ImageCardBinding2(null, view, view7, root, image4, image2, text6, view3, animation5);
          // This class names its flag field mDirtyFlags. Others below use dirtyFlags, so each case
          // must assign the field its own binding class declares.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          // As in the other inline cases, j1 runs only after the binding is stored under
          // R.id.dataBinding.
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_ambient_sound_radio is invalid. Received: " + tag);
      }
      // Number 68. The item_announcement case reads six views, with
      // AnnouncementItemBinding.viewIdMap as the id table.
      case  LAYOUT_ITEMANNOUNCEMENT: {
        if ("layout/item_announcement_0".equals(tag)) {
          // Count 6 covers indices 0 to 5. Index 4 is a constraint Barrier and index 5 an
          // ImageView.
          Object[] bindings = e_2.l1(view, 6, null, AnnouncementItemBinding.viewIdMap);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text3 = (TextView) bindings[3];
          Barrier barrier4 = (Barrier) bindings[4];
          ImageView image5 = (ImageView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // Five views follow null and the view, in the order root, text3, image5, text1, text2.
          AnnouncementItemBinding binding = new AnnouncementItemBinding(null, view, root, text3, image5, text1, text2);
          // This class uses dirtyFlags, not mDirtyFlags. Every bit is set through -1L.
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
      }
      // Number 69. The billing-product radio is built inline from five views.
      case  LAYOUT_ITEMBILLINGPRODUCTRADIO: {
        if ("layout/item_billing_product_radio_0".equals(tag)) {
          // Count 5 covers indices 0 to 4. Every element except the ConstraintLayout root is a
          // TextView.
          Object[] bindings = e_2.l1(view, 5, null, BillingProductRadioBinding.sViewsWithIds);
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          // Besides null and the view, the constructor takes the int literal 0 as its third
          // argument, followed by text2, the root, text4, text1 and text3.
          BillingProductRadioBinding binding = new BillingProductRadioBinding(null, view, 0, text2, root, text4, text1, text3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) binding.rootView).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_billing_product_radio is invalid. Received: " + tag);
      }
      // Number 70. item_bottom_navigation is built inline from four views.
      case  LAYOUT_ITEMBOTTOMNAVIGATION: {
        if ("layout/item_bottom_navigation_0".equals(tag)) {
          // Count 4 covers indices 0 to 3: the root, an ImageView at 1 and TextViews at 2 and 3.
          Object[] bindings = e_2.l1(view, 4, null, BottomNavItemBinding.viewIdMap);
          TextView text3 = (TextView) bindings[3];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image1 = (ImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // This constructor takes the view first and null last, while most inline cases put null
          // first. The argument order must follow each class's own signature.
          BottomNavItemBinding binding = new BottomNavItemBinding(view, image1, text3, text2, root, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_bottom_navigation is invalid. Received: " + tag);
      }
      // Number 71. The locked bundle body gets BundleBodyLockedBinding from the view alone.
      case  LAYOUT_ITEMBUNDLEBODYLOCKED: {
        if ("layout/item_bundle_body_locked_0".equals(tag)) {
          return new BundleBodyLockedBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_bundle_body_locked is invalid. Received: " + tag);
      }
      // Number 72. The default tag uses the one-argument BundleHeaderBinding. The sw580dp tag is
      // built inline below, with two includes.
      case  LAYOUT_ITEMBUNDLEHEADER: {
        if ("layout/item_bundle_header_0".equals(tag)) {
          return new BundleHeaderBinding(view);
        }
        if ("layout-sw580dp/item_bundle_header_0".equals(tag)) {
          // Count 19 covers indices 0 to 18. Indices 1 and 2 are included layouts, so
          // BundleHeaderBinding2.includedLayouts is passed along with the id table.
          Object[] bindings = e_2.l1(view, 19, BundleHeaderBinding2.includedLayouts, BundleHeaderBinding2.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image4 = (ImageView) bindings[4];
          TextView text13 = (TextView) bindings[13];
          View view17 = (View) bindings[17];
          View view18 = (View) bindings[18];
          // Index 2 is an included AbstractSwitchRowBinding, not a View.
          AbstractSwitchRowBinding include2 = (AbstractSwitchRowBinding) bindings[2];
          TextView text16 = (TextView) bindings[16];
          ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
          Barrier barrier5 = (Barrier) bindings[5];
          SilentlyCheckableToggleButton toggle8 = (SilentlyCheckableToggleButton) bindings[8];
          ImageView image9 = (ImageView) bindings[9];
          CardView card3 = (CardView) bindings[3];
          ProgressBar progress11 = (ProgressBar) bindings[11];
          Guideline guideline12 = (Guideline) bindings[12];
          TextView text10 = (TextView) bindings[10];
          // Index 1 is an included ButtonCardLayoutBinding, the second of the two includes.
          ButtonCardLayoutBinding include1 = (ButtonCardLayoutBinding) bindings[1];
          Button button14 = (Button) bindings[14];
          TextView text7 = (TextView) bindings[7];
          TextView text6 = (TextView) bindings[6];
          // The fifth argument is a literal null, and include2 and include1 are passed in that
          // order. The constructor's sequence, not the index order, decides where each value goes.
          BundleHeaderBinding2 binding = new BundleHeaderBinding2(null, view, root, image4, null, text13, view17, view18, include2, text16, layout15,
              toggle8, image9, progress11, text10, include1, button14, text7, text6);
          // Sets every bit of dirtyFlags before the include fields are read back.
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          // progressHolder and cardBinding are checked for null separately, so a missing one does
          // not stop the other's Z field from being set to this binding.
          e_2 download = binding.progressHolder;
          if (download != null) {
            download.Z = binding;
          }
          e_2 share = binding.cardBinding;
          if (share != null) {
            share.Z = binding;
          }
          // Unlike the sleep-timer case, the plain root tag here is cleared before the includes
          // are linked. The keyed tag is still stored only after both links.
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_bundle_header is invalid. Received: " + tag);
      }
      // Number 73. The bundle intro video gets BundleIntroVideoBinding from the view.
      case  LAYOUT_ITEMBUNDLEINTROVIDEO: {
        if ("layout/item_bundle_intro_video_0".equals(tag)) {
          return new BundleIntroVideoBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_bundle_intro_video is invalid. Received: " + tag);
      }
      // Number 74. The challenge-collections header builds ChallengeCollectionsHeaderBinding.
      case  LAYOUT_ITEMCHALLENGECOLLECTIONSHEADER: {
        if ("layout/item_challenge_collections_header_0".equals(tag)) {
          return new ChallengeCollectionsHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_collections_header is invalid. Received: " + tag);
      }
      // Number 75. The challenge header builds ChallengeHeaderBinding.
      case  LAYOUT_ITEMCHALLENGEHEADER: {
        if ("layout/item_challenge_header_0".equals(tag)) {
          return new ChallengeHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_header is invalid. Received: " + tag);
      }
      // Number 76. A single-view layout: l1 gets count 1, no includes and no id table, and element
      // 0 is the TextView root itself.
      case  LAYOUT_ITEMCIRCULARTEXTRADIO: {
        if ("layout/item_circular_text_radio_0".equals(tag)) {
          // Indexing [0] right after the call means the array must hold the root at position 0.
          // Casting it to TextView throws ClassCastException if the root has another type.
          TextView root = (TextView) e_2.l1(view, 1, null, null)[0];
          CircularTextRadioBinding binding = new CircularTextRadioBinding(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_circular_text_radio is invalid. Received: " + tag);
      }
      // Number 77. The sw580dp string is tested before the default one. Both are exact matches, so
      // the order affects only which comparison runs first, not the result.
      case  LAYOUT_ITEMCOLLECTIONHEADER: {
        if ("layout-sw580dp/item_collection_header_0".equals(tag)) {
          // Count 14 covers indices 0 to 13. The include at index 1 is why
          // CollectionHeaderBinding2.includes is passed.
          Object[] bindings = e_2.l1(view, 14, CollectionHeaderBinding2.includes, CollectionHeaderBinding2.viewIds);
          View view13 = (View) bindings[13];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text10 = (TextView) bindings[10];
          AbstractSwitchRowBinding include1 = (AbstractSwitchRowBinding) bindings[1];
          Barrier barrier12 = (Barrier) bindings[12];
          SilentlyCheckableToggleButton toggle8 = (SilentlyCheckableToggleButton) bindings[8];
          ImageView image7 = (ImageView) bindings[7];
          CardView card3 = (CardView) bindings[3];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline9 = (Guideline) bindings[9];
          Button button11 = (Button) bindings[11];
          TextView text5 = (TextView) bindings[5];
          ImageView image4 = (ImageView) bindings[4];
          TextView text6 = (TextView) bindings[6];
          // The fifth argument is a literal null. include1 sits between text10 and toggle8 in the
          // constructor's order.
          CollectionHeaderBinding2 binding = new CollectionHeaderBinding2(null, view, view13, root, null, text10, include1, toggle8, image7, card3,
              button11, text5, image4, text6);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          // The single include is reached through actionBinding. When it is present, its Z field
          // is set to this binding before the keyed tag is stored.
          e_2 download = binding.actionBinding;
          if (download != null) {
            download.Z = binding;
          }
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        // The default-folder variant uses the one-argument CollectionHeaderBinding, so the inline
        // work above applies only to the sw580dp string.
        if ("layout/item_collection_header_0".equals(tag)) {
          return new CollectionHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_collection_header is invalid. Received: " + tag);
      }
      // Number 78. item_conversation_curator builds ConversationCuratorBinding.
      case  LAYOUT_ITEMCONVERSATIONCURATOR: {
        if ("layout/item_conversation_curator_0".equals(tag)) {
          return new ConversationCuratorBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_curator is invalid. Received: " + tag);
      }
      // Number 79. Three views are read, but the constructor takes only the ConstraintLayout root
      // after null and the view.
      case  LAYOUT_ITEMCONVERSATIONCURATORMESSAGE: {
        if ("layout/item_conversation_curator_message_0".equals(tag)) {
          // Count 3 covers the root at 0 and the TextViews at 1 and 2.
          Object[] bindings = e_2.l1(view, 3, null, ConversationCuratorMessageBinding.viewsWithIds);
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          ConversationCuratorMessageBinding binding = new ConversationCuratorMessageBinding(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_conversation_curator_message is invalid. Received: " + tag);
      }
      // Number 80. The user conversation item builds ConversationUserBinding.
      case  LAYOUT_ITEMCONVERSATIONUSER: {
        if ("layout/item_conversation_user_0".equals(tag)) {
          return new ConversationUserBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_user is invalid. Received: " + tag);
      }
      // Number 81. The user message item builds ConversationUserMessageBinding.
      case  LAYOUT_ITEMCONVERSATIONUSERMESSAGE: {
        if ("layout/item_conversation_user_message_0".equals(tag)) {
          return new ConversationUserMessageBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_user_message is invalid. Received: " + tag);
      }
      // Number 82 has two variants. "layout-sw380dp/item_course_0" builds CourseCardBinding and
      // "layout/item_course_0" builds TeacherCardBinding. Any other folder, such as sw580dp,
      // throws.
      case  LAYOUT_ITEMCOURSE: {
        if ("layout-sw380dp/item_course_0".equals(tag)) {
          return new CourseCardBinding(view);
        }
        if ("layout/item_course_0".equals(tag)) {
          return new TeacherCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      // Number 83. The in-progress course item is built inline from six views.
      case  LAYOUT_ITEMCOURSEINPROGRESS: {
        if ("layout/item_course_in_progress_0".equals(tag)) {
          // Count 6 covers indices 0 to 5, with a CardView at 1, ImageViews at 2 and 3, a
          // ProgressBar at 4 and a TextView at 5.
          Object[] bindings = e_2.l1(view, 6, null, CourseInProgressBinding.sViewsWithIds);
          CardView card1 = (CardView) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          ProgressBar progress4 = (ProgressBar) bindings[4];
          TextView text5 = (TextView) bindings[5];
          ImageView image2 = (ImageView) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // The constructor order is progress4, text5, image2 and then the root, so the root is
          // passed last here, not first.
          CourseInProgressBinding binding = new CourseInProgressBinding(null, view, progress4, text5, image2, root);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_course_in_progress is invalid. Received: " + tag);
      }
      // Number 84. The course preview builds CoursePreviewBinding.
      case  LAYOUT_ITEMCOURSEPREVIEW: {
        if ("layout/item_course_preview_0".equals(tag)) {
          return new CoursePreviewBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_course_preview is invalid. Received: " + tag);
      }
      // Number 85. The course session item builds CourseSessionItemBinding.
      case  LAYOUT_ITEMCOURSESESSION: {
        if ("layout/item_course_session_0".equals(tag)) {
          return new CourseSessionItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_course_session is invalid. Received: " + tag);
      }
      // Number 86. item_daily_2 builds DailyItem2Binding.
      case  LAYOUT_ITEMDAILY2: {
        if ("layout/item_daily_2_0".equals(tag)) {
          return new DailyItem2Binding(view);
        }
        throw new IllegalArgumentException("The tag for item_daily_2 is invalid. Received: " + tag);
      }
      // Number 87. The daily-2 meditation item reads five views, one a DailyMeditationImageLayout.
      case  LAYOUT_ITEMDAILY2MEDITATION: {
        if ("layout/item_daily_2_meditation_0".equals(tag)) {
          // Count 5 covers indices 0 to 4, with DailyMeditationItemBinding.viewsWithIds as the id
          // table.
          Object[] bindings = e_2.l1(view, 5, null, DailyMeditationItemBinding.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          DailyMeditationImageLayout imageLayout1 = (DailyMeditationImageLayout) bindings[1];
          ImageView image4 = (ImageView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          // The constructor takes the root, text2, imageLayout1 and text3, in that order.
          DailyMeditationItemBinding binding = new DailyMeditationItemBinding(null, view, root, text2, imageLayout1, text3);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_daily_2_meditation is invalid. Received: " + tag);
      }
      // Number 88. The no-sessions item uses a two-element array.
      case  LAYOUT_ITEMDAILY2NOSESSIONS: {
        if ("layout/item_daily_2_no_sessions_0".equals(tag)) {
          // Count 2 gives the root at 0 and a TextView at 1. The id table constant here is spelled
          // VIEWS_WITH_IDS.
          Object[] bindings = e_2.l1(view, 2, null, DailyNoSessionsBinding.VIEWS_WITH_IDS);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          // Only the root is passed after null and the view.
          DailyNoSessionsBinding binding = new DailyNoSessionsBinding(null, view, root);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_daily_2_no_sessions is invalid. Received: " + tag);
      }
      // Number 89. item_daily_card builds DailyCardBinding.
      case  LAYOUT_ITEMDAILYCARD: {
        if ("layout/item_daily_card_0".equals(tag)) {
          return new DailyCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_daily_card is invalid. Received: " + tag);
      }
      // Number 90. The daily check-in item builds DailyCheckInBinding.
      case  LAYOUT_ITEMDAILYCHECKIN: {
        if ("layout/item_daily_check_in_0".equals(tag)) {
          return new DailyCheckInBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_daily_check_in is invalid. Received: " + tag);
      }
      // Number 91. item_daily_meditation reads the same five-index shape as number 87 but builds
      // DailyMeditationBinding3 with its own id table.
      case  LAYOUT_ITEMDAILYMEDITATION: {
        if ("layout/item_daily_meditation_0".equals(tag)) {
          Object[] bindings = e_2.l1(view, 5, null, DailyMeditationBinding3.viewIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          DailyMeditationImageLayout imageLayout1 = (DailyMeditationImageLayout) bindings[1];
          ImageView image4 = (ImageView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          // Unlike number 87, this constructor also takes image4, between imageLayout1 and text3.
          DailyMeditationBinding3 binding = new DailyMeditationBinding3(null, view, root, text2, imageLayout1, image4, text3);
          // DailyMeditationBinding3 uses dirtyFlags. Every bit is set before j1.
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_daily_meditation is invalid. Received: " + tag);
      }
      // Number 92. item_daily_moment builds DailyMomentBindingImpl.
      case  LAYOUT_ITEMDAILYMOMENT: {
        if ("layout/item_daily_moment_0".equals(tag)) {
          return new DailyMomentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_daily_moment is invalid. Received: " + tag);
      }
      // Number 93. item_date reads eight views, including two CardViews.
      case  LAYOUT_ITEMDATE: {
        if ("layout/item_date_0".equals(tag)) {
          // Count 8 covers indices 0 to 7, with DateItemBinding.VIEW_IDS as the id table.
          Object[] bindings = e_2.l1(view, 8, null, DateItemBinding.VIEW_IDS);
          View view4 = (View) bindings[4];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          CardView card1 = (CardView) bindings[1];
          ImageView image7 = (ImageView) bindings[7];
          CardView card5 = (CardView) bindings[5];
          ImageView image3 = (ImageView) bindings[3];
          ImageView image6 = (ImageView) bindings[6];
          TextView text2 = (TextView) bindings[2];
          // The eight elements go in the order view4, root, card1, image7, card5, image3, image6,
          // text2. The three ImageViews share a type, so a misordering would compile.
          DateItemBinding binding = new DateItemBinding(null, view, view4, root, card1, image7, card5, image3, image6, text2);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
      }
      // Number 94. The error-dialog item builds from three views.
      case  LAYOUT_ITEMERRORDIALOG: {
        if ("layout/item_error_dialog_0".equals(tag)) {
          // Count 3 covers the root, an ImageView at 2 and a TextView at 1.
          Object[] bindings = e_2.l1(view, 3, null, ErrorDialogItemBinding.viewIdMap);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          ErrorDialogItemBinding binding = new ErrorDialogItemBinding(null, view, root, image2, text1);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_error_dialog is invalid. Received: " + tag);
      }
      // Number 95. item_feature uses a view-first constructor that ends with null.
      case  LAYOUT_ITEMFEATURE: {
        if ("layout/item_feature_0".equals(tag)) {
          // Count 3: the root at 0, a CardView at 1 and an ImageView at 2.
          Object[] bindings = e_2.l1(view, 3, null, FeatureItemBinding.sViewIdMap);
          ImageView image2 = (ImageView) bindings[2];
          CardView card1 = (CardView) bindings[1];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          FeatureItemBinding binding = new FeatureItemBinding(view, image2, card1, root, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
      }
      // Number 96. item_feed_guided builds FeedGuidedBinding.
      case  LAYOUT_ITEMFEEDGUIDED: {
        if ("layout/item_feed_guided_0".equals(tag)) {
          return new FeedGuidedBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_feed_guided is invalid. Received: " + tag);
      }
      // Number 97. The feed playlist item reads six views.
      case  LAYOUT_ITEMFEEDPLAYLIST: {
        if ("layout/item_feed_playlist_0".equals(tag)) {
          // Count 6 covers indices 0 to 5, the root being at 0.
          Object[] bindings = e_2.l1(view, 6, null, FeedPlaylistBinding.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          CardView card1 = (CardView) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // The root is the last argument here, after image2, text5, card1, image3 and text4.
          FeedPlaylistBinding binding = new FeedPlaylistBinding(null, view, image2, text5, card1, image3, text4, root);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_feed_playlist is invalid. Received: " + tag);
      }
      // Number 98. item_feed_talk builds FeedTalkBinding.
      case  LAYOUT_ITEMFEEDTALK: {
        if ("layout/item_feed_talk_0".equals(tag)) {
          return new FeedTalkBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_feed_talk is invalid. Received: " + tag);
      }
      // Number 99. The For You daily header builds ForYouDailyHeaderBinding.
      case  LAYOUT_ITEMFORYOUDAILYHEADER: {
        if ("layout/item_for_you_daily_header_0".equals(tag)) {
          return new ForYouDailyHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_for_you_daily_header is invalid. Received: " + tag);
      }
      // Number 100, the last number in this band, builds ForYouHeaderBinding.
      case  LAYOUT_ITEMFORYOUHEADER: {
        if ("layout/item_for_you_header_0".equals(tag)) {
          return new ForYouHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_for_you_header is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. b passes only 51 to 100, and each of those
    // has a case, so from b this line is not reached. A direct caller with another number gets
    // null.
    return null;
  }

  /**
   * Handles local numbers 101 to 150 with the same rule as the other band methods. An exact tag
   * match builds a binding, any other tag throws IllegalArgumentException, and a number without a
   * case returns null.
   */
  public static e_2 createBindingFor101To150(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101, the first of this band: (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMFORYOUWELCOMEDAILY2: {
        if ("layout/item_for_you_welcome_daily_2_0".equals(tag)) {
          return new ForYouWelcomeDailyBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_for_you_welcome_daily_2 is invalid. Received: " + tag);
      }
      // Number 102. The welcome moment-meditation item builds ForYouWelcomeMomentBinding.
      case  LAYOUT_ITEMFORYOUWELCOMEMOMENTMEDITATION: {
        if ("layout/item_for_you_welcome_moment_meditation_0".equals(tag)) {
          return new ForYouWelcomeMomentBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_for_you_welcome_moment_meditation is invalid. Received: " + tag);
      }
      // Number 103. The no-daily welcome item builds ForYouWelcomeNoDailyBinding.
      case  LAYOUT_ITEMFORYOUWELCOMENODAILY: {
        if ("layout/item_for_you_welcome_no_daily_0".equals(tag)) {
          return new ForYouWelcomeNoDailyBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_for_you_welcome_no_daily is invalid. Received: " + tag);
      }
      // Number 104. The free-remaining item builds FreeRemainingDailysBinding.
      case  LAYOUT_ITEMFREEREMAININGDAILYS: {
        if ("layout/item_free_remaining_dailys_0".equals(tag)) {
          return new FreeRemainingDailysBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_free_remaining_dailys is invalid. Received: " + tag);
      }
      // Number 105. The empty-feed item builds GenericFeedEmptyBinding.
      case  LAYOUT_ITEMGENERICFEEDEMPTY: {
        if ("layout/item_generic_feed_empty_0".equals(tag)) {
          return new GenericFeedEmptyBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_generic_feed_empty is invalid. Received: " + tag);
      }
      // Number 106 has two variants. The default tag builds GenericFeedHeaderBinding and the
      // sw580dp tag builds GenericFeedHeaderBinding2, each through a one-argument constructor.
      case  LAYOUT_ITEMGENERICFEEDHEADER: {
        if ("layout/item_generic_feed_header_0".equals(tag)) {
          return new GenericFeedHeaderBinding(view);
        }
        if ("layout-sw580dp/item_generic_feed_header_0".equals(tag)) {
          return new GenericFeedHeaderBinding2(view);
        }
        throw new IllegalArgumentException("The tag for item_generic_feed_header is invalid. Received: " + tag);
      }
      // Number 107. The feed tab radio builds GenericFeedTabRadioBinding.
      case  LAYOUT_ITEMGENERICFEEDTABRADIO: {
        if ("layout/item_generic_feed_tab_radio_0".equals(tag)) {
          return new GenericFeedTabRadioBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_generic_feed_tab_radio is invalid. Received: " + tag);
      }
      // Number 108. The grouped option header builds GroupedOptionHeaderBinding.
      case  LAYOUT_ITEMGROUPEDOPTIONHEADER: {
        if ("layout/item_grouped_option_header_0".equals(tag)) {
          return new GroupedOptionHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_grouped_option_header is invalid. Received: " + tag);
      }
      // Number 109. item_horizontal_feed_list builds HorizontalRecyclerBinding.
      case  LAYOUT_ITEMHORIZONTALFEEDLIST: {
        if ("layout/item_horizontal_feed_list_0".equals(tag)) {
          return new HorizontalRecyclerBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_feed_list is invalid. Received: " + tag);
      }
      // Number 110. The landing-page image item builds LandingPageBinding.
      case  LAYOUT_ITEMLANDINGPAGEIMAGE: {
        if ("layout/item_landing_page_image_0".equals(tag)) {
          return new LandingPageBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_landing_page_image is invalid. Received: " + tag);
      }
      // Number 111. The playlist snap item reads three views and uses a view-first constructor.
      case  LAYOUT_ITEMMEDIAPLAYLISTSNAP: {
        if ("layout/item_media_playlist_snap_0".equals(tag)) {
          // Count 3: the root at 0, a CardView at 1 and an ImageView at 2.
          Object[] bindings = e_2.l1(view, 3, null, MediaPlaylistSnapBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          CardView card1 = (CardView) bindings[1];
          // The argument order is view, image2, card1, root and then null, the same view-first
          // shape as item_feature.
          MediaPlaylistSnapBinding binding = new MediaPlaylistSnapBinding(view, image2, card1, root, null);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_media_playlist_snap is invalid. Received: " + tag);
      }
      // Number 112. item_ob_selection reads three views.
      case  LAYOUT_ITEMOBSELECTION: {
        if ("layout/item_ob_selection_0".equals(tag)) {
          // Count 3 covers indices 0 to 2, with ObSelectionBinding.viewIds as the id table.
          Object[] bindings = e_2.l1(view, 3, null, ObSelectionBinding.viewIds);
          ImageView image2 = (ImageView) bindings[2];
          CardView card1 = (CardView) bindings[1];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // null comes first, then the view, image2, card1 and the root.
          ObSelectionBinding binding = new ObSelectionBinding(null, view, image2, card1, root);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) binding.rootView).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_ob_selection is invalid. Received: " + tag);
      }
      // Number 113. A single-view layout whose root is a TextView.
      case  LAYOUT_ITEMOBSELECTIONRADIO: {
        if ("layout/item_ob_selection_radio_0".equals(tag)) {
          // Count 1 and two null tables: only element 0 exists and it is the root.
          TextView root = (TextView) e_2.l1(view, 1, null, null)[0];
          ObSelectionRadioBinding binding = new ObSelectionRadioBinding(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_ob_selection_radio is invalid. Received: " + tag);
      }
      // Number 114. item_playlist builds PlaylistItemBinding.
      case  LAYOUT_ITEMPLAYLIST: {
        if ("layout/item_playlist_0".equals(tag)) {
          return new PlaylistItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
      }
      // Number 115 has two inline variants with different shapes. The default tag reads 7 views
      // into PlaylistEntryBinding, and the sw580dp tag reads 9 into PlaylistEntryBinding2.
      case  LAYOUT_ITEMPLAYLISTENTRY: {
        if ("layout/item_playlist_entry_0".equals(tag)) {
          // Count 7 covers indices 0 to 6. Index 1 is an ImageWithIconsAndTextOverlayLayout and
          // index 5 a Barrier.
          Object[] bindings = e_2.l1(view, 7, null, PlaylistEntryBinding.VIEWS_WITH_IDS);
          View view6 = (View) bindings[6];
          Barrier barrier5 = (Barrier) bindings[5];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          ImageView image4 = (ImageView) bindings[4];
          ImageWithIconsAndTextOverlayLayout imageLayout1 = (ImageWithIconsAndTextOverlayLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          // This constructor takes two literal nulls besides the first, in the fifth and ninth
          // positions, among the other views.
          PlaylistEntryBinding binding = new PlaylistEntryBinding(null, view, view6, root, null, text2, image4, imageLayout1, null, text3);
          // PlaylistEntryBinding names its field mDirtyFlags, while the sw580dp class below uses
          // dirtyFlags.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        // Checked after the default string. Each string is matched exactly, so only one branch can
        // apply to a given tag.
        if ("layout-sw580dp/item_playlist_entry_0".equals(tag)) {
          // Count 9 covers indices 0 to 8. Guidelines sit at 1 and 2 and the overlay layout moves
          // to index 3.
          Object[] bindings = e_2.l1(view, 9, null, PlaylistEntryBinding2.viewIndexes);
          Guideline guideline2 = (Guideline) bindings[2];
          View view8 = (View) bindings[8];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          SilentlyCheckableToggleButton toggle6 = (SilentlyCheckableToggleButton) bindings[6];
          TextView text5 = (TextView) bindings[5];
          ImageWithIconsAndTextOverlayLayout imageLayout3 = (ImageWithIconsAndTextOverlayLayout) bindings[3];
          ImageView image7 = (ImageView) bindings[7];
          TextView text4 = (TextView) bindings[4];
          Guideline guideline1 = (Guideline) bindings[1];
          // One literal null sits between text5 and imageLayout3. toggle6 is passed right after
          // the root.
          PlaylistEntryBinding2 binding = new PlaylistEntryBinding2(null, view, view8, root, toggle6, text5, null, imageLayout3, image7, text4);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_playlist_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUSBENEFITS: {
        if ("layout/item_plus_benefits_0".equals(tag)) {
          return new PlusBenefitsBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_plus_benefits is invalid. Received: " + tag);
      }
      // Number 117. The sw580dp tag is tried first and builds PodcastHeaderBinding2; the default
      // tag builds PodcastHeaderBinding.
      case  LAYOUT_ITEMPODCASTHEADER: {
        if ("layout-sw580dp/item_podcast_header_0".equals(tag)) {
          return new PodcastHeaderBinding2(view);
        }
        if ("layout/item_podcast_header_0".equals(tag)) {
          return new PodcastHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_podcast_header is invalid. Received: " + tag);
      }
      // Number 118. item_poster reads five views into a view-first constructor.
      case  LAYOUT_ITEMPOSTER: {
        if ("layout/item_poster_0".equals(tag)) {
          // Count 5 covers the root at 0, a CardView at 1, an ImageView at 2 and TextViews at 3
          // and 4.
          Object[] bindings = e_2.l1(view, 5, null, PosterBinding.sViewsWithIds);
          TextView text4 = (TextView) bindings[4];
          ImageView image2 = (ImageView) bindings[2];
          CardView card1 = (CardView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // The order is view, image2, text4, text3, card1, root and then null. text4 comes before
          // text3.
          PosterBinding binding = new PosterBinding(view, image2, text4, text3, card1, root, null);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_poster is invalid. Received: " + tag);
      }
      // Number 119. A single-view layout whose root is an ImageView.
      case  LAYOUT_ITEMPROGRESSINDICATORIMAGE: {
        if ("layout/item_progress_indicator_image_0".equals(tag)) {
          // Count 1 with no tables. Element 0 is cast to ImageView.
          ImageView root = (ImageView) e_2.l1(view, 1, null, null)[0];
          ProgressIndicatorImageBinding binding = new ProgressIndicatorImageBinding(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_progress_indicator_image is invalid. Received: " + tag);
      }
      // Number 120. The CTA option reads three views.
      case  LAYOUT_ITEMQUESTIONOPTIONCTA: {
        if ("layout/item_question_option_cta_0".equals(tag)) {
          // Count 3: the root at 0, a Button at 1 and a TextView at 2.
          Object[] bindings = e_2.l1(view, 3, null, QuestionOptionCtaBinding.viewIdMap);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          Button button1 = (Button) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // This view-first constructor ends with null, after button1, text2 and the root.
          QuestionOptionCtaBinding binding = new QuestionOptionCtaBinding(view, button1, text2, root, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_option_cta is invalid. Received: " + tag);
      }
      // Number 121. The largest item layout in this band, built inline from eighteen views.
      case  LAYOUT_ITEMQUESTIONOPTIONMINHEIGHT60: {
        if ("layout/item_question_option_min_height_60_0".equals(tag)) {
          // Count 18 covers indices 0 to 17. The types mix ConstraintLayouts, a
          // LinearLayoutCompat, a CircularImageLayout, a ProgressBar and plain Views, so each
          // index must match the type cast here.
          Object[] bindings = e_2.l1(view, 18, null, QuestionOptionMinHeightBinding.sViewIdMap);
          View view15 = (View) bindings[15];
          Button button17 = (Button) bindings[17];
          CardView card1 = (CardView) bindings[1];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text6 = (TextView) bindings[6];
          ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
          TextView text16 = (TextView) bindings[16];
          ImageView image10 = (ImageView) bindings[10];
          CircularImageLayout imageLayout4 = (CircularImageLayout) bindings[4];
          TextView text9 = (TextView) bindings[9];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ImageView image11 = (ImageView) bindings[11];
          ProgressBar progress7 = (ProgressBar) bindings[7];
          LinearLayoutCompat layout14 = (LinearLayoutCompat) bindings[14];
          TextView text5 = (TextView) bindings[5];
          Barrier barrier8 = (Barrier) bindings[8];
          View view13 = (View) bindings[13];
          // Sixteen elements follow null and the view, starting with view15, button17 and layout3.
          // Three ConstraintLayout arguments (layout3, layout12, layout2) share one type, so their
          // relative order is checked only against the signature, not by the compiler's types.
          QuestionOptionMinHeightBinding binding = new QuestionOptionMinHeightBinding(null, view, view15, button17, layout3, root, text6, layout12,
              text16, image10, imageLayout4, text9, layout2, image11, progress7, layout14, text5, view13);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_option_min_height_60 is invalid. Received: " + tag);
      }
      // Number 122. A single-view layout whose root is an MCMultiSelectRadioGroup.
      case  LAYOUT_ITEMQUESTIONOPTIONMULTISELECT: {
        if ("layout/item_question_option_multi_select_0".equals(tag)) {
          // Count 1. Element 0 must be that custom radio group, or the cast throws.
          MCMultiSelectRadioGroup root = (MCMultiSelectRadioGroup) e_2.l1(view, 1, null, null)[0];
          MultiSelectRadioBinding3 binding = new MultiSelectRadioBinding3(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_option_multi_select is invalid. Received: " + tag);
      }
      // Number 123. The scale option reads six views, including a RangeSeekBarView at index 3.
      case  LAYOUT_ITEMQUESTIONOPTIONSCALE: {
        if ("layout/item_question_option_scale_0".equals(tag)) {
          // Count 6 covers indices 0 to 5.
          Object[] bindings = e_2.l1(view, 6, null, QuestionOptionScaleBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          TextView text4 = (TextView) bindings[4];
          Button button5 = (Button) bindings[5];
          RangeSeekBarView range3 = (RangeSeekBarView) bindings[3];
          CardView card2 = (CardView) bindings[2];
          // The root is passed first, then text1, text4, button5 and range3.
          QuestionOptionScaleBinding binding = new QuestionOptionScaleBinding(null, view, root, text1, text4, button5, range3);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_option_scale is invalid. Received: " + tag);
      }
      // Number 124. The stat option reads four views into a view-first constructor.
      case  LAYOUT_ITEMQUESTIONOPTIONSTAT: {
        if ("layout/item_question_option_stat_0".equals(tag)) {
          // Count 4: the root at 0, TextViews at 1 and 2 and an ImageView at 3.
          Object[] bindings = e_2.l1(view, 4, null, QuestionOptionStatBinding.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image3 = (ImageView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // The order is view, image3, text1, text2, root and then null.
          QuestionOptionStatBinding binding = new QuestionOptionStatBinding(view, image3, text1, text2, root, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_option_stat is invalid. Received: " + tag);
      }
      // Number 125. The submit option reads six views, with a LottieAnimationView at index 1.
      case  LAYOUT_ITEMQUESTIONOPTIONSUBMIT: {
        if ("layout/item_question_option_submit_0".equals(tag)) {
          // Count 6 covers indices 0 to 5.
          Object[] bindings = e_2.l1(view, 6, null, QuestionOptionSubmitBinding.viewIdMap);
          LottieAnimationView animation1 = (LottieAnimationView) bindings[1];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          Button button4 = (Button) bindings[4];
          TextView text5 = (TextView) bindings[5];
          // After null and the view come animation1, the root, text2, text3, button4 and text5,
          // which is index order except that the root follows the animation.
          QuestionOptionSubmitBinding binding = new QuestionOptionSubmitBinding(null, view, animation1, root, text2, text3, button4, text5);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_option_submit is invalid. Received: " + tag);
      }
      // Number 126. The text option has an EditText at index 1.
      case  LAYOUT_ITEMQUESTIONOPTIONTEXT: {
        if ("layout/item_question_option_text_0".equals(tag)) {
          // Count 4: the root, the EditText, a Button at 2 and a TextView at 3.
          Object[] bindings = e_2.l1(view, 4, null, QuestionOptionTextBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          Button button2 = (Button) bindings[2];
          TextView text3 = (TextView) bindings[3];
          EditText input1 = (EditText) bindings[1];
          // The constructor takes the EditText last, after the root, button2 and text3.
          QuestionOptionTextBinding binding = new QuestionOptionTextBinding(null, view, root, button2, text3, input1);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_option_text is invalid. Received: " + tag);
      }
      // Number 127. A single-view layout whose root is a TextView.
      case  LAYOUT_ITEMQUESTIONSHEETOPTIONRADIO: {
        if ("layout/item_question_sheet_option_radio_0".equals(tag)) {
          // Count 1 and no tables, so element 0 is the only view.
          TextView root = (TextView) e_2.l1(view, 1, null, null)[0];
          QuestionSheetOptionRadioBinding binding = new QuestionSheetOptionRadioBinding(null, view, root);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_question_sheet_option_radio is invalid. Received: " + tag);
      }
      // Number 128. The questionnaire choice reads four views.
      case  LAYOUT_ITEMQUESTIONNAIRECHOICE: {
        if ("layout/item_questionnaire_choice_0".equals(tag)) {
          // Count 4: the root at 0, a CardView at 1, a ConstraintLayout at 2 and a TextView at 3.
          Object[] bindings = e_2.l1(view, 4, null, QuestionnaireChoiceBinding.viewsWithIds);
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          CardView card1 = (CardView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          // Only the root and text3 reach the constructor after null and the view.
          QuestionnaireChoiceBinding binding = new QuestionnaireChoiceBinding(null, view, root, text3);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_questionnaire_choice is invalid. Received: " + tag);
      }
      // Number 129. The quick link reads five views into a view-first constructor.
      case  LAYOUT_ITEMQUICKLINK: {
        if ("layout/item_quick_link_0".equals(tag)) {
          // Count 5 covers indices 0 to 4.
          Object[] bindings = e_2.l1(view, 5, null, QuickLinkBinding.viewIdMap);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          CardView card1 = (CardView) bindings[1];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          // The order is view, image2, text4, text3, card1, root and then null, the same shape as
          // the poster case.
          QuickLinkBinding binding = new QuickLinkBinding(view, image2, text4, text3, card1, root, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_quick_link is invalid. Received: " + tag);
      }
      // Number 130. The rating response reads seven views.
      case  LAYOUT_ITEMRATINGRESPONSE: {
        if ("layout/item_rating_response_0".equals(tag)) {
          // Count 7 covers indices 0 to 6, including a plain View at 1 and a Button at 6.
          Object[] bindings = e_2.l1(view, 7, null, RatingResponseBinding.viewIds);
          Button button6 = (Button) bindings[6];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          TextView text5 = (TextView) bindings[5];
          CardView card2 = (CardView) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          View view1 = (View) bindings[1];
          // The argument order is button6, layout3, text5, root, text4 and view1.
          RatingResponseBinding binding = new RatingResponseBinding(null, view, button6, layout3, text5, root, text4, view1);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_rating_response is invalid. Received: " + tag);
      }
      // Number 131. The rating stars item reads nine views, with a RatingLayout at index 6.
      case  LAYOUT_ITEMRATINGSTARSVIEW: {
        if ("layout/item_rating_stars_view_0".equals(tag)) {
          // Count 9 covers indices 0 to 8.
          Object[] bindings = e_2.l1(view, 9, null, RatingStarsBinding.sViewsWithIds);
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          TextView text5 = (TextView) bindings[5];
          TextView text7 = (TextView) bindings[7];
          CardView card2 = (CardView) bindings[2];
          TextView text8 = (TextView) bindings[8];
          RatingLayout rating6 = (RatingLayout) bindings[6];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          View view1 = (View) bindings[1];
          // Four TextViews (text5, text7, text8, text4) are passed among the other views. They
          // share one type, so only the signature guards their order.
          RatingStarsBinding binding = new RatingStarsBinding(null, view, layout3, text5, text7, text8, rating6, root, text4, view1);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_rating_stars_view is invalid. Received: " + tag);
      }
      // Number 132. item_recommendations reads three views, including a RecyclerView at index 2.
      case  LAYOUT_ITEMRECOMMENDATIONS: {
        if ("layout/item_recommendations_0".equals(tag)) {
          // Count 3 with RecommendationsBinding.VIEW_IDS as the id table.
          Object[] bindings = e_2.l1(view, 3, null, RecommendationsBinding.VIEW_IDS);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          RecyclerView recycler2 = (RecyclerView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // Only the root and text1 follow null and the view.
          RecommendationsBinding binding = new RecommendationsBinding(null, view, root, text1);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_recommendations is invalid. Received: " + tag);
      }
      // Number 133. item_related_feeds builds RelatedFeedsBinding.
      case  LAYOUT_ITEMRELATEDFEEDS: {
        if ("layout/item_related_feeds_0".equals(tag)) {
          return new RelatedFeedsBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_related_feeds is invalid. Received: " + tag);
      }
      // Number 134. The search feed header builds SearchFeedHeaderBinding.
      case  LAYOUT_ITEMSEARCHFEEDHEADER: {
        if ("layout/item_search_feed_header_0".equals(tag)) {
          return new SearchFeedHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_search_feed_header is invalid. Received: " + tag);
      }
      // Number 135 has two inline variants. The default tag reads 10 views into SeeAllItemBinding,
      // and the sw580dp tag reads 12 into SeeAllItemBinding2.
      case  LAYOUT_ITEMSEEALL: {
        if ("layout/item_see_all_0".equals(tag)) {
          // Count 10 covers indices 0 to 9. The overlay layout is at index 1.
          Object[] bindings = e_2.l1(view, 10, null, SeeAllItemBinding.viewIdMap);
          TextView text4 = (TextView) bindings[4];
          View view9 = (View) bindings[9];
          Barrier barrier8 = (Barrier) bindings[8];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image7 = (ImageView) bindings[7];
          TextView text2 = (TextView) bindings[2];
          ImageView image5 = (ImageView) bindings[5];
          ImageWithIconsAndTextOverlayLayout imageLayout1 = (ImageWithIconsAndTextOverlayLayout) bindings[1];
          ImageView image6 = (ImageView) bindings[6];
          TextView text3 = (TextView) bindings[3];
          // Two literal nulls are passed, one after the root and one after image6. Three
          // ImageViews share a type here, so their positions must follow the signature.
          SeeAllItemBinding binding = new SeeAllItemBinding(null, view, text4, view9, root, null, image7, text2, image5, imageLayout1, image6,
              null, text3);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        // The sw580dp variant adds a toggle and a guideline pair, which shifts the overlay layout
        // to index 3.
        if ("layout-sw580dp/item_see_all_0".equals(tag)) {
          // Count 12 covers indices 0 to 11.
          Object[] bindings = e_2.l1(view, 12, null, SeeAllItemBinding2.sViewsWithIds);
          Guideline guideline2 = (Guideline) bindings[2];
          TextView text6 = (TextView) bindings[6];
          View view11 = (View) bindings[11];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          SilentlyCheckableToggleButton toggle7 = (SilentlyCheckableToggleButton) bindings[7];
          ImageView image10 = (ImageView) bindings[10];
          TextView text5 = (TextView) bindings[5];
          ImageWithIconsAndTextOverlayLayout imageLayout3 = (ImageWithIconsAndTextOverlayLayout) bindings[3];
          ImageView image9 = (ImageView) bindings[9];
          ImageView image8 = (ImageView) bindings[8];
          TextView text4 = (TextView) bindings[4];
          Guideline guideline1 = (Guideline) bindings[1];
          // A single literal null sits between text5 and imageLayout3, and the toggle comes right
          // after the root.
          SeeAllItemBinding2 binding = new SeeAllItemBinding2(null, view, text6, view11, root, toggle7, image10, text5, null, imageLayout3, image9,
              image8, text4);
          // SeeAllItemBinding2 uses mDirtyFlags, while the default-folder class above uses
          // dirtyFlags.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_see_all is invalid. Received: " + tag);
      }
      // Number 136. The share prompt builds SharePromptItemBinding.
      case  LAYOUT_ITEMSHAREPROMPT: {
        if ("layout/item_share_prompt_0".equals(tag)) {
          return new SharePromptItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_share_prompt is invalid. Received: " + tag);
      }
      // Number 137. The bottom-sheet teacher item builds SingleDetailsBsTeacherBinding.
      case  LAYOUT_ITEMSINGLEDETAILSBSTEACHER: {
        if ("layout/item_single_details_bs_teacher_0".equals(tag)) {
          return new SingleDetailsBsTeacherBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_single_details_bs_teacher is invalid. Received: " + tag);
      }
      // Number 138. The description item builds SingleDetailsDescriptionBinding.
      case  LAYOUT_ITEMSINGLEDETAILSDESCRIPTION: {
        if ("layout/item_single_details_description_0".equals(tag)) {
          return new SingleDetailsDescriptionBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_single_details_description is invalid. Received: " + tag);
      }
      // Number 139. The details header builds SingleDetailsHeaderBinding.
      case  LAYOUT_ITEMSINGLEDETAILSHEADER: {
        if ("layout/item_single_details_header_0".equals(tag)) {
          return new SingleDetailsHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_single_details_header is invalid. Received: " + tag);
      }
      // Number 140. The teacher item builds SingleDetailsTeacherBinding.
      case  LAYOUT_ITEMSINGLEDETAILSTEACHER: {
        if ("layout/item_single_details_teacher_0".equals(tag)) {
          return new SingleDetailsTeacherBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_single_details_teacher is invalid. Received: " + tag);
      }
      // Number 141. The teacher header builds SingleDetailsTeacherHeaderBinding.
      case  LAYOUT_ITEMSINGLEDETAILSTEACHERHEADER: {
        if ("layout/item_single_details_teacher_header_0".equals(tag)) {
          return new SingleDetailsTeacherHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_single_details_teacher_header is invalid. Received: " + tag);
      }
      // Number 142. The skeleton collection builds SkeletonCollectionBinding.
      case  LAYOUT_ITEMSKELETONCOLLECTION: {
        if ("layout/item_skeleton_collection_0".equals(tag)) {
          return new SkeletonCollectionBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_skeleton_collection is invalid. Received: " + tag);
      }
      // Number 143. The skeleton teacher item builds SkeletonSingleDetailsTeacherBinding.
      case  LAYOUT_ITEMSKELETONSINGLEDETAILSTEACHER: {
        if ("layout/item_skeleton_single_details_teacher_0".equals(tag)) {
          return new SkeletonSingleDetailsTeacherBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_skeleton_single_details_teacher is invalid. Received: " + tag);
      }
      // Number 144. The sleep feed header builds SleepFeedHeaderBinding.
      case  LAYOUT_ITEMSLEEPFEEDHEADER: {
        if ("layout/item_sleep_feed_header_0".equals(tag)) {
          return new SleepFeedHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_feed_header is invalid. Received: " + tag);
      }
      // Number 145. The snap container has a RecyclerView at index 1 and the root at 0.
      case  LAYOUT_ITEMSNAPCONTAINER: {
        if ("layout/item_snap_container_0".equals(tag)) {
          // Count 2 covers exactly those two indices.
          Object[] bindings = e_2.l1(view, 2, null, SnapContainerBinding.sViewsWithIds);
          RecyclerView recycler1 = (RecyclerView) bindings[1];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // The RecyclerView is passed before the root.
          SnapContainerBinding binding = new SnapContainerBinding(null, view, recycler1, root);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_snap_container is invalid. Received: " + tag);
      }
      // Number 146. The quick-links snap container builds SnapContainerQuickLinksBinding.
      case  LAYOUT_ITEMSNAPCONTAINERQUICKLINKS: {
        if ("layout/item_snap_container_quick_links_0".equals(tag)) {
          return new SnapContainerQuickLinksBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_snap_container_quick_links is invalid. Received: " + tag);
      }
      // Number 147. The span-items container builds SpanItemsContainerBinding.
      case  LAYOUT_ITEMSPANITEMSCONTAINER: {
        if ("layout/item_span_items_container_0".equals(tag)) {
          return new SpanItemsContainerBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_span_items_container is invalid. Received: " + tag);
      }
      // Number 148. The free-trial item builds StartFreeTrialBinding.
      case  LAYOUT_ITEMSTARTFREETRIAL: {
        if ("layout/item_start_free_trial_0".equals(tag)) {
          return new StartFreeTrialBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_start_free_trial is invalid. Received: " + tag);
      }
      // Number 149. The streak header has three includes, all TwoLabelBinding, at indices 1, 2 and
      // 3.
      case  LAYOUT_ITEMSTREAKHEADER: {
        if ("layout/item_streak_header_0".equals(tag)) {
          // Count 13 covers indices 0 to 12. StreakHeaderBinding.sIncludes is passed because three
          // elements are include bindings.
          Object[] bindings = e_2.l1(view, 13, StreakHeaderBinding.sIncludes, StreakHeaderBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text9 = (TextView) bindings[9];
          TextView text8 = (TextView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          TwoLabelBinding include3 = (TwoLabelBinding) bindings[3];
          TwoLabelBinding include2 = (TwoLabelBinding) bindings[2];
          Guideline guideline4 = (Guideline) bindings[4];
          StreakLargeLayout imageLayout11 = (StreakLargeLayout) bindings[11];
          View view12 = (View) bindings[12];
          TextView text6 = (TextView) bindings[6];
          View view7 = (View) bindings[7];
          TwoLabelBinding include1 = (TwoLabelBinding) bindings[1];
          TextView text10 = (TextView) bindings[10];
          // The includes are passed as include3, include2 and later include1, so their order in
          // the constructor is not their index order.
          StreakHeaderBinding binding = new StreakHeaderBinding(null, view, root, text9, text8, include3, include2, imageLayout11, view12, text6,
              view7, include1, text10);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          // Each of the three include fields is null-checked on its own. A missing one is skipped
          // while the others still get their Z field set to this binding.
          e_2 first = binding.incFirstStreakItem;
          if (first != null) {
            first.Z = binding;
          }
          e_2 second = binding.incSecondStreakItem;
          if (second != null) {
            second.Z = binding;
          }
          e_2 third = binding.incThirdStreakItem;
          if (third != null) {
            third.Z = binding;
          }
          // The keyed tag is stored only after all three include links are made.
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_streak_header is invalid. Received: " + tag);
      }
      // Number 150, the last of this band. The teacher item reads five views.
      case  LAYOUT_ITEMTEACHER: {
        if ("layout/item_teacher_0".equals(tag)) {
          // Count 5 covers indices 0 to 4.
          Object[] bindings = e_2.l1(view, 5, null, TeacherItemBinding.viewsWithIds);
          CardView card1 = (CardView) bindings[1];
          View view3 = (View) bindings[3];
          ImageView image2 = (ImageView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // The order is view3, image2, text4 and then the root.
          TeacherItemBinding binding = new TeacherItemBinding(null, view, view3, image2, text4, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. From b only 101 to 150 arrive, and each has a
    // case.
    return null;
  }

  /**
   * Handles local numbers 151 to 200, following the same rule as the other band methods. An exact
   * tag match builds a binding, a mismatch throws IllegalArgumentException, and a number without a
   * case returns null.
   */
  public static e_2 createBindingFor151To200(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 151 gives (151 - 1) / 50 = 3. The themed radio builds ThemedRadioBinding.
      case  LAYOUT_ITEMTHEMEDRADIO: {
        if ("layout/item_themed_radio_0".equals(tag)) {
          return new ThemedRadioBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_themed_radio is invalid. Received: " + tag);
      }
      // Number 152. The tiered pricing radio builds TieredPricingRadioBinding.
      case  LAYOUT_ITEMTIEREDPRICINGRADIO: {
        if ("layout/item_tiered_pricing_radio_0".equals(tag)) {
          return new TieredPricingRadioBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_tiered_pricing_radio is invalid. Received: " + tag);
      }
      // Number 153. item_tooltip builds TooltipBinding.
      case  LAYOUT_ITEMTOOLTIP: {
        if ("layout/item_tooltip_0".equals(tag)) {
          return new TooltipBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_tooltip is invalid. Received: " + tag);
      }
      // Number 154. item_topic builds TopicItemBinding.
      case  LAYOUT_ITEMTOPIC: {
        if ("layout/item_topic_0".equals(tag)) {
          return new TopicItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
      }
      // Number 155. The topic details header builds TopicDetailsHeaderBinding.
      case  LAYOUT_ITEMTOPICDETAILSHEADER: {
        if ("layout/item_topic_details_header_0".equals(tag)) {
          return new TopicDetailsHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_topic_details_header is invalid. Received: " + tag);
      }
      // Number 156. The onboarding topic radio builds TopicObRadioBinding.
      case  LAYOUT_ITEMTOPICOBRADIO: {
        if ("layout/item_topic_ob_radio_0".equals(tag)) {
          return new TopicObRadioBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_topic_ob_radio is invalid. Received: " + tag);
      }
      // Number 157. A two-element layout whose second element is an included ItemTopicBinding. The
      // includes table is passed, but the id table is null.
      case  LAYOUT_ITEMTOPICRADIO: {
        if ("layout/item_topic_radio_0".equals(tag)) {
          // Count 2: the root at 0 and the include binding at 1.
          Object[] bindings = e_2.l1(view, 2, TopicListItemBinding.includes, null);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ItemTopicBinding include1 = (ItemTopicBinding) bindings[1];
          // The constructor takes the int literal 1 after the view, then the root and the include.
          TopicListItemBinding binding = new TopicListItemBinding(null, view, 1, root, include1);
          // mDirtyFlags is set to -1L, so all bits are on before the include is linked.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) binding.rootView).setTag(null);
          // binding.data is cast to ItemTopicBinding before it is stored as e_2. A null passes the
          // cast and skips the link below, and a non-null value of another type throws
          // ClassCastException.
          e_2 topic = (ItemTopicBinding) binding.data;
          if (topic != null) {
            topic.Z = binding;
          }
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_topic_radio is invalid. Received: " + tag);
      }
      // Number 158. The metrics history item builds UserMetricsHistoryBinding.
      case  LAYOUT_ITEMUSERMETRICSHISTORY: {
        if ("layout/item_user_metrics_history_0".equals(tag)) {
          return new UserMetricsHistoryBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_user_metrics_history is invalid. Received: " + tag);
      }
      // Number 159. The weekly mood item reads five views, with an MCCalendarWeekLayout at index
      // 3.
      case  LAYOUT_ITEMWEEKLYMOODMETRICS: {
        if ("layout/item_weekly_mood_metrics_0".equals(tag)) {
          // Count 5 covers indices 0 to 4.
          Object[] bindings = e_2.l1(view, 5, null, WeeklyMoodMetricsBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          MCCalendarWeekLayout week3 = (MCCalendarWeekLayout) bindings[3];
          // The order is root, text4, text2, text1 and then the week layout.
          WeeklyMoodMetricsBinding binding = new WeeklyMoodMetricsBinding(null, view, root, text4, text2, text1, week3);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_weekly_mood_metrics is invalid. Received: " + tag);
      }
      // Number 160. The root is a LinearLayoutCompat, and index 2 is an
      // MCMultiSelectRadioGroupGrid.
      case  LAYOUT_LAYOUTAMBIENTSOUNDSGROUP: {
        if ("layout/layout_ambient_sounds_group_0".equals(tag)) {
          // Count 3 covers indices 0 to 2.
          Object[] bindings = e_2.l1(view, 3, null, AmbientSoundsGroupBinding.sViewsWithIds);
          LinearLayoutCompat root = (LinearLayoutCompat) bindings[0];
          MCMultiSelectRadioGroupGrid radioGrid2 = (MCMultiSelectRadioGroupGrid) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The order is root, radioGrid2 and then text1.
          AmbientSoundsGroupBinding binding = new AmbientSoundsGroupBinding(null, view, root, radioGrid2, text1);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_ambient_sounds_group is invalid. Received: " + tag);
      }
      // Number 161. The animated loading view reads three views.
      case  LAYOUT_LAYOUTANIMATEDLOADINGWITHTEXT: {
        if ("layout/layout_animated_loading_with_text_0".equals(tag)) {
          // Count 3: the root, a plain View at 1 and a TextView at 2.
          Object[] bindings = e_2.l1(view, 3, null, AnimatedLoadingWithTextBinding.viewIdMap);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          View view1 = (View) bindings[1];
          // The order is root, text2 and then view1.
          AnimatedLoadingWithTextBinding binding = new AnimatedLoadingWithTextBinding(null, view, root, text2, view1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) binding.rootView).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_animated_loading_with_text is invalid. Received: " + tag);
      }
      // Number 162. The animated seek bar reads four views, with a ProgressBar at index 2.
      case  LAYOUT_LAYOUTANIMATEDSEEKBAR: {
        if ("layout/layout_animated_seek_bar_0".equals(tag)) {
          // Count 4 covers indices 0 to 3.
          Object[] bindings = e_2.l1(view, 4, null, AnimatedSeekBarBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text3 = (TextView) bindings[3];
          ProgressBar progress2 = (ProgressBar) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The constructor takes the root, progress2 and text1.
          AnimatedSeekBarBinding binding = new AnimatedSeekBarBinding(null, view, root, progress2, text1);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_animated_seek_bar is invalid. Received: " + tag);
      }
      // Number 163. The upgrade dialog's root is a FrameLayout, not a ConstraintLayout.
      case  LAYOUT_LAYOUTAPPUPGRADEDIALOG: {
        if ("layout/layout_app_upgrade_dialog_0".equals(tag)) {
          // Count 4: the root at 0, TextViews at 1 and 2 and a Button at 3.
          Object[] bindings = e_2.l1(view, 4, null, AppUpgradeDialogBinding.viewIdMap);
          Button button3 = (Button) bindings[3];
          FrameLayout root = (FrameLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // Only button3 and the root follow null and the view.
          AppUpgradeDialogBinding binding = new AppUpgradeDialogBinding(null, view, button3, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_app_upgrade_dialog is invalid. Received: " + tag);
      }
      // Number 164. The sw580dp string builds BottomNavBinding2 and the default string builds
      // BottomNavBinding. Both are exact matches, so which is tested first does not matter.
      case  LAYOUT_LAYOUTBOTTOMNAVIGATION: {
        if ("layout-sw580dp/layout_bottom_navigation_0".equals(tag)) {
          return new BottomNavBinding2(view);
        }
        if ("layout/layout_bottom_navigation_0".equals(tag)) {
          return new BottomNavBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
      }
      // Number 165. The bottom-sheet background reads three views, with a LottieAnimationView at
      // index 1.
      case  LAYOUT_LAYOUTBOTTOMSHEETBACKGROUND: {
        if ("layout/layout_bottom_sheet_background_0".equals(tag)) {
          // Count 3 covers indices 0 to 2.
          Object[] bindings = e_2.l1(view, 3, null, BottomSheetBackgroundBinding.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          LottieAnimationView animation1 = (LottieAnimationView) bindings[1];
          // The order is root, image2 and then animation1.
          BottomSheetBackgroundBinding binding = new BottomSheetBackgroundBinding(null, view, root, image2, animation1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) binding.rootView).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_background is invalid. Received: " + tag);
      }
      // Number 166. A single-view layout whose root is a Button.
      case  LAYOUT_LAYOUTBUTTONPRIMARY: {
        if ("layout/layout_button_primary_0".equals(tag)) {
          // Count 1 and no tables. Element 0 must be a Button, or the cast throws.
          Button root = (Button) e_2.l1(view, 1, null, null)[0];
          ButtonPrimaryBinding binding = new ButtonPrimaryBinding(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_button_primary is invalid. Received: " + tag);
      }
      // Number 167. This is also a single Button root, but ButtonPrimaryBlueBinding takes the view
      // first and null last, unlike number 166.
      case  LAYOUT_LAYOUTBUTTONPRIMARYBLUE: {
        if ("layout/layout_button_primary_blue_0".equals(tag)) {
          // The same single-element read as the plain primary button.
          Button root = (Button) e_2.l1(view, 1, null, null)[0];
          ButtonPrimaryBlueBinding binding = new ButtonPrimaryBlueBinding(view, root, null);
          binding.dirtyFlags = -1L;
          ((Button) binding.rootView).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_button_primary_blue is invalid. Received: " + tag);
      }
      // Number 168. The calendar layout reads fifteen views, including a RecyclerView at 14 and
      // two FrameLayouts at 1 and 2.
      case  LAYOUT_LAYOUTCALENDAR: {
        if ("layout/layout_calendar_0".equals(tag)) {
          // Count 15 covers indices 0 to 14.
          Object[] bindings = e_2.l1(view, 15, null, CalendarBinding.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          View view13 = (View) bindings[13];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          RecyclerView recycler14 = (RecyclerView) bindings[14];
          TextView text10 = (TextView) bindings[10];
          ProgressBar progress4 = (ProgressBar) bindings[4];
          TextView text6 = (TextView) bindings[6];
          TextView text3 = (TextView) bindings[3];
          FrameLayout layout2 = (FrameLayout) bindings[2];
          FrameLayout layout1 = (FrameLayout) bindings[1];
          TextView text11 = (TextView) bindings[11];
          TextView text12 = (TextView) bindings[12];
          TextView text9 = (TextView) bindings[9];
          TextView text7 = (TextView) bindings[7];
          TextView text8 = (TextView) bindings[8];
          // Fourteen elements follow null and the view, starting with root, view13 and recycler14.
          // There are seven TextView arguments, so only the signature protects their order.
          CalendarBinding binding = new CalendarBinding(null, view, root, view13, recycler14, text10, progress4, text6, text3, layout2, layout1,
              text11, text12, text9, text7, text8);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
      }
      // Number 169. The root is a CardView, with two TextViews at 1 and 2.
      case  LAYOUT_LAYOUTCARDWITHTITLEANDTEXT: {
        if ("layout/layout_card_with_title_and_text_0".equals(tag)) {
          // Count 3 with CardWithTitleBinding.viewIndexes as the id table.
          Object[] bindings = e_2.l1(view, 3, null, CardWithTitleBinding.viewIndexes);
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          CardView root = (CardView) bindings[0];
          // The two TextViews are passed before the CardView root.
          CardWithTitleBinding binding = new CardWithTitleBinding(null, view, text1, text2, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_card_with_title_and_text is invalid. Received: " + tag);
      }
      // Number 170. The root is a LinearLayout holding a TextView and an AppCompatSeekBar.
      case  LAYOUT_LAYOUTCHAPTER: {
        if ("layout/layout_chapter_0".equals(tag)) {
          // Count 3 covers indices 0 to 2.
          Object[] bindings = e_2.l1(view, 3, null, ChapterBinding.viewIdMap);
          LinearLayout root = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          AppCompatSeekBar seekBar2 = (AppCompatSeekBar) bindings[2];
          // The order is root, text1 and then seekBar2.
          ChapterBinding binding = new ChapterBinding(null, view, root, text1, seekBar2);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_chapter is invalid. Received: " + tag);
      }
      // Number 171. layout_chat_view builds ChatViewBinding.
      case  LAYOUT_LAYOUTCHATVIEW: {
        if ("layout/layout_chat_view_0".equals(tag)) {
          return new ChatViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_view is invalid. Received: " + tag);
      }
      // Number 172. The bordered circular image builds CircularImageWithBorderBinding.
      case  LAYOUT_LAYOUTCIRCULARIMAGEWITHBORDER: {
        if ("layout/layout_circular_image_with_border_0".equals(tag)) {
          return new CircularImageWithBorderBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_circular_image_with_border is invalid. Received: " + tag);
      }
      // Number 173. The curating bottom sheet builds CuratingBottomSheetBinding.
      case  LAYOUT_LAYOUTCURATINGBOTTOMSHEET: {
        if ("layout/layout_curating_bottom_sheet_0".equals(tag)) {
          return new CuratingBottomSheetBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_curating_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 174. The daily card image builds DailyCardImageBinding.
      case  LAYOUT_LAYOUTDAILYCARDIMAGE: {
        if ("layout/layout_daily_card_image_0".equals(tag)) {
          return new DailyCardImageBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_card_image is invalid. Received: " + tag);
      }
      // Number 175. The daily quote builds DailyQuoteBinding.
      case  LAYOUT_LAYOUTDAILYQUOTE: {
        if ("layout/layout_daily_quote_0".equals(tag)) {
          return new DailyQuoteBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_quote is invalid. Received: " + tag);
      }
      // Number 176. The grey divider builds DividerGrey3Binding.
      case  LAYOUT_LAYOUTDIVIDERGREY3: {
        if ("layout/layout_divider_grey3_0".equals(tag)) {
          return new DividerGrey3Binding(view);
        }
        throw new IllegalArgumentException("The tag for layout_divider_grey3 is invalid. Received: " + tag);
      }
      // Number 177. The error view reads four views into a view-first constructor.
      case  LAYOUT_LAYOUTERRORVIEW: {
        if ("layout/layout_error_view_0".equals(tag)) {
          // Count 4 covers indices 0 to 3.
          Object[] bindings = e_2.l1(view, 4, null, ErrorViewBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image1 = (ImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          // Only text3 and the root are passed, between the view and a trailing null.
          ErrorViewBinding binding = new ErrorViewBinding(view, text3, root, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_error_view is invalid. Received: " + tag);
      }
      // Number 178. The error view with a button reads three views.
      case  LAYOUT_LAYOUTERRORVIEWWITHBUTTON: {
        if ("layout/layout_error_view_with_button_0".equals(tag)) {
          // Count 3: the root, a TextView at 1 and a Button at 2.
          Object[] bindings = e_2.l1(view, 3, null, ErrorViewWithButtonBinding.sViewsWithIds);
          Button button2 = (Button) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          // The order is view, button2, root and then null.
          ErrorViewWithButtonBinding binding = new ErrorViewWithButtonBinding(view, button2, root, null);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_error_view_with_button is invalid. Received: " + tag);
      }
      // Number 179. The free-trial banner reads four views.
      case  LAYOUT_LAYOUTFREETRIALBANNER: {
        if ("layout/layout_free_trial_banner_0".equals(tag)) {
          // Count 4 covers indices 0 to 3.
          Object[] bindings = e_2.l1(view, 4, null, FreeTrialBannerBinding.viewIds);
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image3 = (ImageView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          // The order is view, text2, text1, root and then null; text2 comes before text1.
          FreeTrialBannerBinding binding = new FreeTrialBannerBinding(view, text2, text1, root, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_free_trial_banner is invalid. Received: " + tag);
      }
      // Number 180. The full-screen error reads six views, two of them Buttons.
      case  LAYOUT_LAYOUTFULLSCREENERRORVIEW: {
        if ("layout/layout_full_screen_error_view_0".equals(tag)) {
          // Count 6 covers indices 0 to 5.
          Object[] bindings = e_2.l1(view, 6, null, FullScreenErrorViewBinding.viewIdMap);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image1 = (ImageView) bindings[1];
          Button button5 = (Button) bindings[5];
          Button button4 = (Button) bindings[4];
          TextView text3 = (TextView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          // The buttons are passed as button5 before button4, and the texts as text3 before text2.
          FullScreenErrorViewBinding binding = new FullScreenErrorViewBinding(null, view, root, image1, button5, button4, text3, text2);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_full_screen_error_view is invalid. Received: " + tag);
      }
      // Number 181. A single-view layout whose root is a GridLayout.
      case  LAYOUT_LAYOUTGRID: {
        if ("layout/layout_grid_0".equals(tag)) {
          // Count 1. Element 0 must be a GridLayout.
          GridLayout root = (GridLayout) e_2.l1(view, 1, null, null)[0];
          GridBinding2 binding = new GridBinding2(null, view, root);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_grid is invalid. Received: " + tag);
      }
      // Number 182. The guest-pass counter reads three views.
      case  LAYOUT_LAYOUTGUESTPASSCOUNTER: {
        if ("layout/layout_guest_pass_counter_0".equals(tag)) {
          // Count 3: the root, a FrameLayout at 1 and an ImageView at 2.
          Object[] bindings = e_2.l1(view, 3, null, GuestPassCounterBinding.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          FrameLayout layout1 = (FrameLayout) bindings[1];
          // Only the root and layout1 reach the constructor.
          GuestPassCounterBinding binding = new GuestPassCounterBinding(null, view, root, layout1);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_guest_pass_counter is invalid. Received: " + tag);
      }
      // Number 183. The image overlay with progress builds
      // ImageWithIconsTextProgressOverlayBinding.
      case  LAYOUT_LAYOUTIMAGEWITHICONSTEXTPROGRESSOVERLAY: {
        if ("layout/layout_image_with_icons_text_progress_overlay_0".equals(tag)) {
          return new ImageWithIconsTextProgressOverlayBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_image_with_icons_text_progress_overlay is invalid. Received: " + tag);
      }
      // Number 184. A single-view layout whose root is a TextView.
      case  LAYOUT_LAYOUTISNEWLABEL: {
        if ("layout/layout_is_new_label_0".equals(tag)) {
          // Count 1 and no tables.
          TextView root = (TextView) e_2.l1(view, 1, null, null)[0];
          IsNewLabelBinding binding = new IsNewLabelBinding(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_is_new_label is invalid. Received: " + tag);
      }
      // Number 185. The loading layout reads three views, with a LottieAnimationView at index 1.
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          // Count 3 covers indices 0 to 2.
          Object[] bindings = e_2.l1(view, 3, null, LoadingBinding.viewIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          LottieAnimationView animation1 = (LottieAnimationView) bindings[1];
          // The root and image2 are passed.
          LoadingBinding binding = new LoadingBinding(null, view, root, image2);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      // Number 186 has three variants: the default folder builds MediaControlsBindingImpl,
      // sw580dp-land builds MediaControlsLandBindingImpl and land builds MediaControlsLandBinding.
      // Matching is by the whole string, so "layout-sw580dp-land/..." does not fall back to the
      // land branch.
      case  LAYOUT_LAYOUTMEDIACONTROLS: {
        if ("layout/layout_media_controls_0".equals(tag)) {
          return new MediaControlsBindingImpl(view);
        }
        if ("layout-sw580dp-land/layout_media_controls_0".equals(tag)) {
          return new MediaControlsLandBindingImpl(view);
        }
        if ("layout-land/layout_media_controls_0".equals(tag)) {
          return new MediaControlsLandBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_media_controls is invalid. Received: " + tag);
      }
      // Number 187. The media duration reads a ProgressBar at 1 and a TextView at 2.
      case  LAYOUT_LAYOUTMEDIADURATION: {
        if ("layout/layout_media_duration_0".equals(tag)) {
          // Count 3 covers indices 0 to 2.
          Object[] bindings = e_2.l1(view, 3, null, MediaDurationBinding.sViewsWithIds);
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ProgressBar progress1 = (ProgressBar) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // The order is root, progress1 and then text2.
          MediaDurationBinding binding = new MediaDurationBinding(null, view, root, progress1, text2);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_media_duration is invalid. Received: " + tag);
      }
      // Number 188 has three variants: sw580dp-land builds PlayerControlsBinding2, the default
      // builds PlayerControlsBinding and land builds PlayerControlsBinding5. A tag from any other
      // folder throws.
      case  LAYOUT_LAYOUTMEDIAPLAYLISTCONTROLS: {
        if ("layout-sw580dp-land/layout_media_playlist_controls_0".equals(tag)) {
          return new PlayerControlsBinding2(view);
        }
        if ("layout/layout_media_playlist_controls_0".equals(tag)) {
          return new PlayerControlsBinding(view);
        }
        if ("layout-land/layout_media_playlist_controls_0".equals(tag)) {
          return new PlayerControlsBinding5(view);
        }
        throw new IllegalArgumentException("The tag for layout_media_playlist_controls is invalid. Received: " + tag);
      }
      // Number 189 has two inline variants that read the same twenty indices with the same casts.
      // They differ in the id table passed to l1 and in the class built: ImageOverlayBinding2 for
      // the default folder and MediaQuoteH680Binding for h680dp.
      case  LAYOUT_LAYOUTMEDIAQUOTE: {
        if ("layout/layout_media_quote_0".equals(tag)) {
          // Count 20 covers indices 0 to 19. Four Guidelines sit at 1, 2, 11 and 15.
          Object[] bindings = e_2.l1(view, 20, null, ImageOverlayBinding2.sViewsWithIds);
          LinearLayout layout5 = (LinearLayout) bindings[5];
          ImageView image6 = (ImageView) bindings[6];
          TextView text9 = (TextView) bindings[9];
          Guideline guideline2 = (Guideline) bindings[2];
          SilentlyCheckableToggleButton toggle7 = (SilentlyCheckableToggleButton) bindings[7];
          Button button3 = (Button) bindings[3];
          ImageView image13 = (ImageView) bindings[13];
          Guideline guideline11 = (Guideline) bindings[11];
          CardView card12 = (CardView) bindings[12];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          View view14 = (View) bindings[14];
          TextView text16 = (TextView) bindings[16];
          TextView text17 = (TextView) bindings[17];
          Guideline guideline15 = (Guideline) bindings[15];
          Button button4 = (Button) bindings[4];
          ImageView image8 = (ImageView) bindings[8];
          ImageView image18 = (ImageView) bindings[18];
          Guideline guideline1 = (Guideline) bindings[1];
          ImageView image19 = (ImageView) bindings[19];
          TextView text10 = (TextView) bindings[10];
          // Seventeen elements follow null and the view, in the order image6, text9, toggle7,
          // button3, and so on. Several ImageViews and TextViews share types, so a reorder would
          // compile.
          ImageOverlayBinding2 binding = new ImageOverlayBinding2(null, view, image6, text9, toggle7, button3, image13, card12, root, view14,
              text16, text17, button4, image8, image18, image19, text10);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        // Tested after the default string. The tag must name the h680dp folder exactly for this
        // branch to run.
        if ("layout-h680dp/layout_media_quote_0".equals(tag)) {
          // Same count of 20 as the default variant, but it uses MediaQuoteH680Binding's own id
          // table.
          Object[] bindings = e_2.l1(view, 20, null, MediaQuoteH680Binding.sViewsWithIds);
          LinearLayout layout5 = (LinearLayout) bindings[5];
          ImageView image6 = (ImageView) bindings[6];
          TextView text9 = (TextView) bindings[9];
          Guideline guideline2 = (Guideline) bindings[2];
          SilentlyCheckableToggleButton toggle7 = (SilentlyCheckableToggleButton) bindings[7];
          Button button3 = (Button) bindings[3];
          ImageView image13 = (ImageView) bindings[13];
          Guideline guideline11 = (Guideline) bindings[11];
          CardView card12 = (CardView) bindings[12];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          View view14 = (View) bindings[14];
          TextView text16 = (TextView) bindings[16];
          TextView text17 = (TextView) bindings[17];
          Guideline guideline15 = (Guideline) bindings[15];
          Button button4 = (Button) bindings[4];
          ImageView image8 = (ImageView) bindings[8];
          ImageView image18 = (ImageView) bindings[18];
          Guideline guideline1 = (Guideline) bindings[1];
          ImageView image19 = (ImageView) bindings[19];
          TextView text10 = (TextView) bindings[10];
          // The arguments mirror the default variant's order exactly, so a change to one
          // constructor call usually needs the same change here.
          MediaQuoteH680Binding binding = new MediaQuoteH680Binding(null, view, image6, text9, toggle7, button3, image13, card12, root, view14,
              text16, text17, button4, image8, image18, image19, text10);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_media_quote is invalid. Received: " + tag);
      }
      // Number 190. The playback-end layout builds MeditationPlaybackEndBinding.
      case  LAYOUT_LAYOUTMEDITATIONPLAYBACKEND: {
        if ("layout/layout_meditation_playback_end_0".equals(tag)) {
          return new MeditationPlaybackEndBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_meditation_playback_end is invalid. Received: " + tag);
      }
      // Number 191. The in-progress layout builds MeditationPlaybackInProgressBinding.
      case  LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESS: {
        if ("layout/layout_meditation_playback_in_progress_0".equals(tag)) {
          return new MeditationPlaybackInProgressBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_meditation_playback_in_progress is invalid. Received: " + tag);
      }
      // Number 192. The paused layout builds MeditationPlaybackPausedBinding.
      case  LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESSPAUSED: {
        if ("layout/layout_meditation_playback_in_progress_paused_0".equals(tag)) {
          return new MeditationPlaybackPausedBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_meditation_playback_in_progress_paused is invalid. Received: " + tag);
      }
      // Number 193. The playing layout builds MeditationPlaybackPlayingBinding.
      case  LAYOUT_LAYOUTMEDITATIONPLAYBACKINPROGRESSPLAYING: {
        if ("layout/layout_meditation_playback_in_progress_playing_0".equals(tag)) {
          return new MeditationPlaybackPlayingBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_meditation_playback_in_progress_playing is invalid. Received: " + tag);
      }
      // Number 194. The selection layout builds MeditationPlaybackSelectionBinding.
      case  LAYOUT_LAYOUTMEDITATIONPLAYBACKSELECTION: {
        if ("layout/layout_meditation_playback_selection_0".equals(tag)) {
          return new MeditationPlaybackSelectionBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_meditation_playback_selection is invalid. Received: " + tag);
      }
      // Number 195. A single-view layout whose root is a LinearLayout.
      case  LAYOUT_LAYOUTMULTIPLECIRCULARIMAGES: {
        if ("layout/layout_multiple_circular_images_0".equals(tag)) {
          // Count 1 and no tables.
          LinearLayout root = (LinearLayout) e_2.l1(view, 1, null, null)[0];
          MultipleCircularImagesBinding binding = new MultipleCircularImagesBinding(null, view, root);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_multiple_circular_images is invalid. Received: " + tag);
      }
      // Number 196. The offline download layout builds OfflineDownloadBinding.
      case  LAYOUT_LAYOUTOFFLINEDOWNLOAD: {
        if ("layout/layout_offline_download_0".equals(tag)) {
          return new OfflineDownloadBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_offline_download is invalid. Received: " + tag);
      }
      // Number 197. The profile item reads four views.
      case  LAYOUT_LAYOUTPROFILEITEM: {
        if ("layout/layout_profile_item_0".equals(tag)) {
          // Count 4: the root, a TextView at 1, an ImageView at 2 and a plain View at 3.
          Object[] bindings = e_2.l1(view, 4, null, ProfileItemBinding.viewIdMap);
          View view3 = (View) bindings[3];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The order is view3, root, image2 and then text1.
          ProfileItemBinding binding = new ProfileItemBinding(null, view, view3, root, image2, text1);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_profile_item is invalid. Received: " + tag);
      }
      // Number 198. The profile item with a switch has a SilentlyCheckableSwitch at index 2.
      case  LAYOUT_LAYOUTPROFILEITEMWITHSWITCH: {
        if ("layout/layout_profile_item_with_switch_0".equals(tag)) {
          // Count 5 covers indices 0 to 4.
          Object[] bindings = e_2.l1(view, 5, null, ProfileItemSwitchBinding.viewIds);
          View view4 = (View) bindings[4];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text3 = (TextView) bindings[3];
          SilentlyCheckableSwitch switch2 = (SilentlyCheckableSwitch) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The order is view4, root, text3, switch2 and then text1.
          ProfileItemSwitchBinding binding = new ProfileItemSwitchBinding(null, view, view4, root, text3, switch2, text1);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_profile_item_with_switch is invalid. Received: " + tag);
      }
      // Number 199. Ten views are read with their casts, but only the root and the ProgressBar at
      // index 6 reach the constructor.
      case  LAYOUT_LAYOUTQUESTIONOPTIONDETAILS: {
        if ("layout/layout_question_option_details_0".equals(tag)) {
          // Count 10 covers indices 0 to 9. A CircularImageLayout sits at 3.
          Object[] bindings = e_2.l1(view, 10, null, QuestionOptionDetailsBinding.sViewsWithIds);
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView text5 = (TextView) bindings[5];
          ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
          ImageView image8 = (ImageView) bindings[8];
          CircularImageLayout imageLayout3 = (CircularImageLayout) bindings[3];
          CardView card1 = (CardView) bindings[1];
          TextView text7 = (TextView) bindings[7];
          ProgressBar progress6 = (ProgressBar) bindings[6];
          TextView text4 = (TextView) bindings[4];
          // The constructor takes the root and progress6 after null and the view.
          QuestionOptionDetailsBinding binding = new QuestionOptionDetailsBinding(null, view, root, progress6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) binding.rootView).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.j1();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_question_option_details is invalid. Received: " + tag);
      }
      // Number 200, the last of this band. The radio button layout builds RadioButtonBinding2.
      case  LAYOUT_LAYOUTRADIOBUTTON: {
        if ("layout/layout_radio_button_0".equals(tag)) {
          return new RadioButtonBinding2(view);
        }
        throw new IllegalArgumentException("The tag for layout_radio_button is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. From b only 151 to 200 arrive, and all have
    // cases.
    return null;
  }

  /**
   * Returns a new one-element ArrayList on each call. Its only entry is a fresh androidx
   * baseAdapters DataBinderMapperImpl, so callers never share one list.
   */
  @Override
  public final List a() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList list = new ArrayList<>(1);
    // The class is named by its full package because it has the same simple name as this class,
    // and an import of it would clash.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  /**
   * Returns the binding for one inflated root view. layoutId is turned into a local number through
   * layoutIds. A number of 0 returns null without reading the tag. Otherwise the plain tag must be
   * non-null and equal one of that layout's variant strings: a match builds a new binding, and a
   * mismatch throws IllegalArgumentException from the case.
   */
  @Override
  public final e_2 b(View view, int layoutId) {
    // An R.layout id not put in the static block gives 0, fails the > 0 test and reaches the final
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The plain tag is read once into a final local, and every equals check below and in the
      // helper methods uses that value.
      final Object tag = view.getTag();
      // A null tag throws RuntimeException before any case runs, so the equals calls below never
      // see null through this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50, one switch per group.
      int group = (localizedLayoutId - 1) / 50;
      // Examples: number 26 gives (26 - 1) / 50 = 0 and stays in this switch; 58 gives 57 / 50 =
      // 1; 150 gives 149 / 50 = 2; 201 gives 200 / 50 = 4.
      if (group == 0) {
        switch(localizedLayoutId) {
          // Number 1, the lowest local number. activity_home builds ActivityHomeBinding.
          case  LAYOUT_ACTIVITYHOME: {
            if ("layout/activity_home_0".equals(tag)) {
              return new ActivityHomeBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          // Number 2. The media player activity builds ActivityMediaPlayerBinding.
          case  LAYOUT_ACTIVITYMEDIAPLAYER: {
            if ("layout/activity_media_player_0".equals(tag)) {
              return new ActivityMediaPlayerBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
          }
          // Number 3. The subscription activity builds ActivitySubscriptionBinding.
          case  LAYOUT_ACTIVITYSUBSCRIPTION: {
            if ("layout/activity_subscription_0".equals(tag)) {
              return new ActivitySubscriptionBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
          }
          // Number 4. The talk video player activity builds ActivityTalkVideoPlayerBinding.
          case  LAYOUT_ACTIVITYTALKVIDEOPLAYER: {
            if ("layout/activity_talk_video_player_0".equals(tag)) {
              return new ActivityTalkVideoPlayerBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_talk_video_player is invalid. Received: " + tag);
          }
          // Number 5. The ambient sounds bottom sheet is built inline.
          case  LAYOUT_FRAGMENTAMBIENTSOUNDSBOTTOMSHEET: {
            if ("layout/fragment_ambient_sounds_bottom_sheet_0".equals(tag)) {
              // Count 11 covers indices 0 to 10. Index 2 is an included
              // MultiSelectBinding, which is why includes is passed.
              Object[] bindings = e_2.l1(view, 11, FragmentAmbientSoundsBottomSheetBinding.includes,
                  FragmentAmbientSoundsBottomSheetBinding.viewIds);
              LinearLayoutCompat layout1 = (LinearLayoutCompat) bindings[1];
              Button button10 = (Button) bindings[10];
              LinearLayout layout7 = (LinearLayout) bindings[7];
              TextView text6 = (TextView) bindings[6];
              NestedScrollView scroll3 = (NestedScrollView) bindings[3];
              MultiSelectBinding include2 = (MultiSelectBinding) bindings[2];
              LinearLayout layout4 = (LinearLayout) bindings[4];
              LinearLayout root = (LinearLayout) bindings[0];
              TextView text5 = (TextView) bindings[5];
              AppCompatSeekBar seekBar9 = (AppCompatSeekBar) bindings[9];
              TextView text8 = (TextView) bindings[8];
              // Eleven elements follow null and the view, in the order layout1, button10, layout7,
              // text6, scroll3, include2, root, text5, seekBar9, text8.
              FragmentAmbientSoundsBottomSheetBinding binding = new FragmentAmbientSoundsBottomSheetBinding(null, view, layout1, button10, layout7,
                  text6, scroll3, include2, root, text5, seekBar9, text8);
              // Sets every bit of dirtyFlags before any tag is touched.
              binding.dirtyFlags = -1L;
              // actionsContainer's tag is cleared before the include is linked, and rootView's tag after
              // it. Both are done before the keyed tag is stored and before j1.
              binding.actionsContainer.setTag(null);
              // When multiSelectLayout is null the Z assignment is skipped, and construction still
              // continues to the root tag and j1.
              e_2 included = binding.multiSelectLayout;
              if (included != null) {
                included.Z = binding;
              }
              binding.rootView.setTag(null);
              // Stored under the R.id.dataBinding key, which is kept apart from the plain tags
              // cleared just before.
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_ambient_sounds_bottom_sheet is invalid. Received: " + tag);
          }
          // Number 6. fragment_article builds FragmentArticleBinding.
          case  LAYOUT_FRAGMENTARTICLE: {
            if ("layout/fragment_article_0".equals(tag)) {
              return new FragmentArticleBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
          }
          // Number 7. fragment_bundle builds FragmentBundleBinding.
          case  LAYOUT_FRAGMENTBUNDLE: {
            if ("layout/fragment_bundle_0".equals(tag)) {
              return new FragmentBundleBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_bundle is invalid. Received: " + tag);
          }
          // Number 8. The layout and class share the spelling "conatiner", and the tag string must
          // use that spelling to match.
          case  LAYOUT_FRAGMENTBUYSUBSCRIPTIONCONATINER: {
            if ("layout/fragment_buy_subscription_conatiner_0".equals(tag)) {
              return new FragmentBuySubscriptionConatinerBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_buy_subscription_conatiner is invalid. Received: " + tag);
          }
          // Number 9. fragment_challenge builds FragmentChallengeBinding.
          case  LAYOUT_FRAGMENTCHALLENGE: {
            if ("layout/fragment_challenge_0".equals(tag)) {
              return new FragmentChallengeBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_challenge is invalid. Received: " + tag);
          }
          // Number 10. fragment_collection builds FragmentCollectionBinding.
          case  LAYOUT_FRAGMENTCOLLECTION: {
            if ("layout/fragment_collection_0".equals(tag)) {
              return new FragmentCollectionBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
          }
          // Number 11. The course details fragment builds FragmentCourseDetailsBinding.
          case  LAYOUT_FRAGMENTCOURSEDETAILS: {
            if ("layout/fragment_course_details_0".equals(tag)) {
              return new FragmentCourseDetailsBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_course_details is invalid. Received: " + tag);
          }
          // Number 12. The course session fragment builds FragmentCourseSessionBinding.
          case  LAYOUT_FRAGMENTCOURSESESSION: {
            if ("layout/fragment_course_session_0".equals(tag)) {
              return new FragmentCourseSessionBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_course_session is invalid. Received: " + tag);
          }
          // Number 13. The course session text fragment builds FragmentCourseSessionTextBinding.
          case  LAYOUT_FRAGMENTCOURSESESSIONTEXT: {
            if ("layout/fragment_course_session_text_0".equals(tag)) {
              return new FragmentCourseSessionTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_course_session_text is invalid. Received: " + tag);
          }
          // Number 14. fragment_curating builds CuratingDoneFragmentBinding.
          case  LAYOUT_FRAGMENTCURATING: {
            if ("layout/fragment_curating_0".equals(tag)) {
              return new CuratingDoneFragmentBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_curating is invalid. Received: " + tag);
          }
          // Number 15. fragment_dev_console builds DebugSettingsBinding.
          case  LAYOUT_FRAGMENTDEVCONSOLE: {
            if ("layout/fragment_dev_console_0".equals(tag)) {
              return new DebugSettingsBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_dev_console is invalid. Received: " + tag);
          }
          // Number 16. fragment_feed has two includes, at indices 1 and 2.
          case  LAYOUT_FRAGMENTFEED: {
            if ("layout/fragment_feed_0".equals(tag)) {
              // Count 5 covers indices 0 to 4. The includes table is passed because indices 1 and
              // 2 are TextCardLayoutBinding and BaseBinding.
              Object[] bindings = e_2.l1(view, 5, FragmentFeedBinding.sIncludes, FragmentFeedBinding.sViewIdMap);
              RecyclerView recycler3 = (RecyclerView) bindings[3];
              TextCardLayoutBinding include1 = (TextCardLayoutBinding) bindings[1];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              BaseBinding include2 = (BaseBinding) bindings[2];
              Toolbar toolbar4 = (Toolbar) bindings[4];
              // The order is recycler3, include1, root, include2 and then toolbar4.
              FragmentFeedBinding binding = new FragmentFeedBinding(null, view, recycler3, include1, root, include2, toolbar4);
              binding.dirtyFlags = -1L;
              // itemsLayout is linked before the root tag is cleared and sectionLayout after it.
              // Each is null-checked on its own, so either may be absent.
              e_2 banner = binding.itemsLayout;
              if (banner != null) {
                banner.Z = binding;
              }
              binding.rootView.setTag(null);
              // The second include is linked after the plain root tag is cleared but before the
              // keyed tag is stored and j1 runs.
              e_2 search = binding.sectionLayout;
              if (search != null) {
                search.Z = binding;
              }
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
          }
          // Number 17. The first daily mindfulness fragment builds
          // FragmentFirstDailyMindfulnessBinding.
          case  LAYOUT_FRAGMENTFIRSTDAILYMINDFULNESS: {
            if ("layout/fragment_first_daily_mindfulness_0".equals(tag)) {
              return new FragmentFirstDailyMindfulnessBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_first_daily_mindfulness is invalid. Received: " + tag);
          }
          // Number 18. fragment_first_name builds FirstNameBinding.
          case  LAYOUT_FRAGMENTFIRSTNAME: {
            if ("layout/fragment_first_name_0".equals(tag)) {
              return new FirstNameBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_first_name is invalid. Received: " + tag);
          }
          // Number 19. fragment_for_you builds FragmentForYouBinding.
          case  LAYOUT_FRAGMENTFORYOU: {
            if ("layout/fragment_for_you_0".equals(tag)) {
              return new FragmentForYouBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_for_you is invalid. Received: " + tag);
          }
          // Number 20. The generic onboarding fragment builds FragmentGenericOnboardingBinding.
          case  LAYOUT_FRAGMENTGENERICONBOARDING: {
            if ("layout/fragment_generic_onboarding_0".equals(tag)) {
              return new FragmentGenericOnboardingBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_generic_onboarding is invalid. Received: " + tag);
          }
          // Number 21. The guest pass fragment builds FragmentGuestPassBinding.
          case  LAYOUT_FRAGMENTGUESTPASS: {
            if ("layout/fragment_guest_pass_0".equals(tag)) {
              return new FragmentGuestPassBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_guest_pass is invalid. Received: " + tag);
          }
          // Number 22. fragment_library builds FragmentLibraryBinding.
          case  LAYOUT_FRAGMENTLIBRARY: {
            if ("layout/fragment_library_0".equals(tag)) {
              return new FragmentLibraryBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
          }
          // Number 23. fragment_login and fragment_provide_email_bs (number 36) build the same
          // class, FragmentProvideEmailBsBinding, each from its own tag string.
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              // The login screen reads the email form binding (AbstractEmailFormBinding).
              return new FragmentProvideEmailBsBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          // Number 24. The deep-link confirm fragment builds FragmentLoginDeepLinkConfirmBinding.
          case  LAYOUT_FRAGMENTLOGINDEEPLINKCONFIRM: {
            if ("layout/fragment_login_deep_link_confirm_0".equals(tag)) {
              return new FragmentLoginDeepLinkConfirmBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_deep_link_confirm is invalid. Received: " + tag);
          }
          // Number 25. The manual code fragment builds FragmentLoginManualCodeBinding.
          case  LAYOUT_FRAGMENTLOGINMANUALCODE: {
            if ("layout/fragment_login_manual_code_0".equals(tag)) {
              return new FragmentLoginManualCodeBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_manual_code is invalid. Received: " + tag);
          }
          // Number 26. fragment_media_player builds VideoPlayerBinding3.
          case  LAYOUT_FRAGMENTMEDIAPLAYER: {
            if ("layout/fragment_media_player_0".equals(tag)) {
              return new VideoPlayerBinding3(view);
            }
            throw new IllegalArgumentException("The tag for fragment_media_player is invalid. Received: " + tag);
          }
          // Number 27. fragment_media_playlist_player builds MediaPlayerBinding, not the activity
          // binding used for number 2.
          case  LAYOUT_FRAGMENTMEDIAPLAYLISTPLAYER: {
            if ("layout/fragment_media_playlist_player_0".equals(tag)) {
              return new MediaPlayerBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_media_playlist_player is invalid. Received: " + tag);
          }
          // Number 28. The offline library reads a RecyclerView at 1 and a Toolbar at 2.
          case  LAYOUT_FRAGMENTOFFLINELIBRARY: {
            if ("layout/fragment_offline_library_0".equals(tag)) {
              // Count 3 covers indices 0 to 2.
              Object[] bindings = e_2.l1(view, 3, null, FragmentOfflineLibraryBinding.viewIdMap);
              RecyclerView recycler1 = (RecyclerView) bindings[1];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              Toolbar toolbar2 = (Toolbar) bindings[2];
              // The order is recycler1, root and then toolbar2.
              FragmentOfflineLibraryBinding binding = new FragmentOfflineLibraryBinding(null, view, recycler1, root, toolbar2);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_offline_library is invalid. Received: " + tag);
          }
          // Number 29. The optional onboarding fragment builds FragmentOptionalOnboardingBinding.
          case  LAYOUT_FRAGMENTOPTIONALONBOARDING: {
            if ("layout/fragment_optional_onboarding_0".equals(tag)) {
              return new FragmentOptionalOnboardingBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_optional_onboarding is invalid. Received: " + tag);
          }
          // Number 30. fragment_personal_info builds PersonalInfoBinding.
          case  LAYOUT_FRAGMENTPERSONALINFO: {
            if ("layout/fragment_personal_info_0".equals(tag)) {
              return new PersonalInfoBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
          }
          // Number 31. l1 is called with count 1, and element 0 is cast to ConstraintLayout before
          // the one-argument constructor runs, so a root of another type throws ClassCastException
          // here.
          case  LAYOUT_FRAGMENTPERSONALINFOPARENT: {
            if ("layout/fragment_personal_info_parent_0".equals(tag)) {
              ConstraintLayout root = (ConstraintLayout) e_2.l1(view, 1, null, null)[0];
              // Only the view is passed. The flag, tag and j1 steps that follow are still done in
              // this method.
              FragmentPersonalInfoParentBinding binding = new FragmentPersonalInfoParentBinding(view);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) binding.rootView).setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_personal_info_parent is invalid. Received: " + tag);
          }
          // Number 32. fragment_playlist builds PlaylistBinding2.
          case  LAYOUT_FRAGMENTPLAYLIST: {
            if ("layout/fragment_playlist_0".equals(tag)) {
              return new PlaylistBinding2(view);
            }
            throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
          }
          // Number 33. fragment_profile builds FragmentProfileBinding.
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          // Number 34. The notification settings fragment builds
          // FragmentProfileNotificationBinding.
          case  LAYOUT_FRAGMENTPROFILENOTIFICATION: {
            if ("layout/fragment_profile_notification_0".equals(tag)) {
              return new FragmentProfileNotificationBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_notification is invalid. Received: " + tag);
          }
          // Number 35. fragment_provide_email builds FragmentProvideEmailBinding.
          case  LAYOUT_FRAGMENTPROVIDEEMAIL: {
            if ("layout/fragment_provide_email_0".equals(tag)) {
              return new FragmentProvideEmailBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_provide_email is invalid. Received: " + tag);
          }
          // Number 36. This is the layout whose binding class is also reused by number 23.
          case  LAYOUT_FRAGMENTPROVIDEEMAILBS: {
            if ("layout/fragment_provide_email_bs_0".equals(tag)) {
              return new FragmentProvideEmailBsBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_provide_email_bs is invalid. Received: " + tag);
          }
          // Number 37. The question sheet builds FragmentQuestionSheetBinding.
          case  LAYOUT_FRAGMENTQUESTIONSHEET: {
            if ("layout/fragment_question_sheet_0".equals(tag)) {
              return new FragmentQuestionSheetBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_question_sheet is invalid. Received: " + tag);
          }
          // Number 38. The questionnaire bottom sheet builds
          // FragmentQuestionnaireBottomSheetBinding.
          case  LAYOUT_FRAGMENTQUESTIONNAIREBOTTOMSHEET: {
            if ("layout/fragment_questionnaire_bottom_sheet_0".equals(tag)) {
              return new FragmentQuestionnaireBottomSheetBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_questionnaire_bottom_sheet is invalid. Received: " + tag);
          }
          // Number 39. The rating bottom sheet builds FragmentRatingBottomSheetBinding.
          case  LAYOUT_FRAGMENTRATINGBOTTOMSHEET: {
            if ("layout/fragment_rating_bottom_sheet_0".equals(tag)) {
              return new FragmentRatingBottomSheetBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_rating_bottom_sheet is invalid. Received: " + tag);
          }
          // Number 40. fragment_search has one include, a FilterBinding at index 1.
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              // Count 4 covers indices 0 to 3. The includes and id tables here are named INCLUDES
              // and VIEW_IDS.
              Object[] bindings = e_2.l1(view, 4, FragmentSearchBinding.INCLUDES, FragmentSearchBinding.VIEW_IDS);
              RecyclerView recycler2 = (RecyclerView) bindings[2];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              FilterBinding include1 = (FilterBinding) bindings[1];
              Toolbar toolbar3 = (Toolbar) bindings[3];
              // The order is recycler2, root, include1 and then toolbar3.
              FragmentSearchBinding binding = new FragmentSearchBinding(null, view, recycler2, root, include1, toolbar3);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              // The include field read back here is errorView. A null value skips the Z
              // assignment.
              e_2 header = binding.errorView;
              if (header != null) {
                header.Z = binding;
              }
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          // Number 41. fragment_see_all builds FragmentSeeAllBinding.
          case  LAYOUT_FRAGMENTSEEALL: {
            if ("layout/fragment_see_all_0".equals(tag)) {
              return new FragmentSeeAllBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_see_all is invalid. Received: " + tag);
          }
          // Number 42. The see-all end fragment builds FragmentSeeAllEndBinding.
          case  LAYOUT_FRAGMENTSEEALLEND: {
            if ("layout/fragment_see_all_end_0".equals(tag)) {
              return new FragmentSeeAllEndBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_see_all_end is invalid. Received: " + tag);
          }
          // Number 43. The see-all start fragment builds FragmentSeeAllStartBinding.
          case  LAYOUT_FRAGMENTSEEALLSTART: {
            if ("layout/fragment_see_all_start_0".equals(tag)) {
              return new FragmentSeeAllStartBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_see_all_start is invalid. Received: " + tag);
          }
          // Number 44. The age range fragment builds FragmentSelectAgeRangeBinding.
          case  LAYOUT_FRAGMENTSELECTAGERANGE: {
            if ("layout/fragment_select_age_range_0".equals(tag)) {
              return new FragmentSelectAgeRangeBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_age_range is invalid. Received: " + tag);
          }
          // Number 45. The career fragment builds FragmentSelectCareerBinding.
          case  LAYOUT_FRAGMENTSELECTCAREER: {
            if ("layout/fragment_select_career_0".equals(tag)) {
              return new FragmentSelectCareerBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_career is invalid. Received: " + tag);
          }
          // Number 46. The gender fragment builds FragmentSelectGenderBinding.
          case  LAYOUT_FRAGMENTSELECTGENDER: {
            if ("layout/fragment_select_gender_0".equals(tag)) {
              return new FragmentSelectGenderBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_gender is invalid. Received: " + tag);
          }
          // Number 47. The meditation experience fragment builds
          // FragmentSelectMeditationExperienceBinding.
          case  LAYOUT_FRAGMENTSELECTMEDITATIONEXPERIENCE: {
            if ("layout/fragment_select_meditation_experience_0".equals(tag)) {
              return new FragmentSelectMeditationExperienceBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_meditation_experience is invalid. Received: " + tag);
          }
          // Number 48. fragment_select_preferred_content builds RadioGroupBinding.
          case  LAYOUT_FRAGMENTSELECTPREFERREDCONTENT: {
            if ("layout/fragment_select_preferred_content_0".equals(tag)) {
              return new RadioGroupBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_preferred_content is invalid. Received: " + tag);
          }
          // Number 49. The referrer fragment builds FragmentSelectReferrerBinding.
          case  LAYOUT_FRAGMENTSELECTREFERRER: {
            if ("layout/fragment_select_referrer_0".equals(tag)) {
              return new FragmentSelectReferrerBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_referrer is invalid. Received: " + tag);
          }
          // Number 50, the last case of the first switch, builds FragmentSelectThemeBinding.
          case  LAYOUT_FRAGMENTSELECTTHEME: {
            if ("layout/fragment_select_theme_0".equals(tag)) {
              return new FragmentSelectThemeBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_theme is invalid. Received: " + tag);
          }
        }
        return null;
      }
      // Numbers 51 to 100 go to the helper with the already non-null tag. Whatever the helper
      // returns or throws passes straight back to the caller.
      if (group == 1) {
        return createBindingFor51To100(view, localizedLayoutId, tag);
      }
      // Numbers 101 to 150 are delegated the same way.
      if (group == 2) {
        return createBindingFor101To150(view, localizedLayoutId, tag);
      }
      // Numbers 151 to 200 are delegated the same way.
      if (group == 3) {
        return createBindingFor151To200(view, localizedLayoutId, tag);
      }
      // Covers 201 to 218. Numbers 219 to 250 would also compute group 4 but have no case here,
      // and 251 or more gives group 5, which no branch tests, so it reaches the final return null.
      if (group == 4) {
        switch(localizedLayoutId) {
          // Number 201. A single-view layout whose root is a LinearLayout.
          case  LAYOUT_LAYOUTRADIOGROUP: {
            if ("layout/layout_radio_group_0".equals(tag)) {
              // Count 1 and no tables.
              LinearLayout root = (LinearLayout) e_2.l1(view, 1, null, null)[0];
              RadioGroupLayoutBinding binding = new RadioGroupLayoutBinding(null, view, root);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_radio_group is invalid. Received: " + tag);
          }
          // Number 202. layout_rating builds RatingBinding2.
          case  LAYOUT_LAYOUTRATING: {
            if ("layout/layout_rating_0".equals(tag)) {
              return new RatingBinding2(view);
            }
            throw new IllegalArgumentException("The tag for layout_rating is invalid. Received: " + tag);
          }
          // Number 203. The search button builds SearchButtonBinding.
          case  LAYOUT_LAYOUTSEARCHBUTTON: {
            if ("layout/layout_search_button_0".equals(tag)) {
              return new SearchButtonBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_search_button is invalid. Received: " + tag);
          }
          // Number 204. A single sleep-timer option reads the root and a TextView.
          case  LAYOUT_LAYOUTSLEEPTIMEROPTION: {
            if ("layout/layout_sleep_timer_option_0".equals(tag)) {
              // Count 2 covers indices 0 and 1.
              Object[] bindings = e_2.l1(view, 2, null, SleepTimerOptionBinding.viewIdMap);
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              TextView text1 = (TextView) bindings[1];
              SleepTimerOptionBinding binding = new SleepTimerOptionBinding(null, view, root, text1);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_sleep_timer_option is invalid. Received: " + tag);
          }
          // Number 205. The option group has six MCSleepTimerDurationRadio views at indices 1 to
          // 6.
          case  LAYOUT_LAYOUTSLEEPTIMEROPTIONS: {
            if ("layout/layout_sleep_timer_options_0".equals(tag)) {
              // Count 7 covers the root at 0 and the six radios.
              Object[] bindings = e_2.l1(view, 7, null, SleepTimerOptionsBinding.sViewsWithIds);
              MCSleepTimerDurationRadio radio4 = (MCSleepTimerDurationRadio) bindings[4];
              MCSleepTimerDurationRadio radio1 = (MCSleepTimerDurationRadio) bindings[1];
              MCSleepTimerDurationRadio radio5 = (MCSleepTimerDurationRadio) bindings[5];
              MCSleepTimerDurationRadio radio2 = (MCSleepTimerDurationRadio) bindings[2];
              MCSleepTimerDurationRadio radio6 = (MCSleepTimerDurationRadio) bindings[6];
              MCSleepTimerDurationRadio radio3 = (MCSleepTimerDurationRadio) bindings[3];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              // The radios are passed in the order 4, 1, 5, 2, 6, 3, then the root. All six share
              // one type, so a reorder compiles and silently swaps which radio each binding field
              // receives.
              SleepTimerOptionsBinding binding = new SleepTimerOptionsBinding(null, view, radio4, radio1, radio5, radio2, radio6, radio3, root);
              binding.mDirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_sleep_timer_options is invalid. Received: " + tag);
          }
          // Number 206. The snap-scroll layout reads a RecyclerView at 1 and a
          // ProgressIndicatorView at 2.
          case  LAYOUT_LAYOUTSNAPSCROLLRECYCLERVIEW: {
            if ("layout/layout_snap_scroll_recycler_view_0".equals(tag)) {
              // Count 3 with SnapCarouselBinding.viewsWithIds as the id table.
              Object[] bindings = e_2.l1(view, 3, null, SnapCarouselBinding.viewsWithIds);
              ProgressIndicatorView indicator2 = (ProgressIndicatorView) bindings[2];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              RecyclerView recycler1 = (RecyclerView) bindings[1];
              // The order is indicator2, root and then recycler1.
              SnapCarouselBinding binding = new SnapCarouselBinding(null, view, indicator2, root, recycler1);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_snap_scroll_recycler_view is invalid. Received: " + tag);
          }
          // Number 207. layout_space builds DividerBinding.
          case  LAYOUT_LAYOUTSPACE: {
            if ("layout/layout_space_0".equals(tag)) {
              return new DividerBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_space is invalid. Received: " + tag);
          }
          // Number 208. layout_streak builds StreakBinding, unlike fragment_streak at 60.
          case  LAYOUT_LAYOUTSTREAK: {
            if ("layout/layout_streak_0".equals(tag)) {
              return new StreakBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_streak is invalid. Received: " + tag);
          }
          // Number 209. layout_streak_large builds StreakImageBinding.
          case  LAYOUT_LAYOUTSTREAKLARGE: {
            if ("layout/layout_streak_large_0".equals(tag)) {
              return new StreakImageBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_streak_large is invalid. Received: " + tag);
          }
          // Number 210. The switch with text builds SwitchBinding.
          case  LAYOUT_LAYOUTSWITCHWITHTEXT: {
            if ("layout/layout_switch_with_text_0".equals(tag)) {
              return new SwitchBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_switch_with_text is invalid. Received: " + tag);
          }
          // Number 211. The tab badge builds BadgeBinding.
          case  LAYOUT_LAYOUTTABBADGE: {
            if ("layout/layout_tab_badge_0".equals(tag)) {
              return new BadgeBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_tab_badge is invalid. Received: " + tag);
          }
          // Number 212. The talk audio playback layout builds TalkAudioPlaybackBinding.
          case  LAYOUT_LAYOUTTALKAUDIOPLAYBACKINPROGRESS: {
            if ("layout/layout_talk_audio_playback_in_progress_0".equals(tag)) {
              return new TalkAudioPlaybackBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_talk_audio_playback_in_progress is invalid. Received: " + tag);
          }
          // Number 213 has two inline variants. The default tag reads 17 views into
          // AudioPlayerBinding, and the land tag reads 13 into PlayerControlsBindingImpl.
          case  LAYOUT_LAYOUTTALKVIDEOCONTROLLER: {
            if ("layout/layout_talk_video_controller_0".equals(tag)) {
              // Count 17 covers indices 0 to 16, including a SilentlyCheckableToggleButton at 4
              // and an AppCompatSeekBar at 14.
              Object[] bindings = e_2.l1(view, 17, null, AudioPlayerBinding.viewIds);
              TextView text8 = (TextView) bindings[8];
              ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
              TextView text16 = (TextView) bindings[16];
              ImageView image13 = (ImageView) bindings[13];
              ImageView image11 = (ImageView) bindings[11];
              ImageView image12 = (ImageView) bindings[12];
              ImageView image10 = (ImageView) bindings[10];
              TextView text5 = (TextView) bindings[5];
              Barrier barrier6 = (Barrier) bindings[6];
              ImageView image2 = (ImageView) bindings[2];
              SilentlyCheckableToggleButton toggle4 = (SilentlyCheckableToggleButton) bindings[4];
              ImageView image3 = (ImageView) bindings[3];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              AppCompatSeekBar seekBar14 = (AppCompatSeekBar) bindings[14];
              TextView text15 = (TextView) bindings[15];
              TextView text7 = (TextView) bindings[7];
              ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
              // Only the root and a literal null follow null and the view, although all seventeen
              // elements are cast above. A wrong type at any index still throws during those
              // casts.
              AudioPlayerBinding binding = new AudioPlayerBinding(null, view, root, null);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            // The land variant has fewer views, so its indices differ: the toggle moves to 12 and
            // the seek bar to 9.
            if ("layout-land/layout_talk_video_controller_0".equals(tag)) {
              // Count 13 covers indices 0 to 12, using PlayerControlsBindingImpl.sViewsWithIds.
              Object[] bindings = e_2.l1(view, 13, null, PlayerControlsBindingImpl.sViewsWithIds);
              ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
              TextView text10 = (TextView) bindings[10];
              ImageView image7 = (ImageView) bindings[7];
              ImageView image5 = (ImageView) bindings[5];
              ImageView image6 = (ImageView) bindings[6];
              ImageView image3 = (ImageView) bindings[3];
              ImageView image1 = (ImageView) bindings[1];
              SilentlyCheckableToggleButton toggle12 = (SilentlyCheckableToggleButton) bindings[12];
              ImageView image11 = (ImageView) bindings[11];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              FrameLayout layout4 = (FrameLayout) bindings[4];
              AppCompatSeekBar seekBar9 = (AppCompatSeekBar) bindings[9];
              TextView text8 = (TextView) bindings[8];
              // The constructor takes the root and the FrameLayout at index 4.
              PlayerControlsBindingImpl binding = new PlayerControlsBindingImpl(null, view, root, layout4);
              binding.mDirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_talk_video_controller is invalid. Received: " + tag);
          }
          // Number 214. The time picker builds TimePickerBinding.
          case  LAYOUT_LAYOUTTIMEPICKER: {
            if ("layout/layout_time_picker_0".equals(tag)) {
              return new TimePickerBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_time_picker is invalid. Received: " + tag);
          }
          // Number 215. layout_time_selection_button builds TimeItemBinding.
          case  LAYOUT_LAYOUTTIMESELECTIONBUTTON: {
            if ("layout/layout_time_selection_button_0".equals(tag)) {
              return new TimeItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_time_selection_button is invalid. Received: " + tag);
          }
          // Number 216. The toolbar with left icon builds ToolbarLeftIconBinding.
          case  LAYOUT_LAYOUTTOOLBARLEFTICONANDTEXT: {
            if ("layout/layout_toolbar_left_icon_and_text_0".equals(tag)) {
              return new ToolbarLeftIconBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar_left_icon_and_text is invalid. Received: " + tag);
          }
          // Number 217. The week calendar reads eleven views, including a RecyclerView at index
          // 10.
          case  LAYOUT_LAYOUTWEEKCALENDAR: {
            if ("layout/layout_week_calendar_0".equals(tag)) {
              // Count 11 covers indices 0 to 10. Seven TextViews are at indices 2 to 8.
              Object[] bindings = e_2.l1(view, 11, null, WeekCalendarBinding.sViewsWithIds);
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              View view9 = (View) bindings[9];
              LinearLayout layout1 = (LinearLayout) bindings[1];
              RecyclerView recycler10 = (RecyclerView) bindings[10];
              TextView text6 = (TextView) bindings[6];
              TextView text2 = (TextView) bindings[2];
              TextView text7 = (TextView) bindings[7];
              TextView text8 = (TextView) bindings[8];
              TextView text5 = (TextView) bindings[5];
              TextView text3 = (TextView) bindings[3];
              TextView text4 = (TextView) bindings[4];
              // The seven TextViews are passed as text6, text2, text7, text8, text5, text3, text4.
              // Only the signature, not the types, keeps this order correct.
              WeekCalendarBinding binding = new WeekCalendarBinding(null, view, root, view9, recycler10, text6, text2, text7, text8, text5, text3,
                  text4);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.j1();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_week_calendar is invalid. Received: " + tag);
          }
          // Number 218, the highest local number. layout_wheel_picker builds WheelPickerBinding.
          case  LAYOUT_LAYOUTWHEELPICKER: {
            if ("layout/layout_wheel_picker_0".equals(tag)) {
              return new WheelPickerBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_wheel_picker is invalid. Received: " + tag);
          }
        }
        return null;
      }
    }
    // Reached when the layout id maps to 0 or when the group is 5 or more.
    return null;
  }

  /**
   * Takes an array of root views for one layout but never builds a binding. It returns null on
   * every path that does not throw.
   */
  @Override
  public final e_2 c(View[] views, int layoutId) {
    // An empty array returns null before layoutIds is read, so no index 0 access happens.
    if(views.length == 0) {
      return null;
    }
    // Only views[0] is inspected. For an id not in layoutIds, get returns 0 and the tag check is
    // skipped. Example: a known layout whose first view has no tag throws, while the same array
    // with an unknown id returns null.
    if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Turns a tag string into an int through LayoutIdMap.layoutNames, returning 0 for a null tag or
   * a name not in that map.
   */
  @Override
  public final int d(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The stored value is cast to Integer, so a non-Integer value throws ClassCastException. An
    // absent name gives null.
    Integer tmpVal = (Integer) LayoutIdMap.layoutNames.get(tag);
    // Unboxing runs only on the non-null branch, so a missing name yields 0 without a
    // NullPointerException. Example: d("unknown") returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }
}
