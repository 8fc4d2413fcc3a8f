/*
 * Class initialization calls nf.b_2.s with a_2 arguments 5, 2, 3 and 4, in that order, and keeps
 * the results of 5 and 3.
 */
package app.di.modules;

import jv.a0_2;
import uu.l_2;
import vu.a_2;

public abstract class ServiceModules {

  public static final l_2 DEFAULT_MODULE =
      nf.b_2.s(new a_2(5));

  public static final l_2 EXTRA_MODULE;

  static {
    nf.b_2.s(new a_2(2));
    EXTRA_MODULE = nf.b_2.s(new a_2(3));
    // Reading the field initializes its class.
    int value = a0_2.a;
    nf.b_2.s(new a_2(4));
  }
}
