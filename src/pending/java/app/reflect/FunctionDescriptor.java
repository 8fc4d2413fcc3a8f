/*
 * Interface joining Function0, Function1, Function2 and the other listed interfaces into one type,
 * with no members of its own.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FunctionDescriptor
    extends Function0, Function1, fw.a_2, fw.b_2, fw.c_2, fw.d_2, fw.e_2, fw.f_2, fw.g_2, fw.h_2,
        fw.i_2, Function2, fw.j_2, fw.k_2, fw.l_2, fw.m_2, fw.n_2, fw.o_2, fw.p_2, fw.q_2, fw.r_2, lw.c_2, sv.e_2 {}
