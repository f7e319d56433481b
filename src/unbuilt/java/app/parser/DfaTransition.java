/*
 * Pairs a target state with an int label; toString renders them as "(target, label)".
 */
package app.parser;

import K8.b0_2;

public final class DfaTransition {

    public b0_2 targetState;

    public int edgeLabel;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("(").append(this.targetState).append(", ");
        return Y6.c_2.o(builder, edgeLabel, ")");
    }

}
