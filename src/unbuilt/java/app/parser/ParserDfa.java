/*
 * Holds the DFA for one decision, anchored at an ATN start state. When that start state is an f0_2
 * with its j flag set, the constructor installs an empty placeholder start state and marks the DFA
 * as precedence-based. setPrecedenceStartState then fills the placeholder's edges array, indexed
 * by precedence value. A non-precedence DFA keeps precedenceStartState null, and toString reports
 * it as an empty string.
 */
package app.parser;

import J8.u_2;

import K8.e_2;
import K8.f0_2;
import K8.r_2;

import java.util.Arrays;
import java.util.HashMap;

import app.captions.codec.d_2;

public final class ParserDfa {

    public final r_2 atnStartState;

    public final int decisionNumber;

    public final HashMap precedenceDfaStates;

    /**
     * Read without locking; writes to its edges synchronize on this object itself.
     */
    public volatile DfaState precedenceStartState;

    public final boolean isPrecedenceDfa;

    public ParserDfa(r_2 atnStartState, int decision) {
        super();
        this.precedenceDfaStates = new HashMap();
        this.atnStartState = atnStartState;
        this.decisionNumber = decision;
        if (this.atnStartState instanceof f0_2 && ((f0_2) this.atnStartState).j) {
            // The placeholder's edges array starts empty and grows on demand, one slot per
            // precedence value up to the highest one set.
            DfaState dfaState = new DfaState(new e_2(true));
            dfaState.edges = new DfaState[0];
            dfaState.isPrecedenceState = false;
            dfaState.isAcceptState = false;
            this.precedenceStartState = dfaState;
            this.isPrecedenceDfa = true;
        } else {
            this.isPrecedenceDfa = false;
        }

    }

    public final void setPrecedenceStartState(int precedenceValue, DfaState startState) {
        if (!this.isPrecedenceDfa) {
            String message = "Only precedence DFAs may contain a precedence start state.";
            throw new IllegalStateException(message.toString());
        } else {
            // Negative precedence values are ignored without any error.
            if (precedenceValue >= 0) {
                synchronized (this.precedenceStartState) {
                    DfaState[] dfaStateList;
                    // Grows the array to exactly precedenceValue + 1. With length 0 and value 2,
                    // the copy has length 3, slots 0 and 1 stay null, and slot 2 receives
                    // startState. A smaller value overwrites its slot in place and keeps the other
                    // entries.
                    if (precedenceValue >= (dfaStateList = this.precedenceStartState.edges).length) {
                        dfaStateList = this.precedenceStartState.edges;
                        this.precedenceStartState.edges = Arrays.copyOf(dfaStateList, precedenceValue + 1);
                    }

                    this.precedenceStartState.edges[precedenceValue] = startState;
                }
            }

        }
    }

    @Override
    public final String toString() {
        u_2 tokenNamesArr = u_2.e;
        return this.precedenceStartState == null ? "" : (new d_2(this, 3, tokenNamesArr)).toString();
    }

}
