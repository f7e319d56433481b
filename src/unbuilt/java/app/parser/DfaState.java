/*
 * A DFA state identified by its configuration set. equals and hashCode look only at configSet, so
 * two states with equal sets are interchangeable in hash-based lookups whatever their number,
 * flags, predictions or edges. toString prints the number and the set, plus precedence details
 * when that flag is on.
 */
package app.parser;

import K8.d_2;
import K8.e_2;
import K8.x_2;

import java.util.ArrayList;
import java.util.Arrays;

import app.work.impl.r_2;

public final class DfaState {

    public x_2 acceptState;
    public int lastIndex;
    public DfaTransition[] predictions;
    public e_2 configSet;
    /**
     * Stays -1 until a number is assigned elsewhere, and toString shows that -1 as is.
     */
    public int stateNumber = -1;
    public boolean isAcceptState;
    public boolean isPrecedenceState;
    public DfaState[] edges;

    public DfaState(e_2 configs) {
        super();
        this.isPrecedenceState = false;
        new d_2(K8.c_2.g);
        new ArrayList(7);
        this.configSet = configs;
    }

    /**
     * Every field except configSet is ignored, which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DfaState)) {
            return false;
        } else {
            DfaState otherState = (DfaState) other;
            return this.configSet.equals(otherState.configSet);
        }
    }

    /**
     * Derived only from configSet's hash, so states that compare equal always hash alike.
     */
    @Override
    public final int hashCode() {
        int hash = r_2.a0(7, this.configSet.hashCode());
        return r_2.z(hash, 1);
    }

    /**
     * For example, state 4 with isPrecedenceState set and null predictions prints "4:" plus the
     * set, then "=>" and lastIndex. Without the flag, only "4:" and the set appear.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.stateNumber).append(":").append(this.configSet);
        if (this.isPrecedenceState) {
            builder.append("=>");
            DfaTransition[] currentPredictions = this.predictions;
            if (currentPredictions != null) {
                builder.append(Arrays.toString(this.predictions));
            } else {
                builder.append(this.lastIndex);
            }
        }

        return builder.toString();
    }

}
