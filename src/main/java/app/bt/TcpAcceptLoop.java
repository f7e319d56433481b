package app.bt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts connections on wsServerSocket while wsEnabled holds. Each socket is adopted into
 * pendingTunnel, with idleWsTunnels as the spare queue.
 */
public final class TcpAcceptLoop extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ((TcpAcceptLoop) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        Object condition = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(parameter);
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
                return Unit.INSTANCE;
            }
            // The adoption result is ignored here, and nothing is broadcast.
            TunnelService.adoptTunnel(
                    this.this$0,
                    weNewTunnel,
                    this.this$0.pendingTunnel,
                    this.this$0.idleWsTunnels);
        }
        return Unit.INSTANCE;
    }
}
