/*
 * Holds a SilentlyCheckableToggleButton, an ImageView and a Toolbar. ScrollableContentBinding
 * embeds one of these as its headerToolbar field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public abstract class ToolbarBinding extends e_2 {
   public final SilentlyCheckableToggleButton favouriteToggle;
 
   public final ImageView shareButton;
 
   public final Toolbar toolbar;
 
  /**
   * Each parameter has a distinct type, so a misordered call fails to compile. The superclass
   * receives _root, 0 and the component.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, final SilentlyCheckableToggleButton favouriteToggle,
      final ImageView shareButton, final Toolbar toolbar) {
    super(_root, 0, _bindingComponent);
    this.favouriteToggle = favouriteToggle;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

}
