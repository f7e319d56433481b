package app.bt;

/**
 * Stateless singleton. Use INSTANCE and compare by type or identity.
 */
public final class ConnectingState extends TunnelState {
    public static final ConnectingState INSTANCE = new ConnectingState();
}
