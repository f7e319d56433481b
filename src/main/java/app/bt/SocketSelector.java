package app.bt;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value in one of the owner's tunnel slots: index 0 reads pendingTunnel, 1 reads
 * parkedTunnel, and any other index reads currentTunnel.
 */
public final class SocketSelector implements Function0 {
    public final int index;
    public final TunnelService owner;

    public SocketSelector(TunnelService tunnelService, int i) {
        this.index = i;
        this.owner = tunnelService;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                TunnelService tunnelService = this.owner;
                return tunnelService.pendingTunnel.get();
            case 1:
                TunnelService tunnelService2 = this.owner;
                return tunnelService2.parkedTunnel.get();
            default:
                TunnelService tunnelService3 = this.owner;
                return tunnelService3.currentTunnel.get();
        }
    }
}
