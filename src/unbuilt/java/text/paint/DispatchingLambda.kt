/*
 * Implements ProxyStateListener as a single class whose invoke dispatches on switchId to one of
 * many small actions, each casting its one captured object to the type that branch expects. Some
 * branches return a computed value such as a Shader, a state, an input connection or a descriptor;
 * others perform side effects and return UnitResult.INSTANCE, and a few return null or true. The
 * secondary constructor builds branch 0, which AndroidTextPaint wraps in a derived state to get a
 * brush's shader. A captured object of the wrong type for the chosen id fails with a
 * ClassCastException.
 */
package text.paint

import app.util2.AppHelpers

import base.UnitResult

import builders.IndexedAction

import channels.EventChannel
import channels.ReceiveFailure

import compat.ActivityOptionsSupport

import content.ContentHolder

import conversion.ResultConverter

import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeLike

import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.SerialKinds

import dispatch.BackgroundDispatcher

import draw.DrawNode

import editing.EditorState

import functions.ProxyStateListener

import geometry.RectValue
import geometry.SizeValue

import gestures.DragEvent
import app.scroll.ScrollOrientation

import graphics.BrushSpec
import graphics.CrashViewModel

import handles.CloseableHandle
import handles.HandleDefaults

import ime.ImeConnectionOwner
import ime.ImeController

import app.melrenia.LogScreen

import node.NodeUtils

import nodes.AttachableNode

import observation.ScopeMap
import observation.StateObserver

import options.OptionChoice

import overscroll.EdgeOverscrollEffect
import overscroll.OverscrollConfig
import overscroll.OverscrollLocals
import overscroll.OverscrollNode

import saveable.ClipboardManager
import saveable.SaveableHolder

import savedstate.RestoreObserver
import savedstate.StateOwner

import scrolling.ScrollOffset
import scrolling.ScrollSource

import serializers.PolymorphicTypeSerializer

import app.display.LoadOnStartCoroutine
import app.display.SettingsViewModel

import spans.ShaderSpan

import state.IntValueState

import textnodes.AnnotatedTextNode
import textnodes.PlainTextNode

import toggle.ToggleableNode

import tracking.NodeTracker
import tracking.TrackedNode

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity
import androidx.lifecycle.b0_2
import androidx.lifecycle.q0

/**
 * switchId selects the branch in invoke, and captured is its sole input; ids 0 to 28 have their
 * own branches, and any other id falls through to the polymorphic descriptor branch.
 */
class DispatchingLambda(val switchId: Int, val captured: Any?) : ProxyStateListener {

    // Shader factory for a brush; the size is accepted but not kept.
    constructor(brush: BrushSpec, size: Long) : this(0, brush)

    override fun invoke(): Any? {
        return when (this.switchId) {
            // Reads the brush's shader property; size plays no part.
            0 -> {
                (this.captured as CrashViewModel).shader
            }

            1 -> {
                // Yields the span brush's shader only when the observed size is specified and
                // non-empty; otherwise it returns null, so no shader is drawn.
                val captured = this.captured as ShaderSpan
                // 9205357640488583168L marks an unspecified size
                if ((captured.sizeState.value as SizeValue).packedValue != 9205357640488583168L &&
                    !SizeValue.isEmptySize((captured.sizeState.value as SizeValue).packedValue)
                ) {
                    captured.brush.shader
                } else {
                    null
                }
            }

            2 -> {
                // Converts the scope's current value through ResultConverter.
                ResultConverter.convert((captured as CoroutineScopeLike).current())
            }

            3 -> {
                val captured = this.captured as SaveableHolder
                // Saves the held value with its own saver; an unset value breaks the precondition
                // and throws with the message below.
                val propertyRef = captured.saver
                val targetWidth = captured.value
                if (targetWidth != null) {
                    return propertyRef.save(captured, targetWidth)
                }
                throw IllegalArgumentException("Value should be initialized")
            }

            4 -> {
                val registry =
                    (captured as ClipboardManager).registry
                if (registry != null) {
                    // Saves into a fresh bundle and returns it only if something was written; an
                    // empty bundle becomes null, and so does a missing registry.
                    val bundle = AppHelpers.toBundle()
                    registry.performSave(bundle)
                    return bundle.isEmpty.xor(true).let { if (it) bundle else null }
                }
                null
            }

            5 -> {
                val captured = this.captured as OverscrollNode
                val scrollLabelColor = OverscrollLocals.configuration
                // Looks up the node's current overscroll configuration on every call; without one
                // the node's effect is cleared, otherwise a new EdgeOverscrollEffect is built from
                // its context, density, glow color and draw padding.
                val configuration = NodeUtils.currentValueOf(captured, scrollLabelColor) as OverscrollConfig?
                captured.configuration = configuration
                captured.effect = if (configuration != null) {
                    EdgeOverscrollEffect(
                        configuration.context,
                        configuration.density,
                        configuration.glowColor,
                        configuration.drawPadding
                    )
                } else {
                    null
                }
                UnitResult.INSTANCE
            }

            6 -> {
                val captured = this.captured as StateObserver
                // Repeats until drainChanges reports nothing more, so changes queued while
                // callbacks ran are delivered in a later pass.
                do {
                    synchronized(captured.lock) {
                        // The flag is checked and set under the lock, so a re-entrant call cannot
                        // nest a second notification pass; the finally block resets it even if a
                        // callback throws.
                        if (!captured.sendingNotifications) {
                            captured.sendingNotifications = true
                            try {
                                val simpleVector = captured.scopeMaps
                                val content = simpleVector.content
                                val vectorSize = simpleVector.size
                                for (i in 0 until vectorSize) {
                                    val handlerRegistration = content[i] as ScopeMap
                                    val handlerList = handlerRegistration.invalidated
                                    val elements = handlerList.elements
                                    val metadata = handlerList.metadata
                                    // Metadata words 0 through metadata.size - 2 are scanned as
                                    // groups; for example, 3 metadata words give groups 0 and 1,
                                    // and fewer than 2 words give nothing to scan.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            val highBits = -9187201950435737472L
                                            // Each metadata byte below 0x80 marks an occupied slot; skip groups with none
                                            if ((word.inv() shl 7) and word and highBits != highBits) {
                                                // For the last group distance is 0, so isLast is 1
                                                // and only 7 slots are read; earlier groups have a
                                                // negative distance, giving isLast 0 and all 8
                                                // slots.
                                                val distance = group - lastGroup
                                                val isLast = distance.inv() ushr 31
                                                val count = 8 - isLast
                                                var slot = 0
                                                while (slot < count) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // The element index is group * 8 + slot, so group 2,
                                                        // slot 3 reads elements[19]; shifting word right by
                                                        // 8 brings the next slot's byte into the low
                                                        // position.
                                                        val value = elements[(group shl 3) + slot]
                                                        val callback = handlerRegistration.onChanged
                                                        callback.invoke(value)
                                                    }
                                                    word = word shr 8
                                                    slot++
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The invalidated set is cleared after its callbacks have run,
                                    // so each change is reported once per pass.
                                    handlerList.clear()
                                }
                            } finally {
                                captured.sendingNotifications = false
                            }
                        }
                    }
                } while (captured.drainChanges())
                UnitResult.INSTANCE
            }

            // Takes one pending event without suspending; a failed receive becomes null, and any
            // received element is cast to DragEvent.
            7 -> {
                (captured as EventChannel).tryReceive().let { (if (it !is ReceiveFailure) it else null) as DragEvent? }
            }

            8 -> {
                // Wraps the chosen option's ordinal in a new IntValueState.
                IntValueState(
                    (captured as OptionChoice).ordinal
                )
            }

            // Returns the content of a fresh snapshot of the editor state.
            9 -> {
                (captured as EditorState).snapshot().content
            }

            10 -> {
                // Returns the captured rectangle itself once its type is checked.
                captured as RectValue
            }

            // Refreshes the log screen only while it is connected.
            11 -> {
                (captured as LogScreen).let { if (it.connected) it.refresh() }
                UnitResult.INSTANCE
            }

            // Passes the opposite of the current value to onValueChange; the node's value itself
            // is not changed here.
            12 -> {
                (captured as ToggleableNode).let { it.onValueChange.invoke(!it.value) }; UnitResult.INSTANCE
            }

            // Registers a RestoreObserver for the owner on its lifecycle.
            13 -> {
                (captured as StateOwner).let {
                    val listener = RestoreObserver(it)
                    it.getLifecycle().a(listener)
                }
                UnitResult.INSTANCE
            }

            14 -> {
                // Creates a scroll offset of 0 for the given orientation.
                ScrollOffset(captured as ScrollOrientation, 0.0f)
            }

            // Returns the current value of the scroll source.
            15 -> {
                (captured as ScrollSource).current()
            }

            // Returns the captured object unchanged, with no type check.
            16 -> {
                captured
            }

            // Produces content from the holder.
            17 -> {
                (captured as ContentHolder).produce()
            }

            18 -> {
                // Closes the handle.
                captured as CloseableHandle; captured.close(); UnitResult.INSTANCE
            }

            19 -> {
                (captured as RemoteAction).let { action ->
                    action.actionIntent.let {
                        val sdk34 = 34
                        // From API level 34 the intent is sent with options that pass through
                        // ActivityOptionsSupport.withBackgroundStart, and a canceled intent is
                        // only logged; on older levels it is sent without options, and a
                        // CanceledException propagates to the caller.
                        if (Build.VERSION.SDK_INT >= sdk34) {
                            try {
                                it.send(
                                    ActivityOptionsSupport.withBackgroundStart(ActivityOptions.makeBasic()).toBundle()
                                )
                            } catch (err: PendingIntent.CanceledException) {
                                Log.e(
                                    "TextClassification",
                                    "error sending pendingIntent: $it error: $err"
                                )
                            }
                        } else {
                            it.send()
                        }

                        return@let UnitResult.INSTANCE
                    }

                }
            }

            // Tells the activity it has fully drawn; this branch returns null.
            20 -> {
                (captured as ComponentActivity).reportFullyDrawn()
                null
            }

            21 -> {
                b0_2.i(captured as q0)
            }

            22 -> {
                val node: AttachableNode = captured as TrackedNode
                // An attached node is looked up in NodeTracker, while a detached one yields
                // HandleDefaults.NONE.
                if (node.isAttached) NodeTracker.lookup(node) else HandleDefaults.NONE
            }

            // Fetches the InputMethodManager through the controller view's context.
            23 -> {
                ((captured as ImeController).view as View).context.getSystemService("input_method") as InputMethodManager
            }

            24 -> {
                // The false argument creates the connection as a non-full editor on the owner's
                // view.
                BaseInputConnection((captured as ImeConnectionOwner).view, false)
            }

            // Drops the node's substitution, then invalidates semantics, measurement and draw so
            // the node is measured and redrawn without it; the branch returns true.
            25 -> {
                (captured as PlainTextNode).let { node ->
                    node.substitution = null; NodeUtils.invalidateSemantics(node); NodeUtils.invalidateMeasurement(node); NodeUtils.invalidateDraw(node); true
                }
            }

            // Performs the same steps as the previous branch, for an annotated text node.
            26 -> {
                (captured as AnnotatedTextNode).let { node ->
                    node.substitution = null; NodeUtils.invalidateSemantics(node); NodeUtils.invalidateMeasurement(node); NodeUtils.invalidateDraw(node); true
                }
            }

            // prepareLoad finishes on the calling thread before LoadOnStartCoroutine is launched
            // on BackgroundDispatcher.
            27 -> {
                (captured as SettingsViewModel).let { viewModel ->
                    viewModel.prepareLoad()
                    CoroutineLauncher.launch(
                        b0_2.j(viewModel),
                        BackgroundDispatcher.INSTANCE,
                        null,
                        LoadOnStartCoroutine(viewModel, null),
                        2
                    )
                }; UnitResult.INSTANCE
            }

            28 -> {
                // Requests a redraw of the node.
                NodeUtils.invalidateDraw(captured as DrawNode); UnitResult.INSTANCE
            }

            else -> {
                // Builds an open polymorphic descriptor named kotlinx.serialization.Polymorphic
                // with no type parameters, passing an IndexedAction over the serializer as the
                // builder action, and then wraps it in a ContextualDescriptor tied to the
                // serializer's base class.
                val kind = SerialKinds.OPEN_POLYMORPHIC
                val typeParameters = emptyArray<Descriptor>()
                val serializer = captured as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilder.build(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    typeParameters,
                    IndexedAction(2, serializer)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
        }
    }
}
