/*
 * Installs Compose content as an activity's view. If the first child of the content frame is
 * already a ComposeView, only its content is replaced. Otherwise a new ComposeView is created, the
 * decor view receives the activity as each of three view tree owners where none is set, and the
 * new view becomes the content view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import composables.ComposeFunction;

import lifecycle.BecomeSerializer;

import savedstate.SavedStateOwners;

import viewmodel.ViewGroupExtensionsKt;

public abstract class ComposeContentSetter {
    /**
     * Both values of -2 are ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, ComposeFunction content) {
        // Only child 0 of the content frame is checked; any other child is ignored.
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView view;
        if (childAt instanceof ComposeView) {
            view = (ComposeView) childAt;
        } else {
            view = null;
        }
        if (view != null) {
            // Both paths clear the parent composition context before setting content.
            view.setParentCompositionContext(null);
            view.setContent(content);
        } else {
            ComposeView newView = new ComposeView(activity, null, 6);
            newView.setParentCompositionContext(null);
            newView.setContent(content);
            // Make sure the decor view exposes the activity as its view tree owners
            View decorView = activity.getWindow().getDecorView();
            // Each owner is set only when absent, so owners already attached to the decor view are
            // kept.
            if (BecomeSerializer.getOwner(decorView) == null) {
                BecomeSerializer.setOwner(decorView, activity);
            }
            if (ViewGroupExtensionsKt.getOwner(decorView) == null) {
                ViewGroupExtensionsKt.setOwner(decorView, activity);
            }
            if (SavedStateOwners.getOwner(decorView) == null) {
                SavedStateOwners.setOwner(decorView, activity);
            }
            activity.setContentView(newView, wrapParams);
        }
    }
}
