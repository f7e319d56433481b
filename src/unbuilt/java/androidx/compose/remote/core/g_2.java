/*
 * Same pass-through dispatch with only two readers: a selector of 0 calls ParticlesCompare.read,
 * and any other value calls ValueIntegerChangeActionOperation.read with the same buffer and list.
 */
package androidx.compose.remote.core;

import androidx.compose.remote.core.operations.ParticlesCompare;
import androidx.compose.remote.core.operations.layout.modifiers.ValueIntegerChangeActionOperation;

import java.util.List;

// Forwards read() to the operation reader selected by the index given at construction.
public final class g_2 implements CompanionOperation {
    public final int a;

    public g_2(int opcode) {
        a = opcode;
    }

    @Override
    public final void read(WireBuffer buffer, List operations) {
        switch (a) {
            case 0:
                ParticlesCompare.read(buffer, operations);
                return;
            // Covers 1 and every other non-zero selector, including negatives.
            default:
                ValueIntegerChangeActionOperation.read(buffer, operations);
                return;
        }
    }
}
