package app.bt;

/**
 * Stateless singleton. Use INSTANCE and compare by type or identity.
 */
public final class IdleState extends TunnelState {
    public static final IdleState INSTANCE = new IdleState();
}
