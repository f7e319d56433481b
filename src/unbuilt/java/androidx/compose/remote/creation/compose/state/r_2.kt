/*
 * Routes one single-argument function type to one of thirty unrelated bodies, picked by the
 * integer kind fixed when the instance is built. The bodies act as remote-value builders,
 * lifecycle observers, result handlers, semantics and draw blocks, and a size updater. Each body
 * casts the two captured objects and the input to the types it expects, so a mismatched kind and
 * capture fails only when invoked. Lifecycle bodies pair work on ON_START with its undo on
 * ON_STOP. Kind 28 builds a kind 27 instance, and the secondary constructors build kinds 5 and 29.
 */
package androidx.compose.remote.creation.compose.state

import H.r0_2
import O.N0_2
import S0.C_2
import S0.X_2
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.compose.remote.creation.RemoteComposeWriter
import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState
import androidx.compose.remote.creation.compose.layout.RemoteFloatContext
import androidx.compose.remote.creation.dsl.RcActionScopeImpl
import androidx.compose.remote.creation.dsl.RcFloat
import androidx.lifecycle.I_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.b0_2
import backup.BackupItems
import backup.BackupSource
import app.backup.BackupViewModel
import app.backup.ExportFileCoroutine
import app.bt.BtManager
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint
import config.ConfigCoroutine
import app.config.ui.ConfigViewModel
import config.ImportCoroutine
import app.bluetooth.devices.BluetoothController
import devices.DeviceItemLambda
import display.SettingsCoroutine
import app.display.SettingsViewModel
import java.io.File
import l0.J2_2
import l0.M3_2
import l0.h1_2
import l0.l2_2
import l0.q3_2
import l0.r3_2
import l0.z1_2
import m0.Z_2
import m0.c0_2
import app.proxy.bridge.MediaTapViewModel
import navigation.WorkNavigator
import app.profile.ProfileViewModel
import app.screens.ScreenLambda
import screens.ScreenState
import v0.T0_2
import v0.Y_2
import app.vehicle.VehicleViewModel

/**
 * Single-argument callback shared by several call sites; [kind] selects the body that runs,
 * [first] and [second] are the values it captured.
 */
class r_2(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {
    /**
     * Builds kind 5, which runs transform on each input and passes the result to k on liveData.
     */
    constructor(liveData: I_2, transform: (Any?) -> Any?) : this(liveData, 5, transform)

    /**
     * Builds kind 29, which has no numbered branch and so runs the else body; first is scaleState
     * and second is the size state that body rewrites.
     */
    constructor(layout: r3_2, scaleState: r0_2, size: Y_2) : this(scaleState, 29, size)

    /**
     * Every branch returns Unit except kinds 0 to 4 and 28, which return the value of the call
     * they delegate to.
     */
    override fun invoke(input: Any?): Any? {
        val captured = this.second
        val target = this.first
        when (this.kind) {
            // Kinds 0 to 4 pass the captured pair and the input to a static helper and return its
            // result unchanged.
            0 -> return RemoteFloatArray.b(target as RemoteFloatArray, captured as RemoteInt, input as RemoteComposeCreationState)
            1 -> return RemoteFloatArray.a(target as RemoteFloatArray, captured as RemoteFloat, input as RemoteComposeCreationState)
            2 -> return q(target as RemoteComposeCreationState, captured as () -> Any?, input as RemoteFloatContext)
            3 -> return RemoteMatrix3x3.a(target as RemoteMatrix3x3, captured as RemoteMatrix3x3, input as RemoteComposeCreationState)
            4 -> return RcActionScopeImpl.c(target as RcFloat, captured as RcFloat, input as RemoteComposeWriter)
            5 -> {
                // The transform runs before k, so a transform that throws leaves liveData
                // untouched.
                val o2 = (captured as (Any?) -> Any?).invoke(input)
                (target as I_2).k(o2)
                return Unit
            }
            6 -> {
                (target as c8.d_2).l.removeCallbacks(captured as P3.e_2)
                return Unit
            }
            7 -> {
                (target as BluetoothController).register(captured as Context)
                return Unit
            }
            8 -> {
                val event = input as Lifecycle.Event
                val btController = target as BluetoothController
                val navController = captured as J3.F_2
                // The shared active flag is set to true on start and false on stop, in step with
                // register and unregister on the same context; other events do nothing.
                if (event == Lifecycle.Event.ON_START) {
                    BtManager.active.set(true)
                    btController.register(navController.a_3)
                } else if (event == Lifecycle.Event.ON_STOP) {
                    BtManager.active.set(false)
                    btController.unregister(navController.a_3)
                    // The state receiver is unregistered only while the controller records it as
                    // registered. runCatching absorbs the exception unregisterReceiver throws for
                    // a receiver that is not registered. The flag is cleared either way.
                    if (btController.receiverRegistered) {
                        runCatching {
                            navController.a_3.unregisterReceiver(btController.stateReceiver)
                        }
                        btController.receiverRegistered = false
                    }
                }
                return Unit
            }
            9 -> {
                val uri = input as Uri?
                if (uri != null) {
                    val context = target as Context
                    try {
                        // A failure to persist the grant is only printed, and the import still
                        // goes ahead.
                        context.contentResolver.takePersistableUriPermission(uri, 3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val viewModel = captured as ConfigViewModel
                    // startLoading runs before the file read. If reading or launching throws, the
                    // catch stores an error string and sets the busy state to false.
                    viewModel.startLoading()
                    try {
                        // The value handed to ImportCoroutine comes from backup.zip in the app's
                        // external "backup" directory.
                        val bytes = H6.d_2.Z(File(context.getExternalFilesDir("backup"), "backup.zip"))
                        b8.w_2.v(b0_2.j(viewModel), i8.d_2.l, null, ImportCoroutine(context, uri, viewModel, bytes, null), 2)
                    } catch (e: Exception) {
                        (viewModel.errorState.value as Y_2).value = context.getString(2131886395)
                        (viewModel.busyState.value as Y_2).value = false
                    }
                }
                return Unit
            }
            10 -> {
                (captured as Y_2).value = input as String
                (target as ConfigViewModel).save()
                return Unit
            }
            11 -> {
                val event = input as Lifecycle.Event
                val navController = target as J3.F_2
                val viewModel = captured as ConfigViewModel
                if (event == Lifecycle.Event.ON_START) {
                    // On start the screen content is published, the receiver is given to P with
                    // the application context, and the config coroutine is launched. On stop the
                    // content is cleared and the same receiver is unregistered from that context.
                    ScreenState.content.value = F0.i_2(-1802956904, ScreenLambda(viewModel, 2, navController), true)
                    f9.g_2.P(navController.a_3.applicationContext, viewModel.receiver, IntentFilter("com.github.sampledev.aaproxycompanion.CONFIG_CONNECTED"))
                    b8.w_2.v(b0_2.j(viewModel), i8.d_2.l, null, ConfigCoroutine(viewModel, navController, null), 2)
                } else if (event == Lifecycle.Event.ON_STOP) {
                    ScreenState.content.value = null
                    navController.a_3.applicationContext.unregisterReceiver(viewModel.receiver)
                }
                return Unit
            }
            12 -> {
                val scope = input as Y.g_2
                (target as () -> Any?).invoke()
                val canGoBackCheck = captured as (() -> Any?)?
                val canGoBack = if (canGoBackCheck != null) canGoBackCheck.invoke() as Boolean else true
                if (canGoBack) {
                    scope.close()
                }
                return Unit
            }
            13 -> {
                val lazy = input as Q.g_2
                val backupSource = target as BackupSource
                val logs = captured as J0.y_2
                // Ordinal 0 reads the log list and 1 reads "messages". A missing key yields an
                // empty list, so the lazy list gets size 0. Any other ordinal throws.
                val list: List<*> = when (backupSource.ordinal) {
                    0 -> (logs.get("aa-proxy-rs.log") as List<*>?) ?: emptyList<Any?>()
                    1 -> (logs.get("messages") as List<*>?) ?: emptyList<Any?>()
                    else -> throw NoWhenBranchMatchedException()
                }
                val size = list.size
                val contentType = DeviceItemLambda(list, 2)
                val itemContent = BackupItems(list)
                // Count, content type and item content all come from one list, so they always
                // agree on size.
                lazy.c(size, null, contentType, F0.i_2(802480018, itemContent, true))
                return Unit
            }
            14 -> {
                val uri = input as Uri?
                if (uri != null) {
                    val viewModel = target as BackupViewModel
                    // Runs only when a uri arrived: markDone first, then the export is launched
                    // with the navigation controller and the uri.
                    viewModel.markDone()
                    b8.w_2.v(b0_2.j(viewModel), i8.d_2.l, null, ExportFileCoroutine(captured as J3.F_2, uri, viewModel, null), 2)
                }
                return Unit
            }
            15 -> {
                val event = input as Lifecycle.Event
                if (event == Lifecycle.Event.ON_START) {
                    // Only ON_START triggers a restore, using the navigation controller's context.
                    val context = (captured as J3.F_2).a_3
                    (target as ProfileViewModel).restoreBackup(context)
                }
                return Unit
            }
            16 -> {
                val profile = input as InjectDisplayProfile
                (captured as Y_2).value = null
                val viewModel = target as SettingsViewModel
                viewModel.load()
                b8.w_2.v(b0_2.j(viewModel), i8.d_2.l, null, SettingsCoroutine(viewModel, profile, null), 2)
                return Unit
            }
            17 -> {
                val profile = input as InjectDisplayProfile
                val endpoints = (target as Y_2).value as Map<*, *>
                // Endpoints are looked up by profile id. With no entry nothing happens; otherwise
                // the endpoint travels under "MEDIA_TAP", the key kind 20 reads back.
                val endpoint = endpoints[profile.id] as MediaTapEndpoint?
                if (endpoint != null) {
                    val bundle = Bundle()
                    bundle.putParcelable("MEDIA_TAP", endpoint)
                    WorkNavigator.navigate(captured as J3.F_2, "mediatap", bundle)
                }
                return Unit
            }
            18 -> {
                val event = input as Lifecycle.Event
                if (event == Lifecycle.Event.ON_START) {
                    val navController = target as J3.F_2
                    val entry = navController.g.p() as J3.h_2?
                    entry?.a()
                    val viewModel = captured as VehicleViewModel
                    val context = navController.a_3
                    // A non-empty string saved under the view model's key in the "VEM" preferences
                    // sets dismissed to true. Null or empty leaves it as it is, and reload runs in
                    // every case.
                    val saved = context.getSharedPreferences("VEM", 0).getString(viewModel.modelHexKey, "")
                    if (saved != null && saved.length > 0) {
                        (viewModel.dismissed.value as Y_2).value = true
                    }
                    viewModel.reload(context)
                }
                return Unit
            }
            19 -> {
                val owner = (captured as j8.b_2).e
                (target as j8.c_2).f(owner)
                return Unit
            }
            20 -> {
                val event = input as Lifecycle.Event
                if (event == Lifecycle.Event.ON_START) {
                    val navController = target as J3.F_2
                    val entry = navController.g.p() as J3.h_2?
                    val bundle = entry?.a()
                    // A missing entry, bundle or key leaves currentEndpoint null and skips open;
                    // only a found endpoint is opened.
                    val mediaTap = bundle?.getParcelable<MediaTapEndpoint>("MEDIA_TAP")
                    val vm = captured as MediaTapViewModel
                    vm.currentEndpoint = mediaTap
                    if (mediaTap != null) {
                        vm.open(navController.a_3, mediaTap)
                    }
                }
                return Unit
            }
            21 -> {
                val layer = input as X_2
                val distance = (target as J2_2).e.i.i()
                val intBitsToFloat = java.lang.Float.intBitsToFloat((layer.I and 4294967295L).toInt())
                if (!distance.isNaN() && !intBitsToFloat.isNaN() && intBitsToFloat != 0.0f) {
                    val value = ((captured as H.d_2).d() as Number).toFloat()
                    layer.i(z1_2.d(layer, value))
                    layer.j(z1_2.e(layer, value))
                    // Example: distance 10 and a low-half float of 20 give (10 + 20) / 20 = 1.5,
                    // which is passed with 0.5f to C_2.h.
                    layer.p(C_2.h(0.5f, (distance + intBitsToFloat) / intBitsToFloat))
                }
                return Unit
            }
            22 -> {
                val semantics = input as s1.z_2
                // Sets three semantics entries in order: the float 1.0f, the string held in first,
                // and an action wrapping the captured callback.
                semantics.b(s1.v_2.u, 1.0f)
                s1.x_2.c(semantics, target as String)
                val action = h1_2(0, captured as () -> Any?)
                semantics.b(s1.m_2.b, s1.a_2(null, action))
                return Unit
            }
            23 -> {
                val drawScope = input as U0.d_2
                val strokeWidth = drawScope.B(l2_2.c)
                val colorState = target as T0_2
                val color = (colorState.value as S0.v_2).a
                // The first N call gets radius minus half the stroke width; for example, a radius
                // of 24 and a stroke of 4 give 22.
                val radius = drawScope.B(o0.I_2.c / 2)
                val halfStroke = strokeWidth / 2
                U0.d_2.N(drawScope, color, radius - halfStroke, 0L, U0.h_2(0, 0, strokeWidth, 0.0f, 30), 108)
                val radiusState = captured as T0_2
                // The second call runs only when the radius state compares greater than zero, and
                // it again subtracts half the stroke.
                if (H1.f_2.a((radiusState.value as H1.f_2).a, 0f) > 0) {
                    U0.d_2.N(drawScope, (colorState.value as S0.v_2).a, drawScope.B((radiusState.value as H1.f_2).a) - halfStroke, 0L, U0.g_2.a,
                        108)
                }
                return Unit
            }
            24 -> {
                val scope = input as N0_2
                (target as m0.i0).a.value = O.E_2(captured as N0_2, scope)
                return Unit
            }
            25 -> {
                // Only ON_RESUME acts. Each current setting is copied into state before its
                // listener is added, so the state is correct before the first callback.
                if (input == Lifecycle.Event.ON_RESUME) {
                    val accessibilityState = target as c0_2
                    val accessibilityManager = captured as AccessibilityManager
                    accessibilityState.l.value = accessibilityManager.isEnabled
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityState)
                    val touchListener = accessibilityState.r
                    if (touchListener != null) {
                        touchListener.a.value = accessibilityManager.isTouchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The extra flags are read and their listener added only on SDK 33 or newer,
                    // and only when v is non-null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val flags = accessibilityState.v
                        if (flags != null) {
                            flags.a.value = c0_2.b(accessibilityManager)
                            flags.b.value = c0_2.c(accessibilityManager)
                            Z_2.a(accessibilityManager, flags)
                        }
                    }
                }
                return Unit
            }
            26 -> {
                val pointerScope = input as Q0.z_2
                // Launches a coroutine built from the pointer scope and the captured value on the
                // scope held in first.
                val gestureCoroutine = m0.K_2(pointerScope, captured as M3_2, null)
                b8.w_2.v(target as b8.u_2, null, null, gestureCoroutine, 3)
                return Unit
            }
            27 -> {
                val drawScope = input as U0.d_2
                val size = (captured as q3_2).a()
                C_2.l(drawScope, target as C_2, size)
                return Unit
            }
            28 -> {
                val cacheScope = input as P0.c_2
                // Computes the outline for the current size and layout direction. It returns the
                // cache call's result around a kind 27 instance, which draws that outline with the
                // captured size source.
                val size = cacheScope.a.d()
                val layoutDirection = cacheScope.a.layoutDirection
                val outline = (target as S0.Z_2).a(size, layoutDirection, cacheScope)
                return cacheScope.a(B7.h_2(21, r_2(outline, 27, captured)))
            }
            else -> {
                // Scales the packed width/height pair and stores it only when it changed.
                val old = input as R0.e_2
                // The width lives in the high 32 bits and the height in the low 32. Example: a
                // scale of 2 applied to 100 and 50 gives 200 and 100.
                val scale = ((target as r0_2).y.value as Number).toFloat()
                val width = java.lang.Float.intBitsToFloat((old.a shr 32).toInt()) * scale
                val height = java.lang.Float.intBitsToFloat((old.a and 4294967295L).toInt()) * scale
                val item = captured as Y_2
                // Writes only when either half differs from the stored value, so an unchanged size
                // causes no state write.
                if (java.lang.Float.intBitsToFloat(((item.value as R0.e_2).a shr 32).toInt()) != width || java.lang.Float.intBitsToFloat(((item.value as R0.e_2).a and 4294967295L).toInt()) != height) {
                    // Masking the height bits to 32 keeps a negative height's sign extension from
                    // overwriting the width in the high half.
                    item.value = R0.e_2((java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L))
                }
                return Unit
            }
        }
    }
}
