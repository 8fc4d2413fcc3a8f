package app.ambientsounds.ui;

import androidx.fragment.app.i0_2;

import radio.Tab;

/**
 * Pairs a fragment with its position; neither value is checked.
 */
public final class FragmentTab implements Tab {

    public final int position;
    public final i0_2 fragment;

    public FragmentTab(i0_2 fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
}
