package app.databinding;

import android.view.View;
import android.widget.ImageView;

import f4.ViewDataBinding;

/**
 * Parameters run fiveStar, fourStar, oneStar, threeStar, twoStar. All are ImageView, so a
 * misordered argument still compiles and binds the wrong star.
 */
public abstract class StarRatingBaseBinding extends ViewDataBinding {
   public final ImageView fiveStar;
 
   public final ImageView fourStar;
 
   public final ImageView oneStar;
 
   public final ImageView threeStar;
 
   public final ImageView twoStar;
 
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
