/*
 * Coroutine body that loads a fetched config into the view model: it stores the ConfigJson,
 * rebuilds the value map from each title's values and refreshes. It then either starts
 * RequestConfigCoroutine or, with the tunnel service inactive, calls
 * ConfigViewModel.handleServiceInactive. The body has no suspension point, so one invokeSuspend
 * call runs it to the end.
 */
package app.config.ui;

import app.bt.BtSuccessResult;
import app.bt.TunnelService;

import android.content.Context;

import androidx.lifecycle.b0_2;

import com.github.braravex.aaproxycompanion.service.apis.models.ConfigJson;
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValues;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadConfigCoroutine extends SuspendLambda implements Function2 {
    /**
     * Its data must be a ConfigJson; otherwise the cast in invokeSuspend throws
     * ClassCastException.
     */
    public final BtSuccessResult configResult;
    public final Context context;
    public final ConfigViewModel viewModel;

    public LoadConfigCoroutine(ConfigViewModel configViewModel, Context context, BtSuccessResult btSuccessResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = configViewModel;
        this.context = context;
        this.configResult = btSuccessResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BtSuccessResult btSuccessResult = this.configResult;
        return new LoadConfigCoroutine(this.viewModel, this.context, btSuccessResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores invokeSuspend's return value; that method always returns Unit, never
        // COROUTINE_SUSPENDED.
        LoadConfigCoroutine coroutine = (LoadConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        coroutine.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of running the body.
        ResultKt.throwOnFailure(obj);
        ConfigJson configJson = (ConfigJson) this.configResult.data;
        ConfigViewModel configViewModel = this.viewModel;
        configViewModel.config = configJson;
        (configViewModel.valuesByKey = new LinkedHashMap<>()).clear();
        Iterable titles = configJson.getTitles();
        // A null titles list leaves the map empty; refresh still runs afterwards.
        if (titles != null) {
            for (ConfigValues values : (Iterable<ConfigValues>) titles) {
                configViewModel.collectValues(values);
            }
        }
        configViewModel.refresh();
        boolean active = TunnelService.instance.isActive();
        Context context = this.context;
        if (active) {
            D2.a_2 scope = b0_2.j(configViewModel);
            i8.e_2 defaultDispatcher = b8.D_2.a;
            b8.w_2.v(scope, i8.d_2.l, null, new RequestConfigCoroutine(null, context, configViewModel), 2);
        } else {
            ConfigViewModel.handleServiceInactive(configViewModel, context);
        }
        return Unit.INSTANCE;
    }
}
