/*
 * Holds five ImageViews, one field for each star from one to five.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import f4.e_2;

public abstract class StarRatingBaseBinding extends e_2 {
   public final ImageView fiveStar;
 
   public final ImageView fourStar;
 
   public final ImageView oneStar;
 
   public final ImageView threeStar;
 
   public final ImageView twoStar;
 
  /**
   * Parameters run five, four, one, three, two rather than one to five, and all are typed
   * ImageView. A call in numeric order would compile and wire the stars wrongly.
   */
  public StarRatingBaseBinding(Object _bindingComponent, View _root, final ImageView fiveStar,
      final ImageView fourStar, final ImageView oneStar,
      final ImageView threeStar, final ImageView twoStar) {
    super(_root, 0, _bindingComponent);
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.oneStar = oneStar;
    this.threeStar = threeStar;
    this.twoStar = twoStar;
  }

}
