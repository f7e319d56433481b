package app.bt;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.ui.sdr.CoroutineUtils;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts connections on wsServerSocket while wsEnabled holds. Each socket is adopted into
 * pendingTunnel, with idleWsTunnels as the spare queue.
 */
public final class TcpAcceptLoop extends SuspendLambdaBase implements ResultFunction2 {
    public final TunnelService this$0;

    public TcpAcceptLoop(TunnelService tunnelService, Continuation completion) {
        super(2, completion);
        this.this$0 = tunnelService;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TcpAcceptLoop(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TcpAcceptLoop) create((CoroutineScopeLike) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        Object condition = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed(parameter);
        while (this.this$0.wsEnabled) {
            Socket weNewTunnel;
            try {
                ServerSocket server = this.this$0.wsServerSocket;
                weNewTunnel = server != null ? server.accept() : null;
                // Skips adoption when there is no server socket and rechecks the flag.
                if (weNewTunnel == null) {
                    continue;
                }
            } catch (Exception e) {
                // Any accept failure, such as the server socket being closed, ends the coroutine.
                return UnitValue.INSTANCE;
            }
            // The adoption result is ignored here, and nothing is broadcast.
            TunnelService.adoptTunnel(
                    this.this$0,
                    weNewTunnel,
                    this.this$0.pendingTunnel,
                    this.this$0.idleWsTunnels);
        }
        return UnitValue.INSTANCE;
    }
}
