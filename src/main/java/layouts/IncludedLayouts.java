package layouts;

import d9.u_2;

/**
 * The included-layouts table under the name some bindings use; see {@link u_2}.
 */
public class IncludedLayouts extends u_2 {

    public IncludedLayouts(int bindingCount) {
        super(bindingCount);
    }
}
