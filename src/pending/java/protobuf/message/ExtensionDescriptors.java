/*
 * Declares fourteen extension descriptors as static constants. Each comes from a q_2 factory given
 * a containing-type instance, a default value, a field number, a q0_2 field type and the value
 * class. Field numbers run from 100 to 104 and differ within each containing type; for example,
 * nx.j_2.x0 carries 101 through 104.
 */
package protobuf.message;

import nx.c0_2;
import nx.g0_2;
import nx.l_2;
import nx.v0_2;
import nx.y_2;

import tx.p_2;
import tx.q0_2;
import tx.q_2;

public abstract class ExtensionDescriptors {
    /**
     * The h factory takes an extra slot after the default: message entries pass the default
     * instance twice, and scalar entries pass null there.
     */
    public static final p_2 fileOptionsExt =
            q_2.h(l_2.W, ForYouCarouselListener.U, ForYouCarouselListener.U, 100, q0_2.MESSAGE, ForYouCarouselListener.class);
    public static final p_2 fileOptionsExtTwo =
            q_2.h(y_2.i0, ForYouCarouselListener.U, ForYouCarouselListener.U, 100, q0_2.MESSAGE, ForYouCarouselListener.class);
    public static final p_2 fieldOptionsExt =
            q_2.h(y_2.i0, 0, null, 101, q0_2.INT32, Integer.class);
    public static final p_2 fieldOptionsExtTwo =
            q_2.h(g0_2.i0, ForYouView.X, ForYouView.X, 100, q0_2.MESSAGE, ForYouView.class);
    public static final p_2 enumOptionsExt =
            q_2.h(g0_2.i0, 0, null, 101, q0_2.INT32, Integer.class);
    /**
     * The g factory, used for the four entries at 180, 184, 188 and 196, takes the default
     * instance only once.
     */
    public static final p_2 messageOptionsExt =
            q_2.g(nx.q0_2.h0, nx.g_2.U, 100, q0_2.MESSAGE, nx.g_2.class);
    public static final p_2 serviceOptionsExt =
            q_2.h(nx.q0_2.h0, false, null, 101, q0_2.BOOL, Boolean.class);
    public static final p_2 methodOptionsExt =
            q_2.g(v0_2.a0, nx.g_2.U, 100, q0_2.MESSAGE, nx.g_2.class);
    public static final p_2 enumValueExt =
            q_2.h(nx.j_2.x0, 0, null, 101, q0_2.INT32, Integer.class);
    public static final p_2 oneofExt =
            q_2.g(nx.j_2.x0, g0_2.i0, 102, q0_2.MESSAGE, g0_2.class);
    public static final p_2 rangeExt =
            q_2.h(nx.j_2.x0, 0, null, 103, q0_2.INT32, Integer.class);
    public static final p_2 extensionRangeExt =
            q_2.h(nx.j_2.x0, 0, null, 104, q0_2.INT32, Integer.class);
    public static final p_2 reservedExt =
            q_2.h(c0_2.Y, 0, null, 101, q0_2.INT32, Integer.class);
    public static final p_2 deprecatedExt =
            q_2.g(c0_2.Y, g0_2.i0, 102, q0_2.MESSAGE, g0_2.class);
}
