/*
 * Abstract binding for an onboarding screen. It keeps its images, guideline, next button and
 * animation view alongside three nested bindings for the title container, the loading layout and
 * the toolbar. Each constructor argument goes into a final field, some under shorter names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OnboardingBinding extends f4.e_2 {
    public final ImageView logoImage;
    public final ImageView backgroundImage;
    public final ConstraintLayout rootLayout;
    public final TitleContainerBindingBase titleContainer;
    public final Guideline guideline;
    public final Button nextButton;
    public final LoadingBinding2 loadingLayout;
    public final LottieAnimationView animationView;
    public final ToolbarBinding toolbarBinding;

    /**
     * The parameters titleContainerBinding and loadingBinding are stored as titleContainer and
     * loadingLayout, so searching by parameter name will not find those fields.
     */
    public OnboardingBinding(Object obj, View view, ImageView logoImage, ImageView backgroundImage, ConstraintLayout rootLayout, TitleContainerBindingBase titleContainerBinding, Guideline guideline, Button nextButton, LoadingBinding2 loadingBinding, LottieAnimationView animationView, ToolbarBinding toolbarBinding) {
        // Passes 3 as the count argument; the nested binding fields are titleContainer,
        // loadingLayout and toolbarBinding.
        super(view, 3, obj);
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.rootLayout = rootLayout;
        this.titleContainer = titleContainerBinding;
        this.guideline = guideline;
        this.nextButton = nextButton;
        this.loadingLayout = loadingBinding;
        this.animationView = animationView;
        this.toolbarBinding = toolbarBinding;
    }
}
