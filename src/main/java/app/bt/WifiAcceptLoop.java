package app.bt;

import android.content.ContextWrapper;
import android.content.Intent;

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
 * Accepts connections on vemServerSocket while vemEnabled holds. Each socket goes to adoptTunnel,
 * with currentTunnel as the slot and idleVemTunnels as the spare queue.
 */
public final class WifiAcceptLoop extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ((WifiAcceptLoop) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        Object condition = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(parameter);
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
                return Unit.INSTANCE;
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
        return Unit.INSTANCE;
    }
}
