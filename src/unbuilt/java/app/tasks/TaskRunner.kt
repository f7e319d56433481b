/*
 * Dispatches on caseId to one of many unrelated small actions, each casting receiver and argument
 * to the exact types its branch expects, so pairing a caseId with the wrong objects fails at the
 * cast when invoked. Cases 10, 12, 19 and 21 start coroutines on a scope or view model taken from
 * the fields, others write a state holder or an ObjectRef, and cases 9 and 22 send intents or
 * start activities. Cases 3, 4, 7, 13, 18 and 26 return a computed value, 19 and 21 return Boolean
 * TRUE, and every other path returns Unit. The secondary constructor fixes caseId at 12.
 */
package app.tasks

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import androidx.compose.remote.creation.compose.layout.RemoteDrawScope
import androidx.compose.remote.creation.compose.painter.RemotePainter
import androidx.lifecycle.viewModelScope
import app.bt.TunnelService
import app.bt.MoshiHolder
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto
import app.battery.RefreshBatteryCoroutine
import app.battery.BatteryViewModel
import app.config.ui.ConfigViewModel
import app.displayinjection.DisplayProfiles
import app.proxy.bridge.MediaTapViewModel
import app.profile.ProfileViewModel
import app.ui.sdr.SdrViewModel
import app.util.JsonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l0.J2_2
import l0.K2_2
import l0.M3_2
import l0.x1_2

// Runs one of several small callbacks, chosen by caseId, on receiver and argument.
class TaskRunner(
    @JvmField val receiver: Any?,
    @JvmField val caseId: Int,
    @JvmField val argument: Any?,
) : () -> Any? {

    /**
     * Each call runs exactly one branch chosen by caseId; any caseId without a branch of its own
     * falls through to the final else.
     */
    override fun invoke(): Any? {
        // Holds the (group, slot) location that case 3 finds; it stays null when argument is not
        // in the slot table, and a null value selects the empty path.
        var firstIntRef: K0.j? = null
        val argument = argument
        val receiver = receiver
        val unit = Unit
        when (caseId) {
            0 -> {
                val channel = receiver as d8.j
                channel.h(argument)
                return unit
            }
            1 -> {
                val node = receiver as J.A_2
                val z = node.I
                val drawScope = argument as k1.I_2
                node.N = z.a(drawScope.a.d(), drawScope.layoutDirection, drawScope)
                return unit
            }
            2 -> {
                val local = i1.c0_2.a
                // The looked-up value leaves only through the ObjectRef in receiver, and the
                // branch itself returns Unit, as case 6 does.
                val currentValue = k1.l_2.h(argument as J.a0_2, local)
                (receiver as Ref.ObjectRef<Any?>).element = currentValue
                return unit
            }
            3 -> {
                // Searches the slot table group by group for argument, matching by identity either
                // the object itself or one wrapped in v0.A0_2 through its a field; a group's node
                // is tested before its slots, and the first hit wins.
                val composition = (receiver as K0.e_2).a
                val slotTable = composition.c
                val reader = slotTable.j()
                var group = 0
                try {
                    search@ while (group < slotTable.e) {
                        // A match on the node records a null slot index, which sets it apart from
                        // a match inside the group's slots.
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === argument || (node as? v0.A0_2)?.a === argument) {
                                firstIntRef = K0.j(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        // Worked case: if this group's slots start at 10 and the next group's
                        // start at 14, slotCount is 4 and slots 0 to 3 are read through reader.h;
                        // groups stores five ints per group, so the next start sits at nextGroup *
                        // 5 + 4.
                        val slotStart = y0.j.c(groups, group)
                        val nextGroup = group + 1
                        // Slots of a group end where the next group's slots start, or at the end of all slots.
                        val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val slotValue = reader.h(group, slot)
                            if (slotValue === argument || (slotValue as? v0.A0_2)?.a === argument) {
                                firstIntRef = K0.j(group, slot)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    // Runs on the labeled break, on the normal end of the loop and on exceptions
                    // alike, so c() is called on this reader on every exit.
                    reader.c()
                }
                val location = firstIntRef
                val list = if (location != null) {
                    val groupIndex = location.a
                    val slotIndex = location.b
                    // A second, separate reader builds the path from the found group and slot with
                    // D.a_2.o0, and composition.I() is appended after it; this reader also gets
                    // c() in a finally block.
                    val pathReader = slotTable.j()
                    val path = try {
                        D.a_2.o0(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    path + composition.I()
                } else {
                    // When nothing matches, the list is empty, but K0.a_2 is still built with
                    // composition.C.
                    emptyList()
                }
                return K0.a_2(list, composition.C)
            }
            4 -> {
                val empty = x6.v_2.a
                val recompositionScope = receiver as I0.h_2
                return R.T_2(recompositionScope, empty, argument as I0.f_2)
            }
            5 -> {
                val newValue = receiver as A1.B_2
                val state = argument as v0.Y_2
                // Skips the write when the new value matches the current one, meaning the same b
                // according to v1.L_2.b and an equal c; a difference in either replaces the whole
                // value in state.
                val currentSelection = (state.value as A1.B_2).b
                if (v1.L_2.b(newValue.b, currentSelection)) {
                    val currentComposition = (state.value as A1.B_2).c
                    if (newValue.c == currentComposition) return unit
                }
                state.value = newValue
                return unit
            }
            6 -> {
                // The lambda in argument is called exactly once, and its result goes out through
                // the ObjectRef, not through the return value.
                val result = (argument as () -> Any?).invoke()
                (receiver as Ref.ObjectRef<Any?>).element = result
                return unit
            }
            7 -> {
                val coordinates = (argument as () -> Any?).invoke() as i1.x_2
                return H1.j(k4.r_2.S((receiver as c0.f_2).S(coordinates)))
            }
            8 -> {
                val handler = receiver as Y.d_2
                handler.d.invoke(argument as Y.g_2)
                return unit
            }
            9 -> {
                val classification = argument as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so classifications with equal text share one request code.
                val requestCode = text?.hashCode() ?: 0
                val intent = classification.intent
                val pendingIntent = PendingIntent.getActivity(receiver as Context, requestCode, intent, 201326592)
                // From API 34 the intent is sent with options built by I3.A_2.e, and a
                // CanceledException is only logged; below 34 plain send() is used and that
                // exception propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        val options = ActivityOptions.makeBasic()
                        pendingIntent.send(I3.A_2.e(options).toBundle())
                        return unit
                    } catch (error: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $error")
                        return unit
                    }
                } else {
                    pendingIntent.send()
                    return unit
                }
            }
            10 -> {
                val activity = (argument as J3.F_2).a_3
                val batteryViewModel = receiver as BatteryViewModel
                // Nothing happens unless TunnelService reports it is running; otherwise
                // isRefreshing is set true on the calling thread before RefreshBatteryCoroutine
                // starts on Dispatchers.IO in the view model's scope.
                if (TunnelService.instance.isRunning()) {
                    (batteryViewModel.isRefreshing.value as v0.Y_2).value = true
                    val scope = batteryViewModel.viewModelScope
                    scope.launch(Dispatchers.IO, block = RefreshBatteryCoroutine(batteryViewModel, activity, null))
                    return unit
                }
                return unit
            }
            12 -> {
                // UNDISPATCHED runs the wrapped block on the caller's thread up to its first
                // suspension; the secondary constructor builds exactly this case.
                val start = CoroutineStart.UNDISPATCHED
                val block = g0.s0(argument as suspend () -> Unit, null)
                (receiver as CoroutineScope).launch(start = start, block = block)
                return unit
            }
            13 -> {
                // handleSize is a packed long whose upper 32 bits, taken as an Int, become mid for
                // the tolerance test further down.
                val handleSize = ((argument as v0.Y_2).value as H1.l_2).a
                val textLayoutState = receiver as g0.j0
                val layoutResult = textLayoutState.i()
                val zero = 0L
                // Unspecified offset unless a position can be computed below.
                var shiftedValue = 0x7FC00000_7FC00000L
                if (layoutResult != null) {
                    val rawTextInputState = textLayoutState.m()
                    if (rawTextInputState != null) {
                        val text = rawTextInputState.e
                        if (text.length != 0) {
                            val adjusterState = textLayoutState.q.value as V.F_2?
                            val branch = if (adjusterState == null) -1 else g0.l0_2.`$SwitchMap$V$F_2`[adjusterState.ordinal]
                            // A null adjuster state maps to -1, which leaves the unspecified
                            // result; otherwise the mapped value picks which half of
                            // textLayoutState.n().b becomes the offset.
                            if (branch != -1) {
                                // Branches 1 and 2 take the upper 32 bits and branch 3 takes the
                                // lower 32 bits; any other mapped value throws M2.L_2(0).
                                val newValue = when (branch) {
                                    1, 2 -> {
                                        val value = textLayoutState.n().b
                                        (value shr 32).toInt()
                                    }
                                    3 -> {
                                        val value = textLayoutState.n().b
                                        (value and 0xFFFFFFFFL).toInt()
                                    }
                                    else -> throw M2.L_2(0)
                                }
                                val offset = textLayoutState.d
                                if (offset != null) {
                                    val layoutResult3 = offset.d()
                                    if (layoutResult3 != null) {
                                        val inputTopRightCoordinates = textLayoutState.d
                                        if (inputTopRightCoordinates != null) {
                                            val lastStartIdx = inputTopRightCoordinates.a.a
                                            if (lastStartIdx != null) {
                                                // The offset is mapped through textLayoutState.b.b
                                                // and clamped to the text length, so 25 with a
                                                // 20-character text becomes 20, and -3 becomes 0.
                                                val startY = textLayoutState.b.b(newValue).coerceIn(0, lastStartIdx.e.length)
                                                // baseX is the float held in the upper 32 bits of
                                                // the long that layoutResult3.d returns.
                                                val baseX = java.lang.Float.intBitsToFloat((layoutResult3.d(layoutResult.a) shr 32).toInt())
                                                val multiParagraphIntrinsicsTextLayoutResult2 = layoutResult3.a
                                                val multiParagraphIntrinsics = multiParagraphIntrinsicsTextLayoutResult2.b
                                                val lineForOffset = multiParagraphIntrinsics.d(startY)
                                                val firstXCoordinate = multiParagraphIntrinsicsTextLayoutResult2.d(lineForOffset)
                                                val firstYCoordinate = multiParagraphIntrinsicsTextLayoutResult2.e(lineForOffset)
                                                // Clamps baseX between firstXCoordinate and
                                                // firstYCoordinate, whichever of the two is larger;
                                                // with 120 and 40 and a baseX of 150, normalizedX is
                                                // 120.
                                                val normalizedX = baseX.coerceIn(Math.min(firstXCoordinate, firstYCoordinate), Math.max(firstXCoordinate, firstYCoordinate))
                                                val bypassAdjustment: Boolean
                                                // A position is produced when handleSize equals
                                                // zero, or when clamping moved x by no more than mid
                                                // / 2 in integer division; mid 30 allows 15, so a
                                                // shift of 30 keeps the unspecified value.
                                                if (H1.l_2.a(handleSize, zero)) {
                                                    bypassAdjustment = true
                                                } else {
                                                    val mid = (handleSize shr 32).toInt()
                                                    bypassAdjustment = !(java.lang.Math.abs(baseX - normalizedX) > (mid / 2))
                                                }
                                                if (bypassAdjustment) {
                                                    val startCoordinate = multiParagraphIntrinsics.f(lineForOffset)
                                                    val endCoordinate = multiParagraphIntrinsics.b(lineForOffset)
                                                    // y is the midpoint between the line's f and b
                                                    // values, so 100 and 140 give 120; x and y are
                                                    // packed as raw float bits, x in the upper 32 bits
                                                    // and y in the lower 32 bits.
                                                    val center = (endCoordinate - startCoordinate) / 2f
                                                    val yWithCenter = center + startCoordinate
                                                    val xBits = java.lang.Float.floatToRawIntBits(normalizedX).toLong() shl 32
                                                    val yBits = java.lang.Float.floatToRawIntBits(yWithCenter).toLong() and 0xFFFFFFFFL
                                                    shiftedValue = xBits or yBits
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path ends here, including each null or empty exit above, with either the
                // packed position or the initial value.
                return R0.b_2(shiftedValue)
            }
            14 -> {
                val activity = (argument as J3.F_2).a_3
                val profileViewModel = receiver as ProfileViewModel
                profileViewModel.reload(activity)
                return unit
            }
            15 -> {
                (receiver as (String) -> Any?).invoke(argument as String)
                return unit
            }
            16 -> {
                // The new profile is created with one more than receiver's size, so 3 existing
                // entries give 4.
                val displayProfile: InjectDisplayProfile = DisplayProfiles.create((receiver as J0.v_2).size + 1)
                (argument as v0.Y_2).value = displayProfile
                return unit
            }
            17 -> {
                val applicationContext = (argument as Context).applicationContext
                val mediaTapViewModel = receiver as MediaTapViewModel
                val endpoint: MediaTapEndpoint? = mediaTapViewModel.endpoint
                // Connects with the application context, not the passed one; a null endpoint
                // throws NullPointerException at the !! before connect runs.
                mediaTapViewModel.connect(applicationContext, endpoint!!)
                return unit
            }
            18 -> {
                val kind = m8.d_2.f
                val typeParameters = emptyArray<m8.h_2>()
                val builder = k8.d_2(argument as k8.e_2, 0)
                val result = m8.j.e(receiver as String, kind, typeParameters, builder)
                return result
            }
            19 -> {
                val partialExpandedAnchorRef = receiver as J2_2
                // Launches x1_2 in argument's scope only when e.d accepts PartiallyExpanded; TRUE
                // is returned whether or not anything was launched.
                val bool = partialExpandedAnchorRef.e.d.invoke(K2_2.PartiallyExpanded) as Boolean
                if (bool) {
                    val l2State = x1_2(partialExpandedAnchorRef, null)
                    (argument as CoroutineScope).launch(block = l2State)
                }
                return java.lang.Boolean.TRUE
            }
            20 -> {
                val listener = receiver as m0.c0_2
                val accessibilityManager = argument as AccessibilityManager
                // Removes the state-change listener in every case, the touch-exploration listener
                // r only when it is set, and on API 33 and later the listener v through m0.Z_2.b
                // when it is set.
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
                val touchExplorationListener = listener.r
                if (touchExplorationListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesStateListener = listener.v
                    if (servicesStateListener != null) {
                        m0.Z_2.b(accessibilityManager, servicesStateListener)
                    }
                }
                return unit
            }
            21 -> {
                val state = argument as M3_2
                // Unlike case 19, this branch always launches and always returns TRUE.
                val block = m0.A_2(state, null)
                (receiver as CoroutineScope).launch(block = block)
                return java.lang.Boolean.TRUE
            }
            22 -> {
                // Does nothing when no discovery response is held; otherwise the response is
                // serialized to JSON with the Moshi instance from MoshiHolder and offered through
                // a chooser titled SDR.
                val sdrResponse = ((receiver as SdrViewModel).responseState.value as v0.Y_2).value as ServiceDiscoveryResponseDto?
                if (sdrResponse != null) {
                    val sendIntent = Intent("android.intent.action.SEND").apply {
                        type = "text/plain"
                        putExtra("android.intent.extra.SUBJECT", "SDR")
                        putExtra("android.intent.extra.TEXT", JsonUtils.toJson(MoshiHolder.get(), ServiceDiscoveryResponseDto::class.java, sdrResponse))
                    }
                    val chooserIntent = Intent.createChooser(sendIntent, "SDR")
                    val viewContextRef = argument as J3.F_2
                    // The extra flag is added only when a_3 is not an Activity, and then that same
                    // context starts the chooser.
                    if (viewContextRef.a_3 !is Activity) {
                        chooserIntent.addFlags(268435456)
                    }
                    viewContextRef.a_3.startActivity(chooserIntent)
                    return unit
                }
                return unit
            }
            23 -> {
                (argument as v0.Y_2).value = receiver as MelneLinVideoConfigProfileDto
                return unit
            }
            24 -> {
                val selectedProfile = argument as MelneLinVideoConfigProfileDto
                (receiver as (MelneLinVideoConfigProfileDto) -> Any?).invoke(selectedProfile)
                return unit
            }
            // Case 25 (an SDR-UI phone chip's click) stands at the chip:
            // app/bluetooth/devices/ProfileSlotContent.kt.
            26 -> {
                val remotePainter = receiver as RemotePainter
                val remoteDrawScope = argument as RemoteDrawScope
                return RemotePainter.a(remotePainter, remoteDrawScope)
            }
            27 -> {
                val releaseState = receiver as v0.Y_2
                releaseState.value = argument as ReleaseInfo
                return unit
            }
            28 -> {
                val failureCountRef = receiver as t6.S_2
                val atomic = failureCountRef.a as F0.a_2
                // argument is invoked only while the atomic count is exactly 0; any other count
                // skips it.
                if (atomic.get() == 0) {
                    (argument as v0.r0_2).invoke()
                }
                return unit
            }
            else -> {
                // Passes each occupied element of the scatter set to argument.z, reading metadata
                // one long at a time with eight bytes per long.
                val scatterSet = receiver as E.N_2
                val elements = scatterSet.b
                val metadata = scatterSet.a
                val limit = metadata.size - 2
                // With fewer than two metadata longs, limit is negative and nothing is visited;
                // otherwise longs 0 to limit are scanned and the last long is never read.
                if (limit >= 0) {
                    var i = 0
                    while (true) {
                        var bVal = metadata[i]
                        // Each metadata byte below 0x80 marks an occupied slot.
                        if (((bVal.inv() shl 7) and bVal and -9187201950435737472L) != -9187201950435737472L) {
                            // Full words give 8 bytes, but at i == limit the shift yields 1, so
                            // only 7 bytes are checked and the method returns; metadata of 3 longs
                            // gives limit 1 and scans 8 + 7 bytes.
                            val iDepthAdjusted = 8 - ((i - limit).inv() ushr 31)
                            for (bIdx in 0 until iDepthAdjusted) {
                                if ((bVal and 0xFFL) < 128L) {
                                    // The element index is the word index times eight plus the
                                    // byte position; bVal shifts right by 8 after each byte, so
                                    // the low byte is always the one tested.
                                    val value = elements[(i shl 3) + bIdx]
                                    (argument as v0.r_2).z(value)
                                }
                                bVal = bVal shr 8
                            }
                            if (iDepthAdjusted != 8) return unit
                        }
                        if (i == limit) return unit
                        i++
                    }
                }
                return unit
            }
        }
    }

    /**
     * Builds the case 12 runner from a scope and a suspend block.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(scope, 12, block)
}
