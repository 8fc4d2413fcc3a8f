/*
 * Abstract binding for a daily meditation item that keeps the root ConstraintLayout as a final
 * field; its constructor sends the root view, the constant 0 and the component to f4.e_2 before
 * storing rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.imageview.DailyMeditationImageLayout;

public abstract class DailyMeditationBinding2 extends f4.e_2 {

  @NonNull
  public final ConstraintLayout rootLayout;

  public DailyMeditationBinding2(
      Object component,
      View rootView,
      ConstraintLayout rootLayout,
      TextView winName,
      DailyMeditationImageLayout imageContainer,
      ImageView dayImage,
      TextView coachName) {
    super(rootView, 0, component);
      this.rootLayout = rootLayout;
  }
}
