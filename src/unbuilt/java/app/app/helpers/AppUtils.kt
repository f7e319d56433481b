/*
 * Gathers unrelated static helpers in one companion object. The text-selection helpers slice the
 * text around a selection, and the pointer-gesture loops feed a selection observer. A binary
 * parser can inflate its input and returns the mesh chunks it finds. Descriptor and reflection
 * helpers cover override resolution, annotation lookup and erasure. Several screens are written by
 * hand against a ComposerState: each gets a view model from the current ViewModelStoreOwner when
 * none is passed, collects its state, emits a node tree and registers a restart block. Apart from
 * the three @JvmField slots and the BatteryIcons cache, the helpers keep no state between calls.
 */
package app.helpers

import actions.NavigateAction
import actions.StateAction
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.Window
import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import annotations.AnnotationDescriptor
import annotations.Annotations
import bridge.ComposeBridge
import bridge.ViewModelProviderImpl
import callbacks.FloatKeyCallback
import callbacks.IndexedCallback
import callbacks.PairCallback
import carconstraints.IconConstraints
import caricons.BatteryIcons
import checks.Check
import clicks.ClickCounter
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import com.github.braravex.aaproxycompanion.service.apis.models.Maker
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModel
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariant
import components.OverrideStrategy
import composeglue.LambdaMemo
import composeglue.ScreenRestarter
import connection.ConnectionDialogContent
import connection.ConnectionLambdas
import connection.ConnectionViewModel
import descriptorimpl.ConstructorImpl
import descriptorimpl.DeclarationImpl
import app.connection.ValueParameter
import descriptors.ClassDescriptor
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import descriptors.Visibility
import diagnostics.ErrorReporter
import dragdrop.DropTargetNode
import drawing.Layers
import enums.EnumOrdinals
import errorinfo.DetailedException
import errorinfo.ErrorEntry
import errorinfo.ErrorInfo
import extras.EmptyExtras
import flowstate.StateCollection
import focus.FocusModifiers
import focus.FocusTarget
import fonts.FontWeightValue
import foundation.FoundationKit
import functiondescriptors.FunctionDescriptor
import geometry.Offsets
import gestures.GestureLoop
import gestures.Gestures
import gestures.MapEntryUpdater
import gestures.StateUpdater
import home.DialogText
import home.HomeLambdas
import home.HomeViewModel
import icons.Icons
import insets.SystemBarsCompat
import java.io.EOFException
import java.util.AbstractCollection
import java.util.concurrent.CancellationException
import java.util.zip.Inflater
import javadescriptors.JavaClassDescriptor
import javavisibility.JavaVisibilityMapping
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import lambdas.SharedLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.FillModifiers
import layout.HorizontalAlignModifier
import layout.Paddings
import layout.RowPolicies
import layout.RowScopeImpl
import layout.RowWeights
import layout.WeightModifier
import lazylist.LazyStates
import material.MaterialKit
import material.Menus
import material.Progress
import material.Sliders
import material.TextFields
import material.Texts
import material.Typography
import material.TypographyLocal
import material.ViewModelAction
import mediabytes.BitReader
import mediabytes.ByteReader
import mediabytes.MediaUtils
import models.ModelItems
import names.QualifiedName
import names.SimpleName
import navigation.NavStoreViewModel
import navigation.NavigationController
import nodes.NodeCoordinator
import nodes.NodeFactory
import nodes.NodeLookup
import okbuffer.BufferCursor
import okbuffer.ByteBuffer
import outlines.ComposeOutlines
import overriding.OverridingUtil
import platform.SuppressedAccess
import platformversion.JavaVersion
import pointer.PointerChange
import pointer.PointerChanges
import pointer.PointerEvent
import pointer.PointerInputImpl
import pointer.PointerInputScope
import pointer.PointerPass
import pointer.PointerScope
import preconditions.Preconditions
import projection.Mesh
import reflecterrors.ReflectionInternalError
import reflectimpl.TypeImpl
import reflectimpl.TypeParameterImpl
import resources.StringResources
import coroutine.state.Composer
import runtime.ComposerMarkers
import runtime.ComposerState
import runtime.FloatStateValue
import runtime.MutableStateValue
import runtime.NodeUpdates
import runtime.RuntimeHelpers
import runtimeerrors.RuntimeErrorReporter
import selection.TextMouseObserver
import selection.UnhandledCaseException
import selectiongestures.DragOutcome
import selectiongestures.SelectionAdjustments
import selectiongestures.SelectionManager
import selectiongestures.SlopWatcher
import settings.DropdownItems
import settings.DropdownRestarter
import settings.FieldLabel
import settings.SettingsAction
import settings.SettingsLambdas
import settings.SettingsViewModel
import settings.SliderUpdate
import settings.StateToggle
import shared.SharedValue
import snapshot.SnapshotList
import snapshot.SnapshotMap
import text.SelectionRange
import text.StyledText
import textfield.DragEndLambda
import textfield.TextDragObserver
import textinput.ComposeHelpers
import textinput.EditorValue
import textinput.MeshPart
import textstyle.TextAlignValue
import tuples.PairValue
import ui.Alignments
import ui.Materializer
import ui.ModifierRoot
import ui.UiModifier
import util.ActivityLookup
import viewmodelcompose.EmptyAction
import viewmodelcompose.OwnerLocals

/**
 * Abstract base whose subclasses receive the outcome of a typeface load through one of the two
 * callbacks below. The companion object's static helpers do not use that callback contract.
 */
abstract class AppUtils {

    /**
     * Subclasses implement this for a failed load; reason arrives as a plain Int code and is not
     * interpreted here.
     */
    abstract fun onTypefaceFailed(reason: Int)

    /**
     * Subclasses receive the loaded typeface here, with fromCache passed through as given.
     */
    abstract fun onTypefaceLoaded(typeface: Typeface, fromCache: Boolean)

    companion object {

        // @JvmField makes this a public static mutable field with no accessor; it starts null, so
        // every reader has to null-check it.
        @JvmField
        var sharedTimer: ViewModelProviderImpl? = null

        // Public static mutable slot like the one above; it holds null until something assigns it.
        @JvmField
        var sharedRegistry: SharedValue? = null

        // Public static mutable slot; it is null until assigned, and nothing here synchronizes
        // access to it.
        @JvmField
        var sharedCache: SharedValue? = null

        // Returns the styled slice between the lower and upper ends of the selection, so a
        // selection made backwards yields the same text as a forward one, and a collapsed
        // selection yields an empty slice. Example: selection 7..3 on "hello world" gives
        // subSequence(3, 7), which is "lo w".
        @JvmStatic
        fun getSelectedText(text: EditorValue): StyledText {
            val annotated = text.annotatedText
            val range = text.selectionRange
            return annotated.subSequence(SelectionRange.rangeMin(range), SelectionRange.rangeMax(range))
        }

        // Returns up to ext characters that follow the selection. The slice starts at the
        // selection's upper end and stops at that end plus ext, clamped to the text length.
        // Example: text length 20, selection 4..9 and ext 5 give subSequence(9, 14); with ext 50
        // the result is subSequence(9, 20).
        @JvmStatic
        fun selectedTextExtendEnd(text: EditorValue, ext: Int): StyledText {
            val annotated = text.annotatedText
            val range = text.selectionRange
            val start = SelectionRange.rangeMax(range)
            val end = SelectionRange.rangeMax(range)
            // Int addition can wrap. With end 10 and ext Int.MAX_VALUE the sum turns negative, and
            // the sign test below catches this: both operands have a sign that differs from the
            // result. The clamp then uses the full length instead of a negative end.
            val sum = end + ext
            val full = text.annotatedText
            // an overflowing sum falls back to the full length
            return annotated.subSequence(
                start,
                Math.min(if (((ext xor sum) and (end xor sum)) < 0) full.plainText.length else sum, full.plainText.length)
            )
        }

        // Counterpart of the method above for the text before the selection. The slice runs from
        // ext characters before the selection's lower end up to that lower end, and never starts
        // below index 0. Example: selection 8..12 and ext 3 give subSequence(5, 8); ext 20 gives
        // diff -12, which is clamped to 0, so the result is subSequence(0, 8).
        @JvmStatic
        fun selectedTextExtendStart(text: EditorValue, ext: Int): StyledText {
            val annotated = text.annotatedText
            val range = text.selectionRange
            val start = SelectionRange.rangeMin(range)
            // Subtraction can wrap when ext is a large negative number. With start 5 and ext
            // Int.MIN_VALUE, diff wraps to a negative value while start and ext have opposite
            // signs. The test below treats that as overflow, so the slice begins at 0.
            val diff = start - ext
            // an overflowing difference falls back to 0
            return annotated.subSequence(
                Math.max(0, if (((start xor diff) and (ext xor start)) < 0) 0 else diff),
                SelectionRange.rangeMin(range)
            )
        }

        // True when the collection's own findAnnotation returns an entry for fqName. It delegates
        // to Annotations and does not scan the elements itself.
        @JvmStatic
        fun hasAnnotation(annotations: Annotations, fqName: QualifiedName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        // Returns the check's description only when check.check(descriptor) is false, and null
        // when the check passes. A non-null result can therefore be used directly as the reason
        // the descriptor failed.
        @JvmStatic
        fun nameIfNotExcluded(check: Check, descriptor: FunctionDescriptor): String? =
            if (!check.check(descriptor)) check.description() else null

        // Samples the start of the buffer to judge whether it looks like text. At most 64 bytes
        // are copied into a scratch buffer and only that copy is read; at most 16 code points of
        // it are inspected. Any ISO control character other than whitespace makes the result
        // false, while tabs and newlines pass. An empty buffer returns true because the loop body
        // never runs.
        @JvmStatic
        fun isPrintable(buffer: ByteBuffer): Boolean {
            try {
                val prefix = ByteBuffer()
                val size = buffer.size
                buffer.copyTo(prefix, 0L, if (size > 64L) 64L else size)
                var i = 0
                while (i < 16 && !prefix.isExhausted()) {
                    val codePoint = prefix.readCodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                    i++
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        // Handles one press for text selection. When bit 0 of event.modifierBits is clear, it
        // starts a new selection at the press, with the granularity chosen from the click count.
        // When the bit is set, it updates the existing selection from the press, passing false
        // where the first branch passes true. Both branches request focus, run Gestures.drag,
        // consume the up changes when the drag reports so, and call observer.onDragDone in
        // finally, so the observer is reset even on cancellation.
        @JvmStatic
        suspend fun runFrameLoop(
            scope: PointerScope,
            observer: TextMouseObserver,
            clicks: ClickCounter,
            event: PointerEvent
        ) {
            // Only the first change in the event is used; an event with an empty change list fails
            // on this index.
            val down = (event.changes as List<*>)[0] as PointerChange
            if ((event.modifierBits and 1) == 0) {
                val clickCount = clicks.clickCount
                val none = SelectionAdjustments.NONE
                // Click count maps to granularity: 1 gives NONE, 2 gives WORD, and every other
                // count, including 3 and higher, gives PARAGRAPH.
                val adjustment = if (clickCount != 1) {
                    if (clickCount != 2) SelectionAdjustments.PARAGRAPH else SelectionAdjustments.WORD
                } else {
                    none
                }
                val position = down.position
                val manager = observer.manager as SelectionManager
                var started = false
                // A new selection starts only when the manager is enabled, the text is non-empty
                // and a layout result exists. Otherwise started stays false and the press returns
                // without consuming anything.
                if (manager.isEnabled() && manager.currentValue().annotatedText.plainText.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult() != null) {
                        val focusRequester = manager.focusRequester
                        if (focusRequester != null) {
                            FocusTarget.requestFocus(focusRequester)
                        }
                        // dragBeginPosition is stored before updateSelection reads it back from
                        // the manager. previousRawDragOffset is reset to -1, so no offset from an
                        // earlier gesture carries into this one.
                        manager.dragBeginPosition = position
                        manager.previousRawDragOffset = -1
                        manager.setDragging(true)
                        val newRange = observer.updateSelection(manager.currentValue(), manager.dragBeginPosition, true, adjustment)
                        // For double and higher clicks the observer records that a selection is in
                        // progress and keeps a copy of the range just computed, for use by later
                        // drag updates.
                        if (clickCount >= 2) {
                            observer.selecting = true
                            observer.lastRange = SelectionRange(newRange)
                        }
                        started = true
                    }
                }
                if (started) {
                    try {
                        val dragConsumed = Ref.BooleanRef()
                        // dragConsumed starts true only when a granularity other than NONE was
                        // chosen. The drag callback receives the ref, and the up changes are
                        // consumed only if it still holds true when the drag ends.
                        dragConsumed.element = adjustment != none
                        val shouldConsumeUp = Gestures.drag(scope, down.id, SharedLambda(observer, adjustment, dragConsumed, 21))
                        if (shouldConsumeUp && dragConsumed.element) {
                            val changes = scope.owner.currentEvent.changes
                            val size = (changes as Collection<*>).size
                            // Consumes each change that went from pressed to released in the event
                            // that ended the drag, so later handlers of that event see the release
                            // as already consumed.
                            for (i in 0 until size) {
                                val change = (changes as List<*>)[i] as PointerChange
                                if (PointerChanges.changedToUp(change)) {
                                    change.consume()
                                }
                            }
                        }
                    } finally {
                        observer.onDragDone()
                    }
                }
                return
            }
            // This branch handles presses with bit 0 set. Unlike the branch above, it does not
            // require non-empty text, and it consumes the down change itself before dragging.
            val position = down.position
            val manager = observer.manager as SelectionManager
            val state = manager.state
            var started = false
            if (state != null && state.layoutResult() != null && manager.isEnabled()) {
                manager.previousRawDragOffset = -1
                val focusRequester = manager.focusRequester
                if (focusRequester != null) {
                    FocusTarget.requestFocus(focusRequester)
                }
                observer.updateSelection(manager.currentValue(), position, false, SelectionAdjustments.NONE)
                started = true
            }
            if (!started) {
                return
            }
            try {
                // Consuming the down before entering the drag happens in this branch only; the
                // new-selection branch leaves the down unconsumed.
                down.consume()
                val shouldConsumeUp = Gestures.drag(scope, down.id, IndexedCallback(29, observer))
                if (shouldConsumeUp) {
                    val changes = scope.owner.currentEvent.changes
                    val size = (changes as Collection<*>).size
                    for (i in 0 until size) {
                        val change = (changes as List<*>)[i] as PointerChange
                        if (PointerChanges.changedToUp(change)) {
                            change.consume()
                        }
                    }
                }
            } finally {
                observer.onDragDone()
            }
        }

        // Parses a binary container into a list of Mesh objects and returns null for any malformed
        // or unsupported structure. The header is one zero byte, seven skipped bytes and a 4-byte
        // type code. One code means the rest is a raw deflate stream, which is inflated into a
        // fresh ByteReader; another means the rest is read in place; any other code is rejected.
        // The body is a run of chunks, each starting with a length and a type: mesh chunks are
        // decoded and all others are skipped.
        @JvmStatic
        fun readChunks(input: ByteReader): ArrayList<Any?>? {
            var source = input
            // A non-zero first byte rejects the input before anything else is read.
            if (input.readUnsignedByte() != 0) {
                return null
            }
            input.skip(7)
            val type = input.readInt()
            // Inflater(true) expects raw deflate data with no zlib header or checksum. inflate
            // writes its output into the new source, so the chunk loop below sees only
            // decompressed bytes.
            if (type == 1684433976) {
                source = ByteReader()
                val inflater = Inflater(true)
                val inflated: Boolean
                // end() releases the inflater's native memory, so it runs on every exit path:
                // after a thrown error (before rethrowing), after a failed inflate that returns
                // null, and after success.
                try {
                    inflated = MediaUtils.inflate(input, source, inflater)
                } catch (e: Throwable) {
                    inflater.end()
                    throw e
                }
                if (!inflated) {
                    inflater.end()
                    return null
                }
                inflater.end()
            } else if (type != 1918990112) {
                return null
            }
            val list = ArrayList<Any?>()
            // For uncompressed input, position already sits past the 12 header bytes. For inflated
            // input, it is wherever the new reader starts.
            var position = source.position
            val limit = source.limit
            while (position < limit) {
                // The length is added to the offset of the length field itself, so it counts the
                // length and type fields as part of the chunk. Example: at offset 12, a length of
                // 40 gives chunkEnd 52. A zero or negative length, or one that runs past the
                // limit, aborts the whole parse with null; this also prevents an endless loop on a
                // zero-length chunk.
                val chunkEnd = source.readInt() + position
                if (chunkEnd <= position || chunkEnd > limit) {
                    return null
                }
                // Chunks of any other type are skipped whole. The reader is moved explicitly
                // because their contents are never read.
                if (source.readInt() != 1835365224) {
                    source.setPosition(chunkEnd)
                    position = chunkEnd
                    continue
                }
                // Any bound check that fails inside this block yields null. The code after the
                // block turns that into null for the whole parse, so one bad mesh also discards
                // every mesh already collected.
                val mesh: Mesh? = run meshBlock@{
                    // The first table holds up to 10000 floats, each stored as the raw bit pattern
                    // of a 32-bit int and rebuilt with Float.fromBits.
                    val vertexCount = source.readInt()
                    if (vertexCount > 10000) {
                        return@meshBlock null
                    }
                    val coordinates = FloatArray(vertexCount)
                    for (i in 0 until vertexCount) {
                        coordinates[i] = Float.fromBits(source.readInt())
                    }
                    // Up to 32000 tuples follow, and each one expands to five floats in vertices.
                    val tupleCount = source.readInt()
                    if (tupleCount > 32000) {
                        return@meshBlock null
                    }
                    val log2 = Math.log(2.0)
                    // Each index is read with ceil(log2(2 * vertexCount)) bits, enough to hold a
                    // signed delta across the coordinate table. Example: 300 coordinates give
                    // log2(600), about 9.23, so each index takes 10 bits.
                    val coordinateBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                    val data = source.data
                    val bits = BitReader(data.size, data)
                    // The bit reader shares the source's byte array and starts at the byte the int
                    // reader has reached, converted to a bit offset by multiplying by 8.
                    bits.setPosition(source.position * 8)
                    // Each tuple holds five coordinate indices. Each of the five slots keeps its
                    // own previous index, so deltas are taken per slot and not across the whole
                    // stream.
                    val vertices = FloatArray(tupleCount * 5)
                    val previous = IntArray(5)
                    var out = 0
                    for (tuple in 0 until tupleCount) {
                        for (component in 0 until 5) {
                            val last = previous[component]
                            val encoded = bits.readBits(coordinateBits)
                            // zigzag-encoded delta against the previous index
                            val index = ((encoded shr 1) xor -(encoded and 1)) + last
                            // Worked decoding: encoded 4 gives +2 and encoded 5 gives -3, so with
                            // a previous index of 7 the new index is 9 or 4. Any index outside the
                            // coordinate table rejects the mesh.
                            if (index >= vertexCount || index < 0) {
                                return@meshBlock null
                            }
                            vertices[out] = coordinates[index]
                            previous[component] = index
                            out++
                        }
                    }
                    // Rounds the bit position up to the next multiple of 8, so the part table
                    // starts on a byte boundary. Example: bit 83 becomes (83 + 7) and not 7, which
                    // is 88.
                    bits.setPosition((bits.bitPosition() + 7) and 7.inv())
                    val partCount = bits.readBits(32)
                    val parts = arrayOfNulls<MeshPart>(partCount)
                    for (part in 0 until partCount) {
                        val textureId = bits.readBits(8)
                        val drawMode = bits.readBits(8)
                        // Each part carries an 8-bit texture id, an 8-bit draw mode and a 32-bit
                        // count of at most 128000 indices into the tuple table.
                        val indexCount = bits.readBits(32)
                        if (indexCount > 128000) {
                            return@meshBlock null
                        }
                        // Uses the same width rule as for coordinates, now sized for the tuple
                        // table. Unlike the per-slot deltas above, tupleIndex is one running value
                        // shared by all indices of the part, and it restarts at 0 for each part.
                        val tupleBits = Math.ceil(Math.log(tupleCount * 2.0) / log2).toInt()
                        val positions = FloatArray(indexCount * 3)
                        val textureCoords = FloatArray(indexCount * 2)
                        var tupleIndex = 0
                        for (i in 0 until indexCount) {
                            val encoded = bits.readBits(tupleBits)
                            tupleIndex = ((encoded shr 1) xor -(encoded and 1)) + tupleIndex
                            if (tupleIndex < 0 || tupleIndex >= tupleCount) {
                                return@meshBlock null
                            }
                            // Each referenced tuple is split into three position floats (slots 0
                            // to 2) and two texture-coordinate floats (slots 3 and 4). A part with
                            // n indices therefore yields 3n positions and 2n texture coordinates.
                            val positionOffset = i * 3
                            val vertexOffset = tupleIndex * 5
                            positions[positionOffset] = vertices[vertexOffset]
                            positions[positionOffset + 1] = vertices[vertexOffset + 1]
                            positions[positionOffset + 2] = vertices[vertexOffset + 2]
                            val textureOffset = i * 2
                            textureCoords[textureOffset] = vertices[vertexOffset + 3]
                            textureCoords[textureOffset + 1] = vertices[vertexOffset + 4]
                        }
                        parts[part] = MeshPart(textureId, drawMode, positions, textureCoords)
                    }
                    Mesh(parts)
                }
                if (mesh == null) {
                    return null
                }
                list.add(mesh)
                // After a mesh is decoded, the reader jumps to the chunk end no matter how many
                // bits were consumed, so trailing bytes inside a mesh chunk are ignored.
                source.setPosition(chunkEnd)
                position = chunkEnd
            }
            // Input that contains no mesh chunks returns an empty list, not null.
            return list
        }

        // Shared worker for both public override resolvers. It validates the required arguments,
        // then lets OverridingUtil.generateOverrides report through an OverrideStrategy that adds
        // to a LinkedHashSet. The result therefore keeps insertion order and holds no duplicates.
        // isStaticContext is handed to the strategy unchanged. membersFromCurrent is the one
        // argument not checked here and can reach generateOverrides as null.
        @JvmStatic
        fun resolveOverridesInternal(
            name: SimpleName?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            if (name == null) {
                // reportNullArgument always throws, so a null argument surfaces as
                // IllegalArgumentException naming the parameter. Indices 12 to 17 select the
                // resolveOverrides method name in the message.
                reportNullArgument(12)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNullArgument(13)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(15)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(16)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(17)
                throw NullPointerException()
            }
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                OverrideStrategy(errorReporter, result, isStaticContext)
            )
            return result
        }

        // Non-static entry point. It checks its own arguments with indices 0, 3, 4 and 5, so
        // errors name resolveOverridesForNonStaticMembers, then delegates with isStaticContext
        // false. membersFromSupertypes is not checked here; a null value is caught by the worker
        // and reported with index 13, under the resolveOverrides name.
        @JvmStatic
        fun resolveOverrides(
            name: SimpleName?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNullArgument(0)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(3)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(4)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(5)
                throw NullPointerException()
            }
            return resolveOverridesInternal(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        // Static-member entry point. It checks name, membersFromSupertypes, classDescriptor,
        // errorReporter and overridingUtil with indices 6, 7, 9, 10 and 11, which select the
        // resolveOverridesForStaticMembers wording. It then delegates with isStaticContext true.
        // The Java class descriptor and runtime error reporter are passed as the worker's
        // ClassDescriptor and ErrorReporter.
        @JvmStatic
        fun resolveStaticOverrides(
            name: SimpleName?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: JavaClassDescriptor?,
            errorReporter: RuntimeErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNullArgument(6)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNullArgument(7)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(9)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(10)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(11)
                throw NullPointerException()
            }
            return resolveOverridesInternal(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        // Rounds half up through Math.round, so 2.5f gives 3 and -2.5f gives -2. Values beyond the
        // Int range saturate to Int.MAX_VALUE or Int.MIN_VALUE. Only NaN is rejected, because
        // Math.round would quietly return 0 for it.
        @JvmStatic
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        // Chooses one of three strategies by platform level. API 35 and above, and API 30 to 34,
        // each delegate to SystemBarsCompat; older releases edit the decor view's legacy
        // systemUiVisibility bits directly.
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                SystemBarsCompat.applyOnApi35(window, decorFitsSystemWindows)
            } else if (sdk >= 30) {
                SystemBarsCompat.applyOnApi30(window, decorFitsSystemWindows)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // The layout bits of mask 0x700 (stable, hide navigation, fullscreen) are cleared
                // when the decor fits the system windows and set otherwise; all other visibility
                // bits are kept.
                decorView.systemUiVisibility =
                    if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        @JvmStatic
        fun getMappedClass(visibility: Visibility): DescriptorVisibility {
            // Looks in the Java-specific mapping table first and falls back to
            // DescriptorVisibilities.fromVisibility only when the table has no entry for this
            // visibility.
            val mapped = JavaVisibilityMapping.MAPPING[visibility] as DescriptorVisibility?
            return mapped ?: DescriptorVisibilities.fromVisibility(visibility)
        }

        // XORs every byte reachable through the cursor with a repeating key, in place, segment by
        // segment. keyIndex survives across segments, so the key keeps its phase at segment
        // boundaries. Example: with a 3-byte key and a first segment of 5 bytes, the second
        // segment starts with key byte 2. An empty key makes the modulo divide by zero, which
        // throws ArithmeticException as soon as a byte is processed.
        @JvmStatic
        fun xorStream(cursor: BufferCursor, key: ByteArray) {
            val keySize = key.size
            var keyIndex = 0
            var offset: Long
            do {
                val data = cursor.data
                var pos = cursor.start
                val end = cursor.end
                if (data != null) {
                    while (pos < end) {
                        val current = keyIndex % keySize
                        // The XOR is done on ints and narrowed back with toByte, so only the low 8
                        // bits are stored.
                        data[pos] = (data[pos].toInt() xor key[current].toInt()).toByte()
                        pos++
                        keyIndex = current + 1
                    }
                }
                // Reaching the end of the underlying buffer inside the loop is treated as an
                // error. Otherwise the next seek target is the segment's offset plus its length,
                // or 0 while the offset is still -1. The loop stops once seek returns -1.
                if (cursor.offset == cursor.buffer!!.size) {
                    throw IllegalStateException("no more bytes")
                }
                offset = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }

        // Runs one long-press selection gesture. It waits for a long press on the first pointer.
        // If none comes, or the pointer moved at least the touch slop between the down and the
        // long press, it returns without calling the observer. Otherwise it starts a word
        // selection at the long-press position, follows the drag, and ends with onStop after a
        // completed drag or onCancel after an interrupted one.
        @JvmStatic
        suspend fun collectMainLoop(scope: PointerScope, observer: TextDragObserver, event: PointerEvent) {
            try {
                val down = (event.changes as List<*>).first() as PointerChange
                val pressed = Gestures.awaitLongPressOrCancellation(scope, down.id) ?: return
                val position = pressed.position
                val slop = Gestures.touchSlop(scope.viewConfiguration(), down.type)
                // Distance is measured from the first down to where the long press fired. Any
                // distance not strictly below the slop abandons the gesture, and so does a NaN
                // result.
                if (!(Offsets.distance(Offsets.minus(down.position, position)) < slop)) {
                    return
                }
                observer.onStart(position, SelectionAdjustments.WORD)
                val completed = Gestures.drag(scope, pressed.id, DragEndLambda(observer, 1))
                if (completed) {
                    val changes = scope.owner.currentEvent.changes
                    val size = (changes as Collection<*>).size
                    for (i in 0 until size) {
                        val change = (changes as List<*>)[i] as PointerChange
                        if (PointerChanges.changedToUp(change)) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        // Attaches a DetailedException built from provider() to error as a suppressed exception,
        // at most once per error. It first reads the suppressed list. If that list already holds a
        // DetailedException, it returns false without calling the provider. The result is true
        // only when the provider's info had something worth reporting.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun recordSuppressedExceptions(error: Throwable, provider: () -> ErrorInfo?): Boolean {
            val javaVersion = JavaVersion.MAJOR
            var extra: Throwable? = null
            val suppressed: List<Throwable>
            // Below Java 19, the suppressed array is read reflectively through
            // SuppressedAccess.GET_SUPPRESSED, and a missing method or a null result counts as no
            // suppressed exceptions. When the version is unknown (null) or 19 and above,
            // Throwable.getSuppressed is called directly.
            if (javaVersion != null && javaVersion < 19) {
                val method = SuppressedAccess.GET_SUPPRESSED
                suppressed = if (method != null) {
                    val result = method.invoke(error)
                    if (result != null) (result as Array<Throwable>).asList() else emptyList()
                } else {
                    emptyList()
                }
            } else {
                suppressed = error.suppressed.asList()
            }
            val size = suppressed.size
            var found = false
            for (i in 0 until size) {
                if (suppressed[i] is DetailedException) {
                    return found
                }
            }
            try {
                val info = provider()
                if (info != null) {
                    // With filterByDetail set, the info counts only if some entry has a non-null
                    // detail; otherwise any non-empty entry list counts. Example: two entries with
                    // null details give false in the first mode and true in the second.
                    val filterByDetail = info.filterByDetail
                    val entries = info.entries
                    if (filterByDetail) {
                        val count = (entries as Collection<*>).size
                        for (i in 0 until count) {
                            if (((entries as List<*>)[i] as ErrorEntry).detail != null) {
                                found = true
                                break
                            }
                        }
                    } else if (!(entries as Collection<*>).isEmpty()) {
                        found = true
                    }
                }
                if (found) {
                    extra = DetailedException(info!!)
                }
            } catch (t: Throwable) {
                extra = t
            }
            if (extra != null) {
                error.addSuppressed(extra)
            }
            return found
        }

        // Builds and throws the error for a null argument, choosing the parameter and method names
        // from index; it never returns normally. Index 18 uses the return-value wording with two
        // format arguments and throws IllegalStateException. Every other index names a parameter
        // and throws IllegalArgumentException. Example: index 15 yields "Argument for @NotNull
        // parameter 'classDescriptor' of
        // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverrides
        // must not be null".
        @JvmStatic
        fun reportNullArgument(index: Int) {
            val format = if (index != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            // Parameter names repeat in groups of six, one group per method: 0 to 5 non-static, 6
            // to 11 static, and 12 to 17 the shared worker. Indices 19 and 20 belong to the
            // annotation-parameter lookup. Any index not listed, such as 0, 6, 12 or 19, falls
            // through to "name".
            args[0] = when (index) {
                1, 7, 13 -> "membersFromSupertypes"
                2, 8, 14 -> "membersFromCurrent"
                3, 9, 15 -> "classDescriptor"
                4, 10, 16 -> "errorReporter"
                5, 11, 17 -> "overridingUtil"
                18 -> "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> "annotationClass"
                else -> "name"
            }
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Method names follow the same grouping. Indices 0 to 5, and any other unlisted value,
            // get resolveOverridesForNonStaticMembers; index 18 leaves the third slot empty
            // because its format has only two placeholders.
            when (index) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        // Home screen built directly on ComposerState. When no relevant argument changed and the
        // composer can skip, it skips the whole group. Otherwise it gets a HomeViewModel from the
        // current ViewModelStoreOwner, unless defaults are being reused, and collects five state
        // holders. It then emits a full-size box holding a scrolling column of title, battery
        // percentage, text input, submit button, section title and three navigation buttons,
        // followed by a click-blocking progress overlay while busy and the info and error dialogs.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun HomeScreen(
            modifier: UiModifier,
            navController: NavigationController,
            vm: HomeViewModel?,
            composer: Composer,
            changed: Int
        ) {
            val comp = composer as ComposerState
            comp.startRestart(924268077)
            // Change state is packed as bits per parameter in dirty. If the caller left the
            // modifier's bits (mask 6) empty, the composer is asked and 4 (changed) or 2
            // (unchanged) is recorded. navController gets the same treatment in the 0x30 slot with
            // 32 or 16. The view model slot 0x180 is always marked with 0x80.
            var dirty = if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.changedInstance(navController)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val viewModel: HomeViewModel?
            if ((dirty and 0x93) == 146 && comp.isSkipping()) {
                comp.skipToGroupEnd()
                viewModel = vm
            } else {
                comp.startDefaults()
                val flags: Int
                // Bit 0 of changed, together with valid defaults, means the default for vm must
                // not be computed again, so the passed vm is kept. Otherwise a view model is
                // created from the owner, with its default creation extras when it offers them and
                // empty extras when it does not. Both paths clear bits 0x380 before passing flags
                // on.
                if ((changed and 1) != 0 && !comp.defaultsInvalid()) {
                    comp.skipToGroupEnd()
                    flags = dirty and 0x380.inv()
                    viewModel = vm
                } else {
                    // Without a ViewModelStoreOwner the screen cannot build its view model, so
                    // composition fails with IllegalStateException.
                    val owner = OwnerLocals.current(comp)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                    else EmptyExtras.INSTANCE
                    viewModel = ComposeBridge.create(owner, HomeViewModel::class, null, null, extras) as HomeViewModel
                    flags = dirty and 0x380.inv()
                }
                comp.endDefaults()
                val model = viewModel!!
                // Shifting flags right by 3 moves navController's 0x30 bits down to 0x6; masking
                // with 0x7e keeps bits 1 to 6 as observeNavigation's own change word.
                model.observeNavigation(navController, comp, (flags shr 3) and 0x7e)
                val isBusy = StateCollection.collect(model.isBusy, comp).value as MutableStateValue
                val errorMessage = StateCollection.collect(model.errorMessage, comp).value as MutableStateValue
                val showDialog = StateCollection.collect(model.showDialog, comp).value as MutableStateValue
                val batteryState = StateCollection.collect(model.batteryData, comp).value as MutableStateValue
                val inputState = StateCollection.collect(model.inputText, comp).value as MutableStateValue
                // Window flag 128 is added while isBusy is true and cleared otherwise, on every
                // pass through this body. The activity is looked up from the navController's
                // context, and a null window skips both calls.
                val window: Window? = ActivityLookup.findActivity(navController.context).window
                if (isBusy.value as Boolean) {
                    if (window != null) {
                        window.addFlags(128)
                    }
                } else if (window != null) {
                    window.clearFlags(128)
                }
                // Every layout node below follows the same sequence. It computes the measure
                // policy, key hash, current locals and materialized modifier, then calls
                // startNode. Next it calls createNode while inserting, or useNode when the node
                // already exists. Finally it pushes policy, locals, key hash and modifier into the
                // node. Each node opened this way is closed later by a matching end(true).
                val modifierRoot = ModifierRoot.INSTANCE
                val fillSize = FillModifiers.FILL_SIZE
                val boxModifier = modifier.chain(fillSize)
                val topStart = Alignments.TOP_START
                val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
                val boxHash = comp.compoundKeyHash.hashCode()
                val boxLocals = comp.currentLocals()
                val boxMaterialized = Materializer.materialize(boxModifier, comp)
                val nodeConstructor = NodeFactory.CONSTRUCTOR
                // The box opened here stays open until the last end(true), so everything after it,
                // including the busy overlay and both dialogs, becomes its child.
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = NodeFactory.SET_MEASURE_POLICY
                NodeUpdates.set(setMeasurePolicy, boxPolicy, comp)
                val setLocals = NodeFactory.SET_LOCALS
                NodeUpdates.set(setLocals, boxLocals, comp)
                val setKeyHash = NodeFactory.SET_KEY_HASH
                NodeUpdates.setKeyHash(comp, boxHash, setKeyHash)
                val flushChanges = NodeFactory.FLUSH_CHANGES
                NodeUpdates.flush(comp, flushChanges)
                val setModifier = NodeFactory.SET_MODIFIER
                NodeUpdates.set(setModifier, boxMaterialized, comp)
                // noPadding (0f) and padding (4f, declared below) feed the two-value padding
                // helper: the column gets 8f and 0f, and the centered titles get 0f and 4f.
                val noPadding = 0f
                val columnModifier = FoundationKit.verticalScroll(
                    Paddings.padding(fillSize, 8f, noPadding),
                    FoundationKit.rememberScroll(comp)
                )
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, comp, 0)
                val columnHash = comp.compoundKeyHash.hashCode()
                val columnLocals = comp.currentLocals()
                val columnMaterialized = Materializer.materialize(columnModifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, columnPolicy, comp)
                NodeUpdates.set(setLocals, columnLocals, comp)
                ComposeHelpers.setCompositeKeyHash(columnHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, columnMaterialized, comp)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val titleModifier = Paddings.padding(HorizontalAlignModifier(centerHorizontally), noPadding, 4f)
                val padding = 4f
                val titleWeight = FontWeightValue.TITLE
                val typographyLocal = TypographyLocal.LOCAL
                val titleStyle = (comp.consume(typographyLocal) as Typography).body
                Texts.text(
                    StringResources.get(comp, 2131886190), titleModifier, 0L, 0L, null, titleWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, comp, 1572864, 0, 131004
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                val batteryModifier = Paddings.paddingEach(modifierRoot, noPadding, padding, noPadding, noPadding)
                // A missing battery reading or a null level shows 0 percent; a NaN level would
                // make roundToInt throw during composition.
                val batteryData = batteryState.value as BatteryData?
                val level = batteryData?.batteryLevelPercentage
                val percent = if (level != null) roundToInt(level) else 0
                Texts.text(
                    StringResources.format(2131886503, arrayOf<Any>(percent), comp), batteryModifier, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).body,
                    comp, 48, 0, 131068
                )
                val fillWidth = FillModifiers.FILL_WIDTH
                val inputModifier = Paddings.padding(fillWidth, noPadding, padding)
                val inputText = inputState.value as String
                // Remembered callbacks all follow one pattern. Inside a replace group, the
                // remembered slot is reused unless it still holds the EMPTY marker or a dependency
                // reported a change; in those cases a new callback is created and stored. The text
                // field therefore receives the same callback instance across passes until
                // inputState itself changes.
                comp.startReplaceGroup(5004770)
                val inputChanged = comp.changed(inputState)
                var inputCallback = comp.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (inputChanged || inputCallback === empty) {
                    inputCallback = StateUpdater(inputState, 5)
                    comp.updateRememberedValue(inputCallback)
                }
                val onInputChange = inputCallback as (Any?) -> Unit
                comp.end(false)
                TextFields.outlined(
                    inputText, onInputChange, inputModifier, false, false, null, HomeLambdas.inputLabel, null, null, null,
                    null, null, null, false, null, null, null, false, 0, 0, null, null, null, comp, 1573248, 0, 0, 8388536
                )
                val submitModifier = Paddings.padding(fillWidth, padding, padding)
                comp.startReplaceGroup(-1633490746)
                // The two changedInstance results are combined with a non-short-circuit or, so
                // both checks run on every pass even when the first is already true.
                val submitChanged = comp.changedInstance(model) or comp.changedInstance(navController)
                var submitCallback = comp.rememberedValue()
                if (submitChanged || submitCallback === empty) {
                    submitCallback = PairCallback(model, 10, navController)
                    comp.updateRememberedValue(submitCallback)
                }
                val onSubmit = submitCallback as () -> Unit
                comp.end(false)
                MaterialKit.button(
                    onSubmit, submitModifier, false, null, null, null, null, null, null, HomeLambdas.submitContent, comp,
                    805306416, 508
                )
                val sectionModifier = Paddings.padding(HorizontalAlignModifier(centerHorizontally), noPadding, padding)
                val sectionStyle = (comp.consume(typographyLocal) as Typography).body
                Texts.text(
                    StringResources.get(comp, 2131886761), sectionModifier, 0L, 0L, null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, sectionStyle, comp, 1572864, 0, 131004
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                val firstNavModifier = Paddings.padding(fillWidth, padding, padding)
                comp.startReplaceGroup(5004770)
                val firstNavChanged = comp.changedInstance(navController)
                var firstNavCallback = comp.rememberedValue()
                if (firstNavChanged || firstNavCallback === empty) {
                    // The three navigation callbacks differ only in the integer given to
                    // NavigateAction (2, 3 and 4), and each is remembered against navController
                    // alone.
                    firstNavCallback = NavigateAction(navController, 2)
                    comp.updateRememberedValue(firstNavCallback)
                }
                val onFirstNav = firstNavCallback as () -> Unit
                comp.end(false)
                MaterialKit.button(
                    onFirstNav, firstNavModifier, false, null, null, null, null, null, null, HomeLambdas.firstNavContent,
                    comp, 805306416, 508
                )
                val secondNavModifier = Paddings.padding(fillWidth, padding, padding)
                comp.startReplaceGroup(5004770)
                val secondNavChanged = comp.changedInstance(navController)
                var secondNavCallback = comp.rememberedValue()
                if (secondNavChanged || secondNavCallback === empty) {
                    secondNavCallback = NavigateAction(navController, 3)
                    comp.updateRememberedValue(secondNavCallback)
                }
                val onSecondNav = secondNavCallback as () -> Unit
                comp.end(false)
                MaterialKit.button(
                    onSecondNav, secondNavModifier, false, null, null, null, null, null, null, HomeLambdas.secondNavContent,
                    comp, 805306416, 508
                )
                val thirdNavModifier = Paddings.padding(fillWidth, padding, padding)
                comp.startReplaceGroup(5004770)
                val thirdNavChanged = comp.changedInstance(navController)
                var thirdNavCallback = comp.rememberedValue()
                if (thirdNavChanged || thirdNavCallback === empty) {
                    thirdNavCallback = NavigateAction(navController, 4)
                    comp.updateRememberedValue(thirdNavCallback)
                }
                val onThirdNav = thirdNavCallback as () -> Unit
                comp.end(false)
                MaterialKit.button(
                    onThirdNav, thirdNavModifier, false, null, null, null, null, null, null, HomeLambdas.thirdNavContent,
                    comp, 805306416, 508
                )
                // Closes the scrolling column. The outer box stays open for the overlay and
                // dialogs that follow.
                comp.end(true)
                // The busy overlay has its own replace group with a fixed key, and so does each
                // dialog after it. Showing or hiding one therefore does not shift the slots of the
                // others.
                comp.startReplaceGroup(-262720347)
                if (isBusy.value as Boolean) {
                    comp.startReplaceGroup(1849434622)
                    var blockerCallback = comp.rememberedValue()
                    if (blockerCallback === empty) {
                        // The no-op click handler has no dependencies, so it is created on the
                        // first pass and then reused unchanged.
                        blockerCallback = EmptyAction(11)
                        comp.updateRememberedValue(blockerCallback)
                    }
                    val onBlockerClick = blockerCallback as () -> Unit
                    comp.end(false)
                    // full-size overlay that swallows clicks while busy
                    val overlayModifier = FoundationKit.clickable(fillSize, false, null, onBlockerClick, 15)
                    val overlayPolicy = BoxPolicies.measurePolicy(topStart, false)
                    val overlayHash = comp.compoundKeyHash.hashCode()
                    val overlayLocals = comp.currentLocals()
                    val overlayMaterialized = Materializer.materialize(overlayModifier, comp)
                    comp.startNode()
                    if (comp.inserting) {
                        comp.createNode(nodeConstructor)
                    } else {
                        comp.useNode()
                    }
                    NodeUpdates.set(setMeasurePolicy, overlayPolicy, comp)
                    NodeUpdates.set(setLocals, overlayLocals, comp)
                    ComposeHelpers.setCompositeKeyHash(overlayHash, comp, setKeyHash, comp, flushChanges)
                    NodeUpdates.set(setModifier, overlayMaterialized, comp)
                    Progress.circular(
                        Layers.overlay(BoxScopeImpl.INSTANCE.align(modifierRoot, Alignments.CENTER)), 0L, 0.0f, 0L, 0,
                        0.0f, comp, 0, 62
                    )
                    comp.end(true)
                }
                comp.end(false)
                comp.startReplaceGroup(-262710315)
                // The info dialog's dismiss callback is remembered against showDialog, and its
                // content is a memoized lambda built from the same state with DialogText variant
                // 0.
                if (showDialog.value as Boolean) {
                    comp.startReplaceGroup(5004770)
                    val dialogChanged = comp.changed(showDialog)
                    var dismissCallback = comp.rememberedValue()
                    if (dialogChanged || dismissCallback === empty) {
                        dismissCallback = StateAction(showDialog, 7)
                        comp.updateRememberedValue(dismissCallback)
                    }
                    val onDismiss = dismissCallback as () -> Unit
                    comp.end(false)
                    MaterialKit.alertDialog(
                        onDismiss, LambdaMemo.remember(-604887267, DialogText(showDialog, 0), comp), null,
                        HomeLambdas.infoDismissButton, HomeLambdas.infoIcon, HomeLambdas.infoTitle, HomeLambdas.infoText,
                        null, 0L, 0L, 0L, 0L, 0.0f, null, comp, 1797168, 0, 16260
                    )
                }
                comp.end(false)
                comp.startReplaceGroup(-262681997)
                // The error dialog appears whenever errorMessage holds non-empty text. Its dismiss
                // action and both text slots are built from that one state, using DialogText
                // variants 1 and 2.
                if ((errorMessage.value as CharSequence).length > 0) {
                    comp.startReplaceGroup(5004770)
                    val errorChanged = comp.changed(errorMessage)
                    var dismissCallback = comp.rememberedValue()
                    if (errorChanged || dismissCallback === empty) {
                        dismissCallback = StateAction(errorMessage, 8)
                        comp.updateRememberedValue(dismissCallback)
                    }
                    val onDismiss = dismissCallback as () -> Unit
                    comp.end(false)
                    MaterialKit.alertDialog(
                        onDismiss, LambdaMemo.remember(-350497860, DialogText(errorMessage, 1), comp), null,
                        HomeLambdas.errorDismissButton, HomeLambdas.errorIcon, HomeLambdas.errorTitle,
                        LambdaMemo.remember(389148289, DialogText(errorMessage, 2), comp), null, 0L, 0L, 0L, 0L, 0.0f,
                        null, comp, 1797168, 0, 16260
                    )
                }
                comp.end(false)
                comp.end(true)
            }
            // When endRestart yields a scope, ScreenRestarter captures modifier, navController,
            // the view model used in this pass and the same changed value, so the runtime can
            // rerun this screen on its own.
            val restartScope = comp.endRestart()
            if (restartScope != null) {
                restartScope.block = ScreenRestarter(modifier, navController, viewModel, changed, 8)
            }
        }

        // Settings screen with the same skip, default view model and restart handling as the home
        // screen, except that its SettingsViewModel comes from ComposeBridge.resolve. It collects
        // nine state holders. Inside a full-size box it emits a scrolling column: two optional
        // action sections, three dropdowns with headings, a label and value table, a slider with
        // its value, two text fields, one field per fieldMap entry and a row of two buttons. A
        // progress spinner and the info and error dialogs follow inside the box.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun SettingsScreen(
            modifier: UiModifier,
            navController: NavigationController,
            vm: SettingsViewModel?,
            composer: Composer,
            changed: Int
        ) {
            val comp = composer as ComposerState
            comp.startRestart(-1088853619)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.changedInstance(navController)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val viewModel: SettingsViewModel?
            if ((dirty and 0x93) == 146 && comp.isSkipping()) {
                comp.skipToGroupEnd()
                viewModel = vm
            } else {
                comp.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !comp.defaultsInvalid()) {
                    comp.skipToGroupEnd()
                    flags = dirty and 0x380.inv()
                    viewModel = vm
                } else {
                    val owner = OwnerLocals.current(comp)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                    else EmptyExtras.INSTANCE
                    viewModel = ComposeBridge.resolve(SettingsViewModel::class, owner, extras, comp) as SettingsViewModel
                    flags = dirty and 0x380.inv()
                }
                comp.endDefaults()
                val model = viewModel!!
                model.observeNavigation(navController, comp, (flags shr 3) and 0x7e)
                val isBusy = StateCollection.collect(model.isBusy, comp).value as MutableStateValue
                val showPrimaryAction = StateCollection.collect(model.showPrimaryAction, comp).value as MutableStateValue
                val errorMessage = StateCollection.collect(model.errorMessage, comp).value as MutableStateValue
                val showInfoDialog = StateCollection.collect(model.showInfoDialog, comp).value as MutableStateValue
                val showSecondaryAction = StateCollection.collect(model.showSecondaryAction, comp).value as MutableStateValue
                val sliderValue = StateCollection.collect(model.sliderValue, comp).value as FloatStateValue
                val firstField = StateCollection.collect(model.firstField, comp).value as MutableStateValue
                val secondField = StateCollection.collect(model.secondField, comp).value as MutableStateValue
                val fieldMap = StateCollection.collect(model.fieldMap, comp).value as SnapshotMap
                val window: Window? = ActivityLookup.findActivity(navController.context).window
                // As on the home screen, window flag 128 tracks isBusy on every pass, and a null
                // window is left alone.
                if (isBusy.value as Boolean) {
                    if (window != null) {
                        window.addFlags(128)
                    }
                } else if (window != null) {
                    window.clearFlags(128)
                }
                val modifierRoot = ModifierRoot.INSTANCE
                val boxModifier = modifier.chain(FillModifiers.fillSize(modifierRoot))
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val boxHash = RuntimeHelpers.keyHash(comp).hashCode()
                val boxLocals = comp.currentLocalsMap()
                val boxMaterialized = Materializer.materialize(boxModifier, comp)
                val boxConstructor = NodeFactory.nodeConstructor()
                comp.startNode()
                if (comp.isInserting()) {
                    comp.createNode(boxConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(NodeFactory.measurePolicySetter(), boxPolicy, comp)
                NodeUpdates.set(NodeFactory.localsSetter(), boxLocals, comp)
                // Here the key hash and the materialized modifier are applied through one
                // ComposeOutlines.applyNodeState call, not the separate NodeUpdates calls the home
                // screen makes.
                ComposeOutlines.applyNodeState(comp, boxHash, comp, comp, boxMaterialized)
                val boxScope = BoxScopeImpl.INSTANCE
                val fullSize = FillModifiers.fillSize(modifierRoot)
                val noPadding = 0f
                val scrollModifier = FoundationKit.verticalScroll(
                    Paddings.padding(fullSize, 8f, noPadding),
                    FoundationKit.rememberScroll(comp)
                )
                val top = Arrangements.TOP
                val start = Alignments.START
                val columnPolicy = ColumnPolicies.measurePolicy(top, start, comp, 0)
                val columnHash = RuntimeHelpers.keyHash(comp).hashCode()
                val columnLocals = comp.currentLocalsMap()
                val columnMaterialized = Materializer.materialize(scrollModifier, comp)
                val columnConstructor = NodeFactory.nodeConstructor()
                comp.startNode()
                if (comp.isInserting()) {
                    comp.createNode(columnConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(NodeFactory.measurePolicySetter(), columnPolicy, comp)
                NodeUpdates.set(NodeFactory.localsSetter(), columnLocals, comp)
                ComposeOutlines.applyNodeState(comp, columnHash, comp, comp, columnMaterialized)
                // Each optional section sits in its own fixed-key replace group and is closed on
                // both paths, so toggling it does not disturb the groups that follow.
                comp.startReplaceGroup(-971679842)
                val primaryVisible = showPrimaryAction.value as Boolean
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val empty = ComposerMarkers.EMPTY
                if (primaryVisible) {
                    val primaryModifier = FillModifiers.fillWidth(modifierRoot)
                    val primaryPolicy = ColumnPolicies.measurePolicy(top, start, comp, 0)
                    val primaryHash = RuntimeHelpers.keyHash(comp).hashCode()
                    val primaryLocals = comp.currentLocalsMap()
                    val primaryMaterialized = Materializer.materialize(primaryModifier, comp)
                    val primaryConstructor = NodeFactory.nodeConstructor()
                    comp.startNode()
                    if (comp.isInserting()) {
                        comp.createNode(primaryConstructor)
                    } else {
                        comp.useNode()
                    }
                    NodeUpdates.set(NodeFactory.measurePolicySetter(), primaryPolicy, comp)
                    NodeUpdates.set(NodeFactory.localsSetter(), primaryLocals, comp)
                    ComposeOutlines.applyNodeState(comp, primaryHash, comp, comp, primaryMaterialized)
                    val primaryTextModifier = FillModifiers.fillWidth(modifierRoot)
                    Texts.text(
                        StringResources.get(comp, 2131886695), primaryTextModifier, 0L, 0L, null, null, null, 0L, null,
                        TextAlignValue(3), 0L, 0, false, 0, 0, null, null, comp, 48, 0, 261116
                    )
                    val primaryButtonModifier = HorizontalAlignModifier(centerHorizontally)
                    comp.startReplaceGroup(-1633490746)
                    val primaryChanged = comp.changedInstance(model) or comp.changedInstance(navController)
                    var primaryCallback = comp.rememberedValue()
                    if (primaryChanged || primaryCallback === empty) {
                        // The SettingsAction integers tell the callbacks apart: 1 for the primary
                        // section, 3 for the secondary section, and 0 and 2 for the two buttons at
                        // the bottom. All four are keyed on model and navController.
                        primaryCallback = SettingsAction(model, navController, 1)
                        comp.updateRememberedValue(primaryCallback)
                    }
                    val onPrimary = primaryCallback as () -> Unit
                    comp.endReplaceGroup()
                    MaterialKit.button(
                        onPrimary, primaryButtonModifier, false, null, null, null, null, null, null,
                        SettingsLambdas.primaryActionContent, comp, 805306368, 508
                    )
                    comp.endNode()
                }
                comp.endReplaceGroup()
                comp.startReplaceGroup(-971654413)
                if (showSecondaryAction.value as Boolean) {
                    val secondaryModifier = FillModifiers.fillWidth(modifierRoot)
                    val secondaryPolicy = ColumnPolicies.measurePolicy(top, start, comp, 0)
                    val secondaryHash = RuntimeHelpers.keyHash(comp).hashCode()
                    val secondaryLocals = comp.currentLocalsMap()
                    val secondaryMaterialized = Materializer.materialize(secondaryModifier, comp)
                    val secondaryConstructor = NodeFactory.nodeConstructor()
                    comp.startNode()
                    if (comp.isInserting()) {
                        comp.createNode(secondaryConstructor)
                    } else {
                        comp.useNode()
                    }
                    NodeUpdates.set(NodeFactory.measurePolicySetter(), secondaryPolicy, comp)
                    NodeUpdates.set(NodeFactory.localsSetter(), secondaryLocals, comp)
                    ComposeOutlines.applyNodeState(comp, secondaryHash, comp, comp, secondaryMaterialized)
                    val secondaryTextModifier = FillModifiers.fillWidth(modifierRoot)
                    Texts.text(
                        StringResources.get(comp, 2131886852), secondaryTextModifier, 0L, 0L, null, null, null, 0L, null,
                        TextAlignValue(3), 0L, 0, false, 0, 0, null, null, comp, 48, 0, 261116
                    )
                    val secondaryButtonModifier = HorizontalAlignModifier(centerHorizontally)
                    comp.startReplaceGroup(-1633490746)
                    val secondaryChanged = comp.changedInstance(model) or comp.changedInstance(navController)
                    var secondaryCallback = comp.rememberedValue()
                    if (secondaryChanged || secondaryCallback === empty) {
                        secondaryCallback = SettingsAction(model, navController, 3)
                        comp.updateRememberedValue(secondaryCallback)
                    }
                    val onSecondary = secondaryCallback as () -> Unit
                    comp.endReplaceGroup()
                    MaterialKit.button(
                        onSecondary, secondaryButtonModifier, false, null, null, null, null, null, null,
                        SettingsLambdas.secondaryActionContent, comp, 805306368, 508
                    )
                    comp.endNode()
                }
                comp.endReplaceGroup()
                Texts.text(
                    StringResources.get(comp, 2131886593), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, MaterialKit.typography(comp).titleStyle(), comp, 0, 0, 131070
                )
                val makerModifier = FillModifiers.fillWidth(modifierRoot)
                val padding = 4f
                // Each dropdown receives changed 6, which fills the modifier slot, so the dropdown
                // does not ask its composer about the modifier. In the dropdown, 6 and 0x13 keeps
                // 2; with an unchanged vm (16) the total is 18, which is the dropdown's skip
                // value.
                MakerDropdown(Paddings.padding(makerModifier, noPadding, padding), model, comp, 6)
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886627), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, MaterialKit.typography(comp).titleStyle(), comp, 0, 0, 131070
                )
                MakerModelDropdown(Paddings.padding(FillModifiers.fillWidth(modifierRoot), noPadding, padding), model, comp, 6)
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886830), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, MaterialKit.typography(comp).titleStyle(), comp, 0, 0, 131070
                )
                MakerModelVariantDropdown(
                    Paddings.padding(FillModifiers.fillWidth(modifierRoot), noPadding, padding), model, comp, 6
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                val headerModifier = Paddings.padding(modifierRoot, noPadding, padding)
                Texts.text(
                    StringResources.get(comp, 2131886807), headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, comp, 48, 0, 262140
                )
                // The table is a row of two weighted columns, 0.75 for labels and 0.25 for values.
                // Each column lists five texts separated by dividers, and labels and values pair
                // up only by position, so a new label needs a value in the same place.
                val tableModifier = FillModifiers.fillWidth(modifierRoot)
                val rowArrangement = Arrangements.START
                val rowAlignment = Alignments.TOP
                val tablePolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, comp, 0)
                val tableHash = RuntimeHelpers.keyHash(comp).hashCode()
                val tableLocals = comp.currentLocalsMap()
                val tableMaterialized = Materializer.materialize(tableModifier, comp)
                val tableConstructor = NodeFactory.nodeConstructor()
                comp.startNode()
                if (comp.isInserting()) {
                    comp.createNode(tableConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(NodeFactory.measurePolicySetter(), tablePolicy, comp)
                NodeUpdates.set(NodeFactory.localsSetter(), tableLocals, comp)
                ComposeOutlines.applyNodeState(comp, tableHash, comp, comp, tableMaterialized)
                val rowScope = RowScopeImpl.INSTANCE
                val labelsModifier = RowWeights.weight(rowScope, modifierRoot, 0.75f)
                val labelsPolicy = ColumnPolicies.measurePolicy(top, start, comp, 0)
                val labelsHash = RuntimeHelpers.keyHash(comp).hashCode()
                val labelsLocals = comp.currentLocalsMap()
                val labelsMaterialized = Materializer.materialize(labelsModifier, comp)
                val labelsConstructor = NodeFactory.nodeConstructor()
                comp.startNode()
                if (comp.isInserting()) {
                    comp.createNode(labelsConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(NodeFactory.measurePolicySetter(), labelsPolicy, comp)
                NodeUpdates.set(NodeFactory.localsSetter(), labelsLocals, comp)
                ComposeOutlines.applyNodeState(comp, labelsHash, comp, comp, labelsMaterialized)
                Texts.text(
                    StringResources.get(comp, 2131886401), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886786), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886501), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886624), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886387), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                // Closes the labels column, so the values column opens as the row's second child.
                comp.endNode()
                val valuesModifier = RowWeights.weight(rowScope, modifierRoot, 0.25f)
                val valuesPolicy = ColumnPolicies.measurePolicy(top, start, comp, 0)
                val valuesHash = RuntimeHelpers.keyHash(comp).hashCode()
                val valuesLocals = comp.currentLocalsMap()
                val valuesMaterialized = Materializer.materialize(valuesModifier, comp)
                val valuesConstructor = NodeFactory.nodeConstructor()
                comp.startNode()
                if (comp.isInserting()) {
                    comp.createNode(valuesConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(NodeFactory.measurePolicySetter(), valuesPolicy, comp)
                NodeUpdates.set(NodeFactory.localsSetter(), valuesLocals, comp)
                ComposeOutlines.applyNodeState(comp, valuesHash, comp, comp, valuesMaterialized)
                Texts.text(
                    StringResources.get(comp, 2131886499), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886787), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886502), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886625), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                MaterialKit.divider(null, 0.0f, 0L, comp, 0, 7)
                Texts.text(
                    StringResources.get(comp, 2131886388), FillModifiers.fillWidth(modifierRoot), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, MaterialKit.typography(comp).bodyStyle(), comp, 48, 0, 131068
                )
                // The first endNode closes the values column and the second closes the table row.
                comp.endNode()
                comp.endNode()
                val sliderRowModifier = FillModifiers.fillWidth(Paddings.padding(modifierRoot, noPadding, padding))
                val sliderRowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, comp, 0)
                val sliderRowHash = RuntimeHelpers.keyHash(comp).hashCode()
                val sliderRowLocals = comp.currentLocalsMap()
                val sliderRowMaterialized = Materializer.materialize(sliderRowModifier, comp)
                val sliderRowConstructor = NodeFactory.nodeConstructor()
                comp.startNode()
                if (comp.isInserting()) {
                    comp.createNode(sliderRowConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(NodeFactory.measurePolicySetter(), sliderRowPolicy, comp)
                NodeUpdates.set(NodeFactory.localsSetter(), sliderRowLocals, comp)
                ComposeOutlines.applyNodeState(comp, sliderRowHash, comp, comp, sliderRowMaterialized)
                val sliderModifier = RowWeights.weight(rowScope, modifierRoot, 1.0f)
                val currentSlider = sliderValue.floatValue()
                // The slider covers 8 to 50, and 42 is passed as the argument that follows the
                // range. The label beside it shows the value truncated toward zero, so 17.9 shows
                // as 17.
                val sliderRange = 8.0f..50.0f
                comp.startReplaceGroup(5004770)
                val sliderChanged = comp.changed(sliderValue)
                var sliderCallback = comp.rememberedValue()
                if (sliderChanged || sliderCallback === empty) {
                    sliderCallback = SliderUpdate(sliderValue, 0)
                    comp.updateRememberedValue(sliderCallback)
                }
                val onSliderChange = sliderCallback as (Any?) -> Unit
                comp.endReplaceGroup()
                Sliders.slider(currentSlider, onSliderChange, sliderModifier, false, sliderRange, 42, null, null, null, comp, 196608)
                val sliderLabelModifier = rowScope.alignCentered(modifierRoot)
                Texts.text(
                    sliderValue.floatValue().toInt().toString(), sliderLabelModifier, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262140
                )
                comp.endNode()
                val firstFieldModifier = Paddings.padding(FillModifiers.fillWidth(modifierRoot), noPadding, padding)
                comp.startReplaceGroup(5004770)
                val firstFocusChanged = comp.changed(firstField)
                var firstFocusCallback = comp.rememberedValue()
                if (firstFocusChanged || firstFocusCallback === empty) {
                    firstFocusCallback = StateUpdater(firstField, 24)
                    comp.updateRememberedValue(firstFocusCallback)
                }
                val onFirstFocus = firstFocusCallback as (Any?) -> Unit
                comp.endReplaceGroup()
                // Each fixed field holds a pair whose second element is the text. One remembered
                // callback handles focus changes through onFocusChanged and another handles edits;
                // both are keyed only on that field's state.
                val firstFocusModifier = FocusModifiers.onFocusChanged(firstFieldModifier, onFirstFocus)
                val firstText = (firstField.value as PairValue).second as String
                comp.startReplaceGroup(5004770)
                val firstValueChanged = comp.changed(firstField)
                var firstValueCallback = comp.rememberedValue()
                if (firstValueChanged || firstValueCallback === empty) {
                    firstValueCallback = StateUpdater(firstField, 25)
                    comp.updateRememberedValue(firstValueCallback)
                }
                val onFirstChange = firstValueCallback as (Any?) -> Unit
                comp.endReplaceGroup()
                TextFields.outlined(
                    firstText, onFirstChange, firstFocusModifier, false, false, null, SettingsLambdas.firstFieldLabel, null,
                    null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, comp, 1572864, 0,
                    0, 8388536
                )
                val secondFieldModifier = Paddings.padding(FillModifiers.fillWidth(modifierRoot), noPadding, padding)
                comp.startReplaceGroup(5004770)
                val secondFocusChanged = comp.changed(secondField)
                var secondFocusCallback = comp.rememberedValue()
                if (secondFocusChanged || secondFocusCallback === empty) {
                    secondFocusCallback = StateUpdater(secondField, 22)
                    comp.updateRememberedValue(secondFocusCallback)
                }
                val onSecondFocus = secondFocusCallback as (Any?) -> Unit
                comp.endReplaceGroup()
                val secondFocusModifier = FocusModifiers.onFocusChanged(secondFieldModifier, onSecondFocus)
                val secondText = (secondField.value as PairValue).second as String
                comp.startReplaceGroup(5004770)
                val secondValueChanged = comp.changed(secondField)
                var secondValueCallback = comp.rememberedValue()
                if (secondValueChanged || secondValueCallback === empty) {
                    secondValueCallback = StateUpdater(secondField, 23)
                    comp.updateRememberedValue(secondValueCallback)
                }
                val onSecondChange = secondValueCallback as (Any?) -> Unit
                comp.endReplaceGroup()
                TextFields.outlined(
                    secondText, onSecondChange, secondFocusModifier, false, false, null, SettingsLambdas.secondFieldLabel,
                    null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, comp,
                    1572864, 0, 0, 8388536
                )
                val mapHeaderModifier = Paddings.padding(modifierRoot, noPadding, padding)
                Texts.text(
                    StringResources.get(comp, 2131886808), mapHeaderModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, comp, 48, 0, 262140
                )
                // Emits one text field per fieldMap key, in the map's key iteration order. Keys
                // are converted to Float before lookup, and a missing or null entry shows empty
                // text. The replace-group keys inside the loop are the same for every entry, so
                // entries are matched to slots by position; the callbacks are therefore also keyed
                // on key, so a slot reused for another key gets fresh callbacks.
                comp.startReplaceGroup(-971408816)
                val keyIterator = fieldMap.keys.iterator()
                while (keyIterator.hasNext()) {
                    val key = (keyIterator.next() as Number).toFloat()
                    val entry = fieldMap[key] as PairValue?
                    val entryText = (entry?.second as String?) ?: ""
                    val entryModifier = Paddings.padding(FillModifiers.fillWidth(modifierRoot), noPadding, padding)
                    comp.startReplaceGroup(-1746271574)
                    // The focus callback depends on the map, the key and the model, while the edit
                    // callback below depends only on the model and the key.
                    val focusChanged = comp.changed(fieldMap) or comp.changedFloat(key) or comp.changedInstance(model)
                    var focusCallback = comp.rememberedValue()
                    if (focusChanged || focusCallback === empty) {
                        focusCallback = MapEntryUpdater(fieldMap, key, model, 5)
                        comp.updateRememberedValue(focusCallback)
                    }
                    val onEntryFocus = focusCallback as (Any?) -> Unit
                    comp.endReplaceGroup()
                    val entryFocusModifier = FocusModifiers.onFocusChanged(entryModifier, onEntryFocus)
                    comp.startReplaceGroup(-1633490746)
                    val valueChanged = comp.changedInstance(model) or comp.changedFloat(key)
                    var valueCallback = comp.rememberedValue()
                    if (valueChanged || valueCallback === empty) {
                        valueCallback = FloatKeyCallback(model, key, 3)
                        comp.updateRememberedValue(valueCallback)
                    }
                    val onEntryChange = valueCallback as (Any?) -> Unit
                    comp.endReplaceGroup()
                    TextFields.outlined(
                        entryText, onEntryChange, entryFocusModifier, false, false, null,
                        LambdaMemo.remember(1249392533, FieldLabel(key), comp), null, null, null, null, null, null, false,
                        null, null, null, false, 0, 0, null, null, null, comp, 1572864, 0, 0, 8388536
                    )
                }
                comp.endReplaceGroup()
                val buttonsModifier = HorizontalAlignModifier(centerHorizontally)
                val buttonsPolicy = RowPolicies.measurePolicy(Arrangements.START, rowAlignment, comp, 0)
                val buttonsHash = RuntimeHelpers.keyHash(comp).hashCode()
                val buttonsLocals = comp.currentLocalsMap()
                val buttonsMaterialized = Materializer.materialize(buttonsModifier, comp)
                val buttonsConstructor = NodeFactory.nodeConstructor()
                comp.startNode()
                if (comp.isInserting()) {
                    comp.createNode(buttonsConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(NodeFactory.measurePolicySetter(), buttonsPolicy, comp)
                NodeUpdates.set(NodeFactory.localsSetter(), buttonsLocals, comp)
                ComposeOutlines.applyNodeState(comp, buttonsHash, comp, comp, buttonsMaterialized)
                val firstButtonModifier = Paddings.padding(modifierRoot, padding, padding)
                comp.startReplaceGroup(-1633490746)
                val firstButtonChanged = comp.changedInstance(model) or comp.changedInstance(navController)
                var firstButtonCallback = comp.rememberedValue()
                if (firstButtonChanged || firstButtonCallback === empty) {
                    firstButtonCallback = SettingsAction(model, navController, 0)
                    comp.updateRememberedValue(firstButtonCallback)
                }
                val onFirstButton = firstButtonCallback as () -> Unit
                comp.endReplaceGroup()
                MaterialKit.button(
                    onFirstButton, firstButtonModifier, false, null, null, null, null, null, null,
                    SettingsLambdas.firstButtonContent, comp, 805306416, 508
                )
                val secondButtonModifier = Paddings.padding(modifierRoot, noPadding, padding)
                comp.startReplaceGroup(-1633490746)
                val secondButtonChanged = comp.changedInstance(model) or comp.changedInstance(navController)
                var secondButtonCallback = comp.rememberedValue()
                if (secondButtonChanged || secondButtonCallback === empty) {
                    secondButtonCallback = SettingsAction(model, navController, 2)
                    comp.updateRememberedValue(secondButtonCallback)
                }
                val onSecondButton = secondButtonCallback as () -> Unit
                comp.endReplaceGroup()
                MaterialKit.button(
                    onSecondButton, secondButtonModifier, false, null, null, null, null, null, null,
                    SettingsLambdas.secondButtonContent, comp, 805306416, 508
                )
                comp.endNode()
                comp.endNode()
                comp.startReplaceGroup(-2137133815)
                // Unlike the home screen, the busy spinner here has no click-blocking box. It is
                // aligned in the outer box scope directly, and the controls underneath stay
                // clickable.
                if (isBusy.value as Boolean) {
                    Progress.circular(
                        Layers.overlay(boxScope.align(modifierRoot, Alignments.CENTER)), 0L, 0.0f, 0L, 0, 0.0f, comp, 0, 62
                    )
                }
                comp.endReplaceGroup()
                comp.startReplaceGroup(-2137127627)
                // The info dialog's dismiss callback is StateToggle variant 3 on showInfoDialog,
                // and its content is DialogText variant 8.
                if (showInfoDialog.value as Boolean) {
                    comp.startReplaceGroup(5004770)
                    val infoChanged = comp.changed(showInfoDialog)
                    var infoCallback = comp.rememberedValue()
                    if (infoChanged || infoCallback === empty) {
                        infoCallback = StateToggle(showInfoDialog, 3)
                        comp.updateRememberedValue(infoCallback)
                    }
                    val onInfoDismiss = infoCallback as () -> Unit
                    comp.endReplaceGroup()
                    MaterialKit.alertDialog(
                        onInfoDismiss, LambdaMemo.remember(1676958333, DialogText(showInfoDialog, 8), comp), null,
                        SettingsLambdas.infoDismissButton, SettingsLambdas.infoIcon, SettingsLambdas.infoTitle,
                        SettingsLambdas.infoText, null, 0L, 0L, 0L, 0L, 0.0f, null, comp, 1797168, 0, 16260
                    )
                }
                comp.endReplaceGroup()
                comp.startReplaceGroup(-2137099309)
                // The error dialog is shown for any non-empty errorMessage. StateToggle variant 4
                // dismisses it, and DialogText variants 9 and 10 supply its two text slots.
                if ((errorMessage.value as CharSequence).length > 0) {
                    comp.startReplaceGroup(5004770)
                    val errorChanged = comp.changed(errorMessage)
                    var errorCallback = comp.rememberedValue()
                    if (errorChanged || errorCallback === empty) {
                        errorCallback = StateToggle(errorMessage, 4)
                        comp.updateRememberedValue(errorCallback)
                    }
                    val onErrorDismiss = errorCallback as () -> Unit
                    comp.endReplaceGroup()
                    MaterialKit.alertDialog(
                        onErrorDismiss, LambdaMemo.remember(1931347740, DialogText(errorMessage, 9), comp), null,
                        SettingsLambdas.errorDismissButton, SettingsLambdas.errorIcon, SettingsLambdas.errorTitle,
                        LambdaMemo.remember(-1623973407, DialogText(errorMessage, 10), comp), null, 0L, 0L, 0L, 0L, 0.0f,
                        null, comp, 1797168, 0, 16260
                    )
                }
                comp.endReplaceGroup()
                // Closes the outer box opened at the start of the body.
                comp.endNode()
            }
            val restartScope = comp.endRestart()
            if (restartScope != null) {
                // This screen registers its restarter through updateBlock, where the other screens
                // assign block, passing ScreenRestarter variant 19.
                restartScope.updateBlock(ScreenRestarter(modifier, navController, viewModel, changed, 19))
            }
        }

        // Maker selector. It shows the selected maker's name and a drop-down icon in a clickable
        // row, plus a menu whose items are built by DropdownItems from the makers list. The
        // expanded flag is local state, created once as false and remembered. The row click and
        // the menu dismissal use two separate remembered StateAction callbacks. The first element
        // of the selected pair indexes makers, so it must be a valid index for this list.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun MakerDropdown(modifier: UiModifier, vm: SettingsViewModel, composer: Composer, changed: Int) {
            val comp = composer as ComposerState
            comp.startRestart(-588303588)
            // Skip test: flags and 0x13 must equal 18. That means the modifier slot holds 2, vm
            // reported unchanged (16) and bit 0 is clear. Example: changed 0 with both unchanged
            // gives 2 | 16 = 18.
            val dirty = if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed
            val flags = if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(vm)) 32 else 16) else dirty
            if ((flags and 0x13) == 18 && comp.isSkipping()) {
                comp.skipToGroupEnd()
            } else {
                val makers = StateCollection.collect(vm.makers, comp).value as SnapshotList
                val selectedMaker = StateCollection.collect(vm.selectedMaker, comp).value as MutableStateValue
                comp.startReplaceGroup(1849434622)
                var expandedHolder = comp.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (expandedHolder === empty) {
                    expandedHolder = RuntimeHelpers.mutableStateOf(false)
                    comp.updateRememberedValue(expandedHolder)
                }
                val expanded = expandedHolder as MutableStateValue
                comp.end(false)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val spaceBetween = Arrangements.SPACE_BETWEEN
                val columnPolicy = ColumnPolicies.measurePolicy(spaceBetween, centerHorizontally, comp, 54)
                val columnHash = comp.compoundKeyHash.hashCode()
                val columnLocals = comp.currentLocals()
                // The same caller modifier is materialized for the column and for the box, chained
                // with clickable for the row, and passed to the menu as well.
                val columnMaterialized = Materializer.materialize(modifier, comp)
                val nodeConstructor = NodeFactory.CONSTRUCTOR
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = NodeFactory.SET_MEASURE_POLICY
                NodeUpdates.set(setMeasurePolicy, columnPolicy, comp)
                val setLocals = NodeFactory.SET_LOCALS
                NodeUpdates.set(setLocals, columnLocals, comp)
                val setKeyHash = NodeFactory.SET_KEY_HASH
                NodeUpdates.setKeyHash(comp, columnHash, setKeyHash)
                val flushChanges = NodeFactory.FLUSH_CHANGES
                NodeUpdates.flush(comp, flushChanges)
                val setModifier = NodeFactory.SET_MODIFIER
                NodeUpdates.set(setModifier, columnMaterialized, comp)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val boxHash = comp.compoundKeyHash.hashCode()
                val boxLocals = comp.currentLocals()
                val boxMaterialized = Materializer.materialize(modifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, boxPolicy, comp)
                NodeUpdates.set(setLocals, boxLocals, comp)
                ComposeHelpers.setCompositeKeyHash(boxHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, boxMaterialized, comp)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val modifierRoot = ModifierRoot.INSTANCE
                comp.startReplaceGroup(5004770)
                var toggleCallback = comp.rememberedValue()
                if (toggleCallback === empty) {
                    toggleCallback = StateAction(expanded, 27)
                    comp.updateRememberedValue(toggleCallback)
                }
                val onToggle = toggleCallback as () -> Unit
                comp.end(false)
                val rowModifier = modifier.chain(FoundationKit.clickable(modifierRoot, false, null, onToggle, 15))
                val rowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, comp, 54)
                val rowHash = comp.compoundKeyHash.hashCode()
                val rowLocals = comp.currentLocals()
                val rowMaterialized = Materializer.materialize(rowModifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, rowPolicy, comp)
                NodeUpdates.set(setLocals, rowLocals, comp)
                ComposeHelpers.setCompositeKeyHash(rowHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, rowMaterialized, comp)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                Texts.text(
                    (makers[((selectedMaker.value as PairValue).first as Number).toInt()] as Maker).name, weight, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262140
                )
                FoundationKit.icon(Icons.arrowDropDown(), "DropDown Icon", comp, 48)
                comp.end(true)
                val isExpanded = expanded.value as Boolean
                comp.startReplaceGroup(5004770)
                var dismissCallback = comp.rememberedValue()
                if (dismissCallback === empty) {
                    dismissCallback = StateAction(expanded, 28)
                    comp.updateRememberedValue(dismissCallback)
                }
                val onDismiss = dismissCallback as () -> Unit
                comp.end(false)
                // The menu's change word relays the caller's modifier bits, shifted left by 6 into
                // the 0x380 range, with 0x30 added. The items lambda is memoized under a fixed key
                // and captures the list, the selection, vm and the expanded state.
                Menus.dropdown(
                    isExpanded, onDismiss, modifier, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                    LambdaMemo.remember(697665021, DropdownItems(makers, selectedMaker, vm, expanded, 0), comp), comp,
                    ((flags shl 6) and 0x380) or 0x30, 48, 2040
                )
                comp.end(true)
                comp.end(true)
            }
            val restartScope = comp.endRestart()
            if (restartScope != null) {
                // DropdownRestarter variant 0 reruns this maker dropdown; variants 1 and 2 are
                // used by the model and variant dropdowns.
                restartScope.block = DropdownRestarter(modifier, vm, changed, 0)
            }
        }

        // Model selector with the same layout and skip test as the maker dropdown. It also
        // collects selectedMaker and passes it to ModelItems, together with the models list, the
        // selected model, the view model and the expanded state. The row click uses a StateAction
        // and the menu dismissal uses a StateToggle.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun MakerModelDropdown(modifier: UiModifier, vm: SettingsViewModel, composer: Composer, changed: Int) {
            val comp = composer as ComposerState
            comp.startRestart(847708033)
            val dirty = if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed
            val flags = if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(vm)) 32 else 16) else dirty
            if ((flags and 0x13) == 18 && comp.isSkipping()) {
                comp.skipToGroupEnd()
            } else {
                val models = StateCollection.collect(vm.makerModels, comp).value as SnapshotList
                val selectedMaker = StateCollection.collect(vm.selectedMaker, comp).value as MutableStateValue
                val selectedModel = StateCollection.collect(vm.selectedModel, comp).value as MutableStateValue
                comp.startReplaceGroup(1849434622)
                var expandedHolder = comp.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (expandedHolder === empty) {
                    expandedHolder = RuntimeHelpers.mutableStateOf(false)
                    comp.updateRememberedValue(expandedHolder)
                }
                val expanded = expandedHolder as MutableStateValue
                comp.end(false)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val spaceBetween = Arrangements.SPACE_BETWEEN
                val columnPolicy = ColumnPolicies.measurePolicy(spaceBetween, centerHorizontally, comp, 54)
                val columnHash = comp.compoundKeyHash.hashCode()
                val columnLocals = comp.currentLocals()
                val columnMaterialized = Materializer.materialize(modifier, comp)
                val nodeConstructor = NodeFactory.CONSTRUCTOR
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = NodeFactory.SET_MEASURE_POLICY
                NodeUpdates.set(setMeasurePolicy, columnPolicy, comp)
                val setLocals = NodeFactory.SET_LOCALS
                NodeUpdates.set(setLocals, columnLocals, comp)
                val setKeyHash = NodeFactory.SET_KEY_HASH
                NodeUpdates.setKeyHash(comp, columnHash, setKeyHash)
                val flushChanges = NodeFactory.FLUSH_CHANGES
                NodeUpdates.flush(comp, flushChanges)
                val setModifier = NodeFactory.SET_MODIFIER
                NodeUpdates.set(setModifier, columnMaterialized, comp)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val boxHash = comp.compoundKeyHash.hashCode()
                val boxLocals = comp.currentLocals()
                val boxMaterialized = Materializer.materialize(modifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, boxPolicy, comp)
                NodeUpdates.set(setLocals, boxLocals, comp)
                ComposeHelpers.setCompositeKeyHash(boxHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, boxMaterialized, comp)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val modifierRoot = ModifierRoot.INSTANCE
                comp.startReplaceGroup(5004770)
                var toggleCallback = comp.rememberedValue()
                if (toggleCallback === empty) {
                    toggleCallback = StateAction(expanded, 29)
                    comp.updateRememberedValue(toggleCallback)
                }
                val onToggle = toggleCallback as () -> Unit
                comp.end(false)
                val rowModifier = modifier.chain(FoundationKit.clickable(modifierRoot, false, null, onToggle, 15))
                val rowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, comp, 54)
                val rowHash = comp.compoundKeyHash.hashCode()
                val rowLocals = comp.currentLocals()
                val rowMaterialized = Materializer.materialize(rowModifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, rowPolicy, comp)
                NodeUpdates.set(setLocals, rowLocals, comp)
                ComposeHelpers.setCompositeKeyHash(rowHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, rowMaterialized, comp)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                // The first element of the selected model pair indexes the models list, so it has
                // to stay within that list's bounds whenever the list is replaced.
                Texts.text(
                    (models[((selectedModel.value as PairValue).first as Number).toInt()] as MakerModel).name, weight, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262140
                )
                FoundationKit.icon(Icons.arrowDropDown(), "DropDown Icon", comp, 48)
                comp.end(true)
                val isExpanded = expanded.value as Boolean
                comp.startReplaceGroup(5004770)
                var dismissCallback = comp.rememberedValue()
                if (dismissCallback === empty) {
                    dismissCallback = StateToggle(expanded, 0)
                    comp.updateRememberedValue(dismissCallback)
                }
                val onDismiss = dismissCallback as () -> Unit
                comp.end(false)
                Menus.dropdown(
                    isExpanded, onDismiss, modifier, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                    LambdaMemo.remember(2133676642, ModelItems(models, selectedModel, vm, selectedMaker, expanded), comp),
                    comp, ((flags shl 6) and 0x380) or 0x30, 48, 2040
                )
                comp.end(true)
                comp.end(true)
            }
            val restartScope = comp.endRestart()
            if (restartScope != null) {
                restartScope.block = DropdownRestarter(modifier, vm, changed, 1)
            }
        }

        // Device selection screen. A full-size column holds a padded row with a select button,
        // then a lazy column of devices, a busy overlay and a dialog. Its modifier parameter is
        // never checked for changes and is only handed to the restarter, so the skip test looks at
        // navController and the view model slot alone.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun ConnectionScreen(
            modifier: UiModifier,
            navController: NavigationController,
            vm: ConnectionViewModel?,
            composer: Composer,
            changed: Int
        ) {
            val comp = composer as ComposerState
            comp.startRestart(-399055333)
            var dirty = if ((changed and 0x30) == 0) (if (comp.changedInstance(navController)) 32 else 16) or changed else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val viewModel: ConnectionViewModel?
            if ((dirty and 0x91) == 144 && comp.isSkipping()) {
                comp.skipToGroupEnd()
                viewModel = vm
            } else {
                comp.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !comp.defaultsInvalid()) {
                    comp.skipToGroupEnd()
                    flags = dirty and 0x380.inv()
                    viewModel = vm
                } else {
                    val owner = OwnerLocals.current(comp)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                    else EmptyExtras.INSTANCE
                    viewModel = ComposeBridge.create(owner, ConnectionViewModel::class, null, null, extras) as ConnectionViewModel
                    flags = dirty and 0x380.inv()
                }
                comp.endDefaults()
                val model = viewModel!!
                // The navController bits are shifted down to 0x6 and masked with 0xe, and 0x40 is
                // added before they reach observeNavigation; the other screens use the 0x7e mask.
                model.observeNavigation(navController, comp, ((flags shr 3) and 0xe) or 0x40)
                val devices = StateCollection.collect(model.devices, comp).value as SnapshotList
                val selectedDevice = StateCollection.collect(model.selectedDevice, comp).value as MutableStateValue
                val isBusy = StateCollection.collect(model.isBusy, comp).value as MutableStateValue
                val showDialog = StateCollection.collect(model.showDialog, comp).value as MutableStateValue
                val listState = LazyStates.remember(comp)
                val modifierRoot = ModifierRoot.INSTANCE
                val fillSize = FillModifiers.FILL_SIZE
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, comp, 0)
                val columnHash = comp.compoundKeyHash.hashCode()
                val columnLocals = comp.currentLocals()
                val columnMaterialized = Materializer.materialize(fillSize, comp)
                val nodeConstructor = NodeFactory.CONSTRUCTOR
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = NodeFactory.SET_MEASURE_POLICY
                NodeUpdates.set(setMeasurePolicy, columnPolicy, comp)
                val setLocals = NodeFactory.SET_LOCALS
                NodeUpdates.set(setLocals, columnLocals, comp)
                val setKeyHash = NodeFactory.SET_KEY_HASH
                NodeUpdates.setKeyHash(comp, columnHash, setKeyHash)
                val flushChanges = NodeFactory.FLUSH_CHANGES
                NodeUpdates.flush(comp, flushChanges)
                val setModifier = NodeFactory.SET_MODIFIER
                NodeUpdates.set(setModifier, columnMaterialized, comp)
                val fillWidth = FillModifiers.FILL_WIDTH
                val padding = 4f
                val rowModifier = Paddings.padding(fillWidth, 8f, padding)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.START, Alignments.TOP, comp, 0)
                val rowHash = comp.compoundKeyHash.hashCode()
                val rowLocals = comp.currentLocals()
                val rowMaterialized = Materializer.materialize(rowModifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, rowPolicy, comp)
                NodeUpdates.set(setLocals, rowLocals, comp)
                ComposeHelpers.setCompositeKeyHash(rowHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, rowMaterialized, comp)
                // hasSelection goes to the button's third argument, where the other screens pass
                // false. onSelect is remembered against the model only.
                val hasSelection = selectedDevice.value != null
                comp.startReplaceGroup(5004770)
                val modelChanged = comp.changedInstance(model)
                var selectCallback = comp.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (modelChanged || selectCallback === empty) {
                    selectCallback = ViewModelAction(4, model)
                    comp.updateRememberedValue(selectCallback)
                }
                val onSelect = selectCallback as () -> Unit
                comp.end(false)
                MaterialKit.button(
                    onSelect, fillWidth, hasSelection, null, null, null, null, null, null,
                    ConnectionLambdas.selectButtonContent, comp, 805306416, 504
                )
                comp.end(true)
                comp.startReplaceGroup(-1746271574)
                // The lazy list content lambda is rebuilt when the device list, navController or
                // selected device changes, so the rows are always built from the current
                // selection.
                val listChanged = comp.changed(devices) or comp.changedInstance(navController) or comp.changed(selectedDevice)
                var listContent = comp.rememberedValue()
                if (listChanged || listContent === empty) {
                    listContent = SharedLambda(devices, selectedDevice, navController, 26)
                    comp.updateRememberedValue(listContent)
                }
                val itemsContent = listContent as (Any?) -> Unit
                comp.end(false)
                ComposeBridge.lazyColumn(fillWidth, listState, null, false, null, null, null, false, null, itemsContent, comp, 6, 508)
                comp.startReplaceGroup(822172230)
                if (isBusy.value as Boolean) {
                    comp.startReplaceGroup(1849434622)
                    var blockerCallback = comp.rememberedValue()
                    if (blockerCallback === empty) {
                        blockerCallback = EmptyAction(11)
                        comp.updateRememberedValue(blockerCallback)
                    }
                    val onBlockerClick = blockerCallback as () -> Unit
                    comp.end(false)
                    // The blocking box here fills only the width, not the full size as on the home
                    // screen, and the spinner is padded instead of being drawn on an overlay
                    // layer.
                    val overlayModifier = FoundationKit.clickable(fillWidth, false, null, onBlockerClick, 15)
                    val overlayPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    val overlayHash = comp.compoundKeyHash.hashCode()
                    val overlayLocals = comp.currentLocals()
                    val overlayMaterialized = Materializer.materialize(overlayModifier, comp)
                    comp.startNode()
                    if (comp.inserting) {
                        comp.createNode(nodeConstructor)
                    } else {
                        comp.useNode()
                    }
                    NodeUpdates.set(setMeasurePolicy, overlayPolicy, comp)
                    NodeUpdates.set(setLocals, overlayLocals, comp)
                    ComposeHelpers.setCompositeKeyHash(overlayHash, comp, setKeyHash, comp, flushChanges)
                    NodeUpdates.set(setModifier, overlayMaterialized, comp)
                    Progress.circular(
                        Paddings.padding(BoxScopeImpl.INSTANCE.align(modifierRoot, Alignments.CENTER), 0f, padding), 0L,
                        0.0f, 0L, 0, 0.0f, comp, 0, 62
                    )
                    comp.end(true)
                }
                comp.end(false)
                comp.startReplaceGroup(822183000)
                // The dialog's dismiss handler is the shared no-op and does not touch showDialog.
                // Only ConnectionDialogContent receives showDialog and navController.
                if (showDialog.value as Boolean) {
                    comp.startReplaceGroup(1849434622)
                    var dismissCallback = comp.rememberedValue()
                    if (dismissCallback === empty) {
                        dismissCallback = EmptyAction(11)
                        comp.updateRememberedValue(dismissCallback)
                    }
                    val onDismiss = dismissCallback as () -> Unit
                    comp.end(false)
                    MaterialKit.alertDialog(
                        onDismiss, LambdaMemo.remember(1866214427, ConnectionDialogContent(showDialog, navController, 0), comp),
                        null, ConnectionLambdas.dialogDismissButton, ConnectionLambdas.dialogIcon,
                        ConnectionLambdas.dialogTitle, ConnectionLambdas.dialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, comp,
                        1797174, 0, 16260
                    )
                }
                comp.end(false)
                comp.end(true)
            }
            val restartScope = comp.endRestart()
            if (restartScope != null) {
                restartScope.block = ScreenRestarter(modifier, navController, viewModel, changed, 22)
            }
        }

        // Variant selector with the same structure as the maker dropdown, reading variants and
        // selectedVariant. The row click and the dismissal use StateToggle variants 1 and 2, and
        // the menu items come from DropdownItems variant 1.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun MakerModelVariantDropdown(modifier: UiModifier, vm: SettingsViewModel, composer: Composer, changed: Int) {
            val comp = composer as ComposerState
            comp.startRestart(1998305885)
            val dirty = if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed
            val flags = if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(vm)) 32 else 16) else dirty
            if ((flags and 0x13) == 18 && comp.isSkipping()) {
                comp.skipToGroupEnd()
            } else {
                val variants = StateCollection.collect(vm.variants, comp).value as SnapshotList
                val selectedVariant = StateCollection.collect(vm.selectedVariant, comp).value as MutableStateValue
                comp.startReplaceGroup(1849434622)
                var expandedHolder = comp.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (expandedHolder === empty) {
                    expandedHolder = RuntimeHelpers.mutableStateOf(false)
                    comp.updateRememberedValue(expandedHolder)
                }
                val expanded = expandedHolder as MutableStateValue
                comp.end(false)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val spaceBetween = Arrangements.SPACE_BETWEEN
                val columnPolicy = ColumnPolicies.measurePolicy(spaceBetween, centerHorizontally, comp, 54)
                val columnHash = comp.compoundKeyHash.hashCode()
                val columnLocals = comp.currentLocals()
                val columnMaterialized = Materializer.materialize(modifier, comp)
                val nodeConstructor = NodeFactory.CONSTRUCTOR
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = NodeFactory.SET_MEASURE_POLICY
                NodeUpdates.set(setMeasurePolicy, columnPolicy, comp)
                val setLocals = NodeFactory.SET_LOCALS
                NodeUpdates.set(setLocals, columnLocals, comp)
                val setKeyHash = NodeFactory.SET_KEY_HASH
                NodeUpdates.setKeyHash(comp, columnHash, setKeyHash)
                val flushChanges = NodeFactory.FLUSH_CHANGES
                NodeUpdates.flush(comp, flushChanges)
                val setModifier = NodeFactory.SET_MODIFIER
                NodeUpdates.set(setModifier, columnMaterialized, comp)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val boxHash = comp.compoundKeyHash.hashCode()
                val boxLocals = comp.currentLocals()
                val boxMaterialized = Materializer.materialize(modifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, boxPolicy, comp)
                NodeUpdates.set(setLocals, boxLocals, comp)
                ComposeHelpers.setCompositeKeyHash(boxHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, boxMaterialized, comp)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val modifierRoot = ModifierRoot.INSTANCE
                comp.startReplaceGroup(5004770)
                var toggleCallback = comp.rememberedValue()
                if (toggleCallback === empty) {
                    toggleCallback = StateToggle(expanded, 1)
                    comp.updateRememberedValue(toggleCallback)
                }
                val onToggle = toggleCallback as () -> Unit
                comp.end(false)
                val rowModifier = modifier.chain(FoundationKit.clickable(modifierRoot, false, null, onToggle, 15))
                val rowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, comp, 54)
                val rowHash = comp.compoundKeyHash.hashCode()
                val rowLocals = comp.currentLocals()
                val rowMaterialized = Materializer.materialize(rowModifier, comp)
                comp.startNode()
                if (comp.inserting) {
                    comp.createNode(nodeConstructor)
                } else {
                    comp.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, rowPolicy, comp)
                NodeUpdates.set(setLocals, rowLocals, comp)
                ComposeHelpers.setCompositeKeyHash(rowHash, comp, setKeyHash, comp, flushChanges)
                NodeUpdates.set(setModifier, rowMaterialized, comp)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                Texts.text(
                    (variants[((selectedVariant.value as PairValue).first as Number).toInt()] as MakerModelVariant).name,
                    weight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262140
                )
                FoundationKit.icon(Icons.arrowDropDown(), "DropDown Icon", comp, 48)
                comp.end(true)
                val isExpanded = expanded.value as Boolean
                comp.startReplaceGroup(5004770)
                var dismissCallback = comp.rememberedValue()
                if (dismissCallback === empty) {
                    dismissCallback = StateToggle(expanded, 2)
                    comp.updateRememberedValue(dismissCallback)
                }
                val onDismiss = dismissCallback as () -> Unit
                comp.end(false)
                Menus.dropdown(
                    isExpanded, onDismiss, modifier, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                    LambdaMemo.remember(863557886, DropdownItems(variants, selectedVariant, vm, expanded, 1), comp), comp,
                    ((flags shl 6) and 0x380) or 0x30, 48, 2040
                )
                comp.end(true)
                comp.end(true)
            }
            val restartScope = comp.endRestart()
            if (restartScope != null) {
                restartScope.block = DropdownRestarter(modifier, vm, changed, 2)
            }
        }

        // Reads a nullable parcelable written by writeParcelable. A non-zero int marker means an
        // object follows and the creator builds it; zero means null. Reads must follow the same
        // order as the writes, because a Parcel is read sequentially.
        @JvmStatic
        fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        // Writes 1 followed by the object's own data, or just 0 for null, which is the marker
        // readParcelable expects. writeToParcel receives flags 0.
        @JvmStatic
        fun writeParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        // Suspends on the Main pass until an event arrives in which every change reports released,
        // then returns that event. A new event is awaited before any check, so the current event
        // is never inspected. An event with no changes counts as all released.
        @JvmStatic
        suspend fun awaitAllReleased(scope: PointerScope): PointerEvent {
            var event = scope.awaitPointerEvent(PointerPass.Main)
            while (true) {
                val changes = event.changes
                val size = (changes as Collection<*>).size
                var allReleased = true
                for (i in 0 until size) {
                    if (!PointerChanges.isReleased((changes as List<*>)[i] as PointerChange)) {
                        allReleased = false
                        break
                    }
                }
                if (allReleased) {
                    return event
                }
                event = scope.awaitPointerEvent(PointerPass.Main)
            }
        }

        // Hit test for a drop target in root coordinates. Offsets are packed into a Long, with x
        // in the float bits of the high 32 bits and y in the low 32; the node size packs integer
        // width high and height low. Edges count as inside. Example: origin (10, 20) with size 100
        // by 50 accepts x from 10 to 110 and y from 20 to 70. A detached node or coordinator gives
        // false.
        @JvmStatic
        fun containsPosition(node: DropTargetNode, position: Long): Boolean {
            var inside = false
            if (node.node.isAttached) {
                val coordinator = NodeLookup.requireLayoutNode(node).nodes.innerCoordinator as NodeCoordinator
                if (coordinator.tailNode.isAttached) {
                    val origin = coordinator.localToRoot(0L)
                    val left = Float.fromBits((origin shr 32).toInt())
                    val top = Float.fromBits((origin and 0xffffffffL).toInt())
                    val size = node.size
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        // Handles a press that follows earlier clicks. It starts the selection with WORD, or with
        // PARAGRAPH for a click count above 2, then waits up to the long-press timeout for the
        // pointer to pass the slop, lift or cancel. A cancel ends with onCancel and a lift with
        // onStop. A movement first reports the collected delta through onDrag; after a movement or
        // a timeout, the drag loop runs and ends with onStop or onCancel.
        @JvmStatic
        suspend fun selectAfterPress(scope: PointerScope, observer: TextDragObserver, event: PointerEvent, clickCount: Int) {
            try {
                val down = (event.changes as List<*>).first() as PointerChange
                val pointerId = down.id
                observer.onStart(down.position, if (clickCount > 2) SelectionAdjustments.PARAGRAPH else SelectionAdjustments.WORD)
                val dragDelta = Ref.LongRef()
                // packed unspecified offset
                dragDelta.element = 9205357640488583168L
                val timeout = scope.viewConfiguration().longPressTimeout()
                // withTimeoutOrNull returns null once the timeout passes, and that null is mapped
                // to Timeout. SlopWatcher is given dragDelta, and onDrag reads it only when the
                // outcome is Drag.
                val outcome = scope.withTimeoutOrNull(timeout, SlopWatcher(pointerId, dragDelta, null)) as DragOutcome?
                    ?: DragOutcome.Timeout
                if (outcome == DragOutcome.Cancel) {
                    observer.onCancel()
                    return
                }
                if (outcome == DragOutcome.Up) {
                    observer.onStop()
                    return
                }
                if (outcome == DragOutcome.Drag) {
                    observer.onDrag(dragDelta.element)
                }
                val completed = Gestures.drag(scope, pointerId, DragEndLambda(observer, 2))
                if (completed) {
                    val changes = scope.owner.currentEvent.changes
                    val size = (changes as Collection<*>).size
                    for (i in 0 until size) {
                        val change = (changes as List<*>)[i] as PointerChange
                        if (PointerChanges.changedToUp(change)) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        // Sets span over start..end with flags 33. It first removes any span of the same class
        // that covers exactly that range with the same flags, so repeated calls leave one such
        // span instead of stacking copies. Spans of that class with another range or other flags
        // stay in place.
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        // Returns at once if no change in the current event is pressed. Otherwise it keeps
        // awaiting events on the given pass until one arrives with no pointer pressed. Unlike
        // awaitAllReleased, it checks the current event first and returns no event.
        @JvmStatic
        suspend fun notifyActiveTasks(scope: PointerScope, pass: PointerPass) {
            var changes = scope.owner.currentEvent.changes
            while (true) {
                val size = (changes as Collection<*>).size
                var anyPressed = false
                for (i in 0 until size) {
                    if (((changes as List<*>)[i] as PointerChange).pressed) {
                        anyPressed = true
                        break
                    }
                }
                if (!anyPressed) {
                    return
                }
                changes = scope.awaitPointerEvent(pass).changes
            }
        }

        // Captures the caller's coroutine context and hands block, wrapped with that context in a
        // GestureLoop, to the input scope's awaitScope. scope must be a PointerInputImpl, or the
        // cast throws ClassCastException.
        @JvmStatic
        suspend fun executeWithContext(scope: PointerInputScope, block: suspend PointerScope.() -> Unit) {
            val context = coroutineContext
            (scope as PointerInputImpl).awaitScope(GestureLoop(context, block, null))
        }

        // Valid element indices run from 0 to size - 1, so with size 3, index 3 fails here.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        // A position index may equal size, which allows inserting at the end: with size 3, index 3
        // passes but 4 fails.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        // Bounds are checked before order. (-1, 0, 5) and (0, 6, 5) throw
        // IndexOutOfBoundsException, while (3, 2, 5) passes the bounds and then throws
        // IllegalArgumentException. An empty range such as (2, 2, 5) is accepted.
        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        // Maps the ordinal that EnumOrdinals reports for mode to another code: 0 gives 3, 1 gives
        // 1 and 2 gives 2. Any other ordinal throws UnhandledCaseException.
        @JvmStatic
        fun convertMeasureMode(mode: Int): Int {
            return when (EnumOrdinals.ordinalOf(mode)) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw UnhandledCaseException(0)
            }
        }

        // Builds a car icon from a drawable named after a battery percentage. The percent is
        // clamped to 0..100, so 130 uses 100 and -5 uses 0, and the name is zero-padded to three
        // digits, so 7 becomes ic_num_007. Resource ids are cached per percentage in
        // BatteryIcons.CACHE, with -1 marking a miss. getIdentifier returns 0 for an unknown name,
        // which throws and leaves the cache unchanged. The icon is validated against the default
        // constraints before wrapping.
        @JvmStatic
        fun createBatteryIcon(carContext: CarContext, percent: Int): CarIcon {
            val cache = BatteryIcons.CACHE
            val clamped = percent.coerceIn(0, 100)
            var resId = cache.get(clamped, -1)
            if (resId == -1) {
                val name = String.format("ic_num_%03d", *arrayOf<Any>(clamped))
                resId = carContext.resources.getIdentifier(name, "drawable", carContext.packageName)
                if (resId == 0) {
                    throw IllegalArgumentException("Battery drawable not found for percent=$clamped, expected name=$name")
                }
                cache.put(clamped, resId)
            }
            val icon = IconCompat.createWithResource(carContext, resId)
            IconConstraints.DEFAULT.validate(icon)
            return CarIcon(icon, null, 1)
        }

        // Identity is checked first, so two nulls compare equal. Otherwise first's equals decides,
        // and a null first with a non-null second gives false.
        @JvmStatic
        fun equalsNullSafe(first: Any?, second: Any?): Boolean {
            return first === second || (first != null && first.equals(second))
        }

        // Scans linearly and returns the first annotation whose fqName equals the argument, or
        // null. Every element is cast to AnnotationDescriptor, so an element of another type
        // throws ClassCastException.
        @JvmStatic
        fun findAnnotation(annotations: Annotations, fqName: QualifiedName): AnnotationDescriptor? {
            val iterator = annotations.iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if ((candidate as AnnotationDescriptor).fqName() == fqName) {
                    return candidate
                }
            }
            return null
        }

        // Finds a constructor parameter of an annotation class by name. Null arguments use
        // reportNullArgument indices 19 and 20, whose message names getAnnotationParameterByName.
        // Only a class with exactly one constructor is searched; zero or several constructors give
        // null, as does a missing parameter. The first parameter whose name equals name is
        // returned.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findPropertyByName(name: SimpleName?, annotationClass: ClassDescriptor?): ValueParameter? {
            if (name == null) {
                reportNullArgument(19)
                throw NullPointerException()
            }
            if (annotationClass == null) {
                reportNullArgument(20)
                throw NullPointerException()
            }
            val constructors = annotationClass.constructors()
            if (constructors.size != 1) {
                return null
            }
            for (parameter in (constructors.iterator().next() as ConstructorImpl).valueParameters() as List<ValueParameter>) {
                if ((parameter as DeclarationImpl).name.equals(name)) {
                    return parameter
                }
            }
            return null
        }

        // Returns the NavStoreViewModel held in store, created through NavStoreViewModel.FACTORY
        // with empty extras if the store has none. The key is a fixed prefix followed by the
        // class's qualified name, so every call on the same store asks for the same entry. A class
        // without a qualified name is rejected.
        @JvmStatic
        fun getViewModel(store: ViewModelStore): NavStoreViewModel {
            val factory = NavStoreViewModel.FACTORY
            val extras = EmptyExtras.INSTANCE
            val provider = ViewModelProviderImpl(store, factory, extras)
            val modelClass = NavStoreViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as NavStoreViewModel
        }

        // Resolves a classifier to the class used for it at run time. A KClass is returned as is,
        // a type parameter is erased through one of its upper bounds, and any other classifier
        // throws ReflectionInternalError. The chosen bound goes back through getErasedClass, so a
        // bound that is itself a type parameter is resolved again until a class is reached. A type
        // parameter with no bounds erases to Any.
        @JvmStatic
        fun getJvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw ReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val bounds = (classifier as TypeParameterImpl).upperBoundsLazy.invoke() as List<*>
            // prefer the first bound that is a class other than an interface or annotation
            var match: KType? = null
            for (candidate in bounds) {
                val descriptor = ((candidate as KType) as TypeImpl).kotlinType.typeConstructor().declarationDescriptor()
                val classDescriptor = descriptor as? ClassDescriptor
                // Kind ordinals 2 and 5 are skipped. If every bound is skipped, the first bound is
                // used anyway.
                if (classDescriptor != null && classDescriptor.kindOrdinal() != 2 && classDescriptor.kindOrdinal() != 5) {
                    match = candidate
                    break
                }
            }
            val bound = match ?: bounds.firstOrNull() as KType?
            return if (bound != null) getErasedClass(bound) else Any::class
        }

        // Takes the type's classifier and erases it through getJvmErasure; a type with no
        // classifier throws ReflectionInternalError.
        @JvmStatic
        fun getErasedClass(type: KType): KClass<*> {
            val classifier = (type as TypeImpl).classifier()
                ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return getJvmErasure(classifier)
        }
    }
}
