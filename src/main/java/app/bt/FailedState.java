package app.bt;

/**
 * Stateless singleton. TunnelReaderLoop checks for it with instanceof.
 */
public final class FailedState extends TunnelState {
    public static final FailedState INSTANCE = new FailedState();
}
