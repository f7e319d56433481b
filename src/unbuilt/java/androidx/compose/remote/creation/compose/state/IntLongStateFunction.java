/*
 * Serves two callbacks through one class. With selector 0, it passes a RemoteInt, a long and the
 * RemoteComposeCreationState argument to RemoteInt.l. With any other selector, it reads a number
 * from a T0_2, limits it to 0 to 1 and calls d_2.k0 on the d_2 argument with the stored long and
 * that value. The alpha field holds a RemoteInt or a T0_2 depending on the constructor, so the
 * selector and that field's type must stay paired.
 */
package androidx.compose.remote.creation.compose.state;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

import v0.T0_2;

import U0.d_2;

import w6.z_2;

import J6.k;

public final class IntLongStateFunction implements k {
    public final long amount;
    /**
     * Typed as Object because it stores a RemoteInt for selector 0 and a T0_2 for selector 1.
     */
    public final Object alpha;
    // Chooses which operation invoke performs.
    public final int selector;

    public IntLongStateFunction(long amount, T0_2 alphaState) {
        this.selector = 1;
        this.amount = amount;
        this.alpha = alphaState;
    }

    @Override // J6.k
    public final Object invoke(Object obj) {
        if (selector == 0) {
            return RemoteInt.l((RemoteInt) alpha, this.amount, (RemoteComposeCreationState) obj);
        }
        d_2 drawScope = (d_2) obj;
        // Reads the value on every call. It must be a Number, or the cast throws.
        float floatValue = ((Number) ((T0_2) alpha).getValue()).floatValue();
        // Keeps the alpha within 0..1.
        float clampedAlpha = Y7.k.s(floatValue, 0.0f, 1.0f);
        d_2.k0(drawScope, this.amount, 0L, 0L, clampedAlpha, 118);
        // Returns the shared z_2.a value and not anything produced by the k0 call.
        return z_2.a;
    }

    public IntLongStateFunction(RemoteInt remoteInt, long amount) {
        this.selector = 0;
        this.alpha = remoteInt;
        this.amount = amount;
    }
}
