/*
 * Holds references to a toolbar and its title, a thumbnail with title and subtitle texts, three
 * toggle buttons, three tab icons, a ViewPager2 with a title, a Lottie view, and a footer icon and
 * text. Every field is final and is set once by the constructor from its matching argument, except
 * progressText, which receives the pagerTitle argument. For that reason the class has 22 fields
 * but only 21 view parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public abstract class MainFeedBinding extends e_2 {
   public final ImageView thumbnailImage;
 
   public final TextView titleText;
 
   public final View dividerView;
 
   public final LinearLayout actionRow;
 
   public final TextView subtitleText;
 
   public final ImageView leadingIcon;
 
   /**
    * primaryToggle, secondaryToggle and tabToggle share the SilentlyCheckableToggleButton type.
    * The constructor cannot tell them apart by type, so only argument position decides which field
    * gets which button.
    */
   public final SilentlyCheckableToggleButton primaryToggle;
 
   public final ImageView secondaryIcon;
 
   public final SilentlyCheckableToggleButton secondaryToggle;
 
   public final ConstraintLayout contentLayout;
 
   public final LottieAnimationView lottieView;
 
   public final ViewPager2 pager;
 
   public final TextView pagerTitle;

   /** The playlist player's progress label, pagerTitle (MultiTaskRunnable writes the progress there too). */
   public final TextView progressText;
 
   public final ImageView tabIconOne;
 
   public final ImageView tabIconTwo;
 
   public final ImageView tabIconThree;
 
   public final SilentlyCheckableToggleButton tabToggle;
 
   public final ImageView footerIcon;
 
   public final TextView footerText;
 
   public final Toolbar toolbar;
 
   public final TextView toolbarTitle;
 
  /**
   * Arguments must follow field order exactly. tabIconOne, tabIconTwo and tabIconThree are
   * adjacent ImageView parameters, and titleText and subtitleText are both TextViews, so a swapped
   * pair compiles silently.
   */
  public MainFeedBinding(Object _bindingComponent, View _root,
      final ImageView thumbnailImage, final TextView titleText,
      final View dividerView, final LinearLayout actionRow,
      final TextView subtitleText, final ImageView leadingIcon,
      final SilentlyCheckableToggleButton primaryToggle,
      final ImageView secondaryIcon,
      final SilentlyCheckableToggleButton secondaryToggle,
      final ConstraintLayout contentLayout,
      final LottieAnimationView lottieView, final ViewPager2 pager,
      final TextView pagerTitle, final ImageView tabIconOne,
      final ImageView tabIconTwo, final ImageView tabIconThree,
      final SilentlyCheckableToggleButton tabToggle, final ImageView footerIcon,
      final TextView footerText, final Toolbar toolbar,
      final TextView toolbarTitle) {
    super(_root, 0, _bindingComponent);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.actionRow = actionRow;
    this.subtitleText = subtitleText;
    this.leadingIcon = leadingIcon;
    this.primaryToggle = primaryToggle;
    this.secondaryIcon = secondaryIcon;
    this.secondaryToggle = secondaryToggle;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
    this.pager = pager;
    this.pagerTitle = pagerTitle;
    // Both fields now point at the single pagerTitle view, so setText through either field
    // overwrites what the other showed.
    this.progressText = pagerTitle;
    this.tabIconOne = tabIconOne;
    this.tabIconTwo = tabIconTwo;
    this.tabIconThree = tabIconThree;
    this.tabToggle = tabToggle;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

}
