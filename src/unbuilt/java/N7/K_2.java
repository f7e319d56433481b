/*
 * Interface extending f_2 that declares five abstract accessors and holds no state.
 */
package N7;

import Q7.f_2;

import V6.h_2;

import java.util.Collection;
import java.util.List;

public interface K_2 extends f_2 {
    Y6.h_2 n();

    h_2 l();

    List getParameters();

    Collection o();

    boolean m();
}
