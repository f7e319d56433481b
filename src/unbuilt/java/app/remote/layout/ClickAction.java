/*
 * Click callback that, when enabled, either invokes a wrapped listener (kind 0, as drawButton
 * builds it) or offers the unit result to the channel of a wrapped event holder (any other kind).
 * When disabled it does nothing, and it always returns the unit result.
 */
package app.remote.layout;

import channels.ChannelImpl;
import channels.SendPort;

import core.UnitResult;

import events.EventHolder;

import functions.ProxyStateListener;

public final class ClickAction implements ProxyStateListener {
    public final int kind;
    public final boolean enabled;
    public final Object action;

    public ClickAction(int kind, Object action, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.enabled) {
                    ((ProxyStateListener) this.action).invoke();
                }
                return UnitResult.INSTANCE;
            default:
                UnitResult result = UnitResult.INSTANCE;
                if (this.enabled) {
                    SendPort port = ((EventHolder) this.action).channel();
                    // A holder without a channel gets nothing offered, and the unit result is
                    // still returned.
                    if (port != null) {
                        ((ChannelImpl) port).offer(result);
                    }
                }
                return result;
        }
    }
}
