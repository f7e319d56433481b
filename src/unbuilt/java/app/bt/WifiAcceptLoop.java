package app.bt;

import android.content.ContextWrapper;
import android.content.Intent;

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
 * Accepts connections on vemServerSocket while vemEnabled holds. Each socket goes to adoptTunnel,
 * with currentTunnel as the slot and idleVemTunnels as the spare queue.
 */
public final class WifiAcceptLoop extends SuspendLambdaBase implements ResultFunction2 {
    public final ContextWrapper $context;
    public final TunnelService this$0;

    public WifiAcceptLoop(Continuation completion, TunnelService tunnelService, ContextWrapper contextWrapper) {
        super(2, completion);
        this.this$0 = tunnelService;
        this.$context = contextWrapper;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WifiAcceptLoop(completion, this.this$0, this.$context);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((WifiAcceptLoop) create((CoroutineScopeLike) value, (Continuation) completion))
                .invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        Object condition = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed(parameter);
        // The flag is read again on every pass. Clearing it ends the loop after the next accept
        // returns.
        while (this.this$0.vemEnabled) {
            Socket weNewTunnel;
            try {
                ServerSocket server = this.this$0.vemServerSocket;
                // With no server socket there is nothing to accept, and the loop goes back to
                // check the flag.
                weNewTunnel = server != null ? server.accept() : null;
            } catch (Exception e) {
                return UnitValue.INSTANCE;
            }
            if (weNewTunnel != null
                    && TunnelService.adoptTunnel(
                            this.this$0,
                            weNewTunnel,
                            this.this$0.currentTunnel,
                            this.this$0.idleVemTunnels)) {
                // The broadcast is sent only when adoptTunnel returns true.
                this.$context
                        .getApplicationContext()
                        .sendBroadcast(
                                new Intent(
                                        "com.github.sampledev.aaproxycompanion.WIFI_CONNECTED"));
            }
        }
        return UnitValue.INSTANCE;
    }
}
