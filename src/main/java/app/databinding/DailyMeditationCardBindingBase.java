/*
 * Abstract binding base for a card layout that keeps only its root ConstraintLayout as a field.
 * Both constructors pass the view and component to e_2 with the value 0, then store the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.imageview.DailyMeditationImageLayout;

import f4.e_2;

public abstract class DailyMeditationCardBindingBase extends e_2 {
  public final ConstraintLayout rootLayout;

  public DailyMeditationCardBindingBase(Object component, View view, ConstraintLayout rootLayout) {
    super(view, 0, component);
    this.rootLayout = rootLayout;
  }

  public DailyMeditationCardBindingBase(Object component, View view, ConstraintLayout rootLayout,
      TextView firstText, DailyMeditationImageLayout imageLayout, TextView secondText) {
    super(view, 0, component);
    this.rootLayout = rootLayout;
  }
}
