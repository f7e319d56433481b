/*
 * Callback handed an m_2 item together with a ConstraintsState.
 */
package work.constraints;

import app.captions.codec.m_2;

public interface ConstraintListener {
    void onConstraintsChanged(m_2 item, ConstraintsState constraintsState);
}
