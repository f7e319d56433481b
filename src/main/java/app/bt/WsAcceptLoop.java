package app.bt;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Objects;

/**
 * Accepts connections on webServerSocket while webEnabled holds. The newest socket always becomes
 * parkedTunnel, and the socket it replaces is queued or closed.
 */
public final class WsAcceptLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $parentScope;
    public final TunnelService this$0;

    public WsAcceptLoop(TunnelService tunnelService, CoroutineScope coroutineScope, Continuation completion) {
        super(2, completion);
        this.this$0 = tunnelService;
        this.$parentScope = coroutineScope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WsAcceptLoop(this.this$0, this.$parentScope, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((WsAcceptLoop) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        Object condition = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(parameter);
        while (this.this$0.webEnabled) {
            Socket socket;
            try {
                ServerSocket server = this.this$0.webServerSocket;
                socket = server != null ? server.accept() : null;
                if (socket == null) {
                    continue;
                }
            } catch (Exception e3) {
                return Unit.INSTANCE;
            }
            // Option errors are ignored so the socket is still used. A zero timeout makes reads
            // block with no limit.
            try {
                socket.setTcpNoDelay(true);
                socket.setKeepAlive(true);
                socket.setSoTimeout(0);
            } catch (Exception e) {
                e.getMessage();
            }
            // getAndSet swaps the slot atomically, so this thread alone handles the socket it
            // replaced.
            Socket old =
                    (Socket)
                            this.this$0.parkedTunnel.getAndSet(socket);
            if (old == null) {
                Objects.toString(socket.getRemoteSocketAddress());
            } else {
                // The same socket was already parked. Only the loop on the parent scope is
                // relaunched, and the worker start is skipped.
                if (old == socket) {
                    this.this$0.launchLoop(this.$parentScope);
                    continue;
                }
                // Keep the replaced tunnel for reuse while fewer than two idle ones are queued.
                if (!old.isClosed()
                        && TunnelService.countLiveTunnels(
                                        this.this$0.idleWebTunnels)
                                < 2) {
                    this.this$0.idleWebTunnels.offer(old);
                } else {
                    // Close errors are ignored, because the replaced socket is dropped either way.
                    try {
                        old.close();
                    } catch (Exception e2) {
                    }
                }
                Log.w("WService", "WS tunnel replaced old=" + old.getRemoteSocketAddress()
                        + " new=" + socket.getRemoteSocketAddress());
            }
            // Runs for every new socket except the already-parked case.
            TunnelService.startWorker(this.this$0, "new_ws_reverse_tunnel");
        }
        return Unit.INSTANCE;
    }
}
