/*
 * Two-argument composable body that takes a Composer and an integer flag value. Kind 0 passes the
 * node's icon and the a_2.p result for its labelRes to L0_2.a. Any other kind passes only that
 * label result to t3_2.b. Both branches return Unit.
 */
package app.screens;

import app.backup.Destination;

import l0.L0_2;
import l0.t3_2;

import app.text.layout.a_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeLambda implements Function2 {
    public final int kind;
    public final Destination node;

    public NodeLambda(Destination node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipped, with skipToGroupEnd() called, when the low two bits equal 2 and the composer
                // is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Destination destination = node;
                    L0_2.a(destination.icon, a_2.p(composer, destination.labelRes), null, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Every argument except the label result and the composer is a fixed literal.
                    t3_2.b(a_2.p(composer, node.labelRes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
