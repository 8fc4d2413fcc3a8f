/*
 * Immutable Tab pairing a Fragment with its position; the constructor takes the fragment first,
 * then the position.
 */
package app.ambientsounds.ui;

import androidx.fragment.app.Fragment;

import radio.Tab;

public final class FragmentTab implements Tab {

    public final int position;
    public final Fragment fragment;

    public FragmentTab(Fragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
}
