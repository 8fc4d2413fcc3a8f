/*
 * Holds the views of a media player screen: a media3 PlayerView with its frames, artwork, title,
 * duration and progress texts, and two nested bindings, MediaPlayerBinding2 and LessonCardBinding.
 * All are set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

public abstract class MediaPlayerBinding3 extends f4.e_2 {

  public final View overlayView;

  public final ImageView artworkImage;

  public final FrameLayout playerFrame;

  public final TextView titleText;

  public final MediaPlayerBinding2 chapterBinding;

  public final LessonCardBinding toolbarBinding;

  public final PlayerView playerView;

  public final LinearLayout infoContainer;

  public final TextView durationText;

  public final TextView progressText;

  public final FrameLayout extraFrame;

  /**
   * titleText, durationText and progressText share a type, as do playerFrame and extraFrame, so
   * their argument order must follow this list.
   */
  public MediaPlayerBinding3(Object bindingComponent, View root, View overlayView, ImageView artworkImage, FrameLayout playerFrame, TextView titleText, MediaPlayerBinding2 chapterBinding, LessonCardBinding toolbarBinding, PlayerView playerView, LinearLayout infoControlsContainer, TextView durationText, TextView progressText, FrameLayout extraFrame) {
		// 2 equals the nested binding fields, chapterBinding and toolbarBinding.
		super(root, 2, bindingComponent);
		this.overlayView = overlayView;
		this.artworkImage = artworkImage;
		this.playerFrame = playerFrame;
		this.titleText = titleText;
		this.chapterBinding = chapterBinding;
		this.toolbarBinding = toolbarBinding;
		this.playerView = playerView;
		// The parameter infoControlsContainer is stored under the shorter field name
		// infoContainer.
		this.infoContainer = infoControlsContainer;
		this.durationText = durationText;
		this.progressText = progressText;
		this.extraFrame = extraFrame;
	}
}
