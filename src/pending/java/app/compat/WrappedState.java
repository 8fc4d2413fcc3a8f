/*
 * Wraps a CuratingFragment as a BaseState so it can be passed where a state is expected.
 */
package app.compat;

import app.base.BaseState;

public final class WrappedState extends BaseState {
    public final CuratingFragment state;

    public WrappedState(CuratingFragment state) {
        this.state = state;
    }
}
