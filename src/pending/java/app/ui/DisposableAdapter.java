/*
 * Releases one captured resource when disposed: dispose casts target according to kind and runs
 * the matching teardown, from unregistering launchers and callbacks to removing views attached to
 * a window. Kinds 0 through 10 each have their own branch, and any other kind reaches a default
 * that performs only a null check.
 */
package app.ui;

import activityresult.ForYouCarouselListener;

import android.view.View;

import foundation.LayoutGroup;
import foundation.RequestSlot;

import handles.DisposableTarget;

import kotlin.Unit;

import lifecycle.BecomeSerializer;

import material.LayoutObserver;

import overlays.OverlayView;

import platform.DisposeAction;

import popups.PopupView;

import runtime.DisposableResult;

import savedstate.SavedStateOwners;

import textinput.TextInputSession;

import windows.DialogWrapper;
import windows.PopupState;

// Dispose handle whose cleanup is selected by kind; target holds the object to release.
public final class DisposableAdapter implements DisposableResult {
    public final int kind;
    public final Object target;

    public DisposableAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int i = 0;
        int kindValue = this.kind;
        Unit unit = null;
        Object targetValue = this.target;
        switch (kindValue) {
            // Throws IllegalStateException when the launcher was never set, so disposing before
            // registration is reported instead of silently ignored.
            case 0:
                {
                    ForYouCarouselListener launcher = ((DeepLinkData) targetValue).launcher;
                    if (launcher != null) {
                        launcher.unregister();
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        throw new IllegalStateException("Launcher has not been initialized".toString());
                    }
                    return;
                }
            case 1:
                ((BackPressCallback) targetValue).remove();
                return;
            case 2:
                ((RequestSlot) targetValue).current = null;
                return;
            // The child count is read once before the loop, so exactly that many pops run even
            // though each pop shrinks the list; an empty group pops nothing.
            case 3:
                {
                    LayoutGroup group = (LayoutGroup) targetValue;
                    int count = group.children.count();
                    for (; i < count; i++) {
                        group.pop();
                    }
                    return;
                }
            case 4:
                ((TextInputSession) targetValue).release();
                return;
            case 5:
                {
                    // The global layout listener is removed only while registered, and the flag is
                    // then cleared so a later dispose skips that removal. The attach-state
                    // listener is removed either way.
                    LayoutObserver listener = (LayoutObserver) targetValue;
                    boolean attached = listener.registered;
                    View view = listener.view;
                    if (attached) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                        listener.registered = false;
                    }
                    view.removeOnAttachStateChangeListener(listener);
                    return;
                }
            case 6:
                {
                    // The composition is disposed and the owner cleared before the view leaves its
                    // anchor's layout observer and is removed from the window manager immediately.
                    OverlayView view = (OverlayView) targetValue;
                    view.disposeComposition();
                    BecomeSerializer.setOwner(view, null);
                    view.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(view);
                    view.windowManager.removeViewImmediate(view);
                    return;
                }
            case 7:
                {
                    // Same teardown as the overlay case, except that the saved-state owner is
                    // cleared as well.
                    PopupView view = (PopupView) targetValue;
                    view.disposeComposition();
                    BecomeSerializer.setOwner(view, null);
                    SavedStateOwners.setOwner(view, null);
                    view.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(view);
                    view.windowManager.removeViewImmediate(view);
                    return;
                }
            case 8:
                {
                    ((DisposeAction) targetValue).onDispose.invoke();
                    return;
                }
            case 9:
                {
                    // The dialog is dismissed first, then its content composition is disposed.
                    DialogWrapper popup = (DialogWrapper) targetValue;
                    popup.dismiss();
                    popup.content.disposeComposition();
                    return;
                }
            case 10:
                {
                    PopupState popup = (PopupState) targetValue;
                    popup.disposeComposition();
                    BecomeSerializer.setOwner(popup, null);
                    popup.windowManager.removeViewImmediate(popup);
                    return;
                }
            // Only a null check: a null target throws NullPointerException, and any other target
            // is left unchanged.
            default:
                {
                    ((DisposableTarget) targetValue).getClass();
                    return;
                }
        }
    }
}
