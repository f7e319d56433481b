/*
 * Holds two untyped slots, primary and secondary, and each constructor fills them for one role:
 * parsing WebVTT bytes with a ByteReader and CssParser, forwarding RPC results to a callback on a
 * dispatcher's executor, attaching emoji metadata spans, comparing or pruning items by an
 * extracted key, rebuilding qualified names from string and name tables, stopping work through an
 * executor, or caching an unmodifiable copy of a map. Every method casts the slots to the types
 * its role needs, so a method called on an instance built for another role fails with a
 * ClassCastException or a null error. No method relies on a prior call, except that applySpan and
 * getUnmodifiableMap create their value on first use and reuse it afterwards.
 */
package chucker.data.dao

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

import androidx.lifecycle.n0_2

import app.captions.codec.CueSubtitle
import app.util2.AppHelpers
import app.work.impl.ConfigHolder
import app.work.impl.WorkSpecId

import charsets.CharsetHolder

import collections.CountMap
import collections.LinkedSet
import collections.TrackedSet

import emoji.EmojiMetadata
import emoji.MetadataSpan
import emoji.SpanCallback
import emoji.SpannableWrapper

import functions.ResultFunction2

import holders.StateHolder

import java.util.Arrays
import java.util.Collections
import java.util.LinkedList

import listutil.CollectionUtils

import mediautil.ByteReader
import mediautil.Checks
import mediautil.ColorParser
import mediautil.Platform
import mediautil.ResultConsumer

import metadata.QualifiedNameEntry
import metadata.QualifiedNameTable
import metadata.StringTable

import names.StringResolver

import output.CueOutput

import parsing.ParseFailure

import rpc.RpcCall
import rpc.RpcCallback
import rpc.RpcDispatcher
import rpc.RpcResponse

import scheduling.WorkExecutor

import selection.KeyExtractor

import state.SaverScope
import state.StateSaver

import subtitle.OutputOptions
import subtitle.SubtitleParser

import tuples.ValueTriple

import ui.ItemPolicy
import ui.UiState

import webvtt.CssParser
import webvtt.CueInfo
import webvtt.CueParser
import webvtt.HeaderValidator
import webvtt.StyleRule

import worker.StopWorkRunnable

/**
 * Decodes WebVTT subtitle files.
 */
class WebvttDecoder :
    SubtitleParser,
    StateSaver,
    ItemPolicy,
    RpcCallback,
    SpanCallback,
    StringResolver
{

    // First slot: the ByteReader for parsing, the RPC callback, the SpannableWrapper, the
    // KeyExtractor, the StringTable, the ResultFunction2, the ConfigHolder or the source HashMap,
    // depending on how the instance was built.
    var primary: Any? = null

    // Second slot: the CssParser, the RpcDispatcher, the CountMap used by pruneEntries, the
    // QualifiedNameTable, the StateHolder, the WorkExecutor, or the cached unmodifiable map once
    // getUnmodifiableMap has run.
    var secondary: Any? = null

    constructor(first: Any?, second: Any?)
    {
        primary = first
        secondary = second
    }

    // the two values are stored in swapped order
    constructor(first: Any?, second: Any?, swapped: Boolean)
    {
        // The swapped flag is never read, so passing false still stores first in secondary and
        // second in primary.
        secondary = first
        primary = second
    }

    // Pairs the config holder with the executor that stopWork posts to.
    constructor(processor: ConfigHolder, workTaskExecutor: WorkExecutor)
    {
        primary = processor
        secondary = workTaskExecutor
    }

    // Only the default branch gives parseWebvtt the ByteReader and CssParser it casts to; variant
    // 3 leaves secondary null so getUnmodifiableMap can fill it later.
    constructor(variant: Int)
    {
        when (variant)
        {
            3 ->
            {
                primary = HashMap<Any?, Any?>()
            }

            15 ->
            {
                primary = Rect()
                secondary = Rect()
            }

            else ->
            {
                primary = ByteReader()
                secondary = CssParser()
            }
        }
    }

    // Leaves both slots null; applySpan fills primary on its first call.
    constructor()
    {
    }

    companion object
    {
        // Maps an event name to a fixed code, for example "RECEIVE_MESSAGE" gives 2 and
        // "SEND_CANCEL" gives 8; the decoder argument is not read.
        @JvmStatic
        fun toEventType(decoder: WebvttDecoder?, name: String?): Int {
            // A null name gives 0, while any unknown non-null name throws instead of falling back.
            return if (name == null) {
                0
            } else when (name) {
                "SEND_CLOSE" -> 7

                "RECEIVE_CLOSING" -> 3

                "RECEIVE_MESSAGE" -> 2

                "SEND_CANCEL" -> 8

                "RECEIVE_FAILURE" -> 5

                "RECEIVE_CLOSED" -> 4

                "SEND_MESSAGE" -> 6

                "RECEIVE_OPENED" -> 1

                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $name")
            }
        }
    }

    // Returns the wrapper created by the first applySpan call that added a span, or null if no
    // span was applied yet.
    override fun getText(): Any? {
        return primary as SpannableWrapper?
    }

    // Hands the failure to the stored callback on the dispatcher's callback executor rather than
    // on the calling thread, tagged with 8 where dispatchResult uses 7.
    override fun onFailure(call: RpcCall?, e: Throwable?) {
        (secondary as RpcDispatcher).callbackExecutor.execute(CallbackRunnable(this, primary as RpcCallback?, e, 8))
    }

    // Throws ClassCastException if the table entry is not a String, and fails if the index is
    // outside the table.
    override fun readString(index: Int): String {
        return (primary as StringTable).strings.get(index) as String
    }

    override fun invokeWith(scope: SaverScope?, value: Any?): Any? {
        return (primary as ResultFunction2).invoke(scope, value)
    }

    // True when the name chain from this index contains an entry of kind ordinal 2, as recorded by
    // buildPathLists.
    override fun isFlagSet(index: Int): Boolean {
        val parts = buildPathLists(index)
        return parts.third as Boolean
    }

    // Reads a whole WebVTT document from bytes[offset, offset+length), collecting style rules from
    // STYLE blocks and cues from cue blocks, and hands all cues to CueOutput once the input runs
    // out.
    override fun parseWebvtt(bytes: ByteArray?, offset: Int, length: Int, options: OutputOptions?, output: ResultConsumer?) {
        val reader = primary as ByteReader
        // The reader's limit is set to offset + length, so readLine returns null at the end of
        // this slice rather than at the end of the array.
        reader.reset(offset + length, bytes)
        reader.setPosition(offset)
        val styles = ArrayList<StyleRule>()
        try {
            // A header that fails validation surfaces as IllegalArgumentException with the
            // ParseFailure as its cause.
            HeaderValidator.validateHeader(reader)
        } catch (failure: ParseFailure) {
            throw IllegalArgumentException(failure)
        }

        // skip the rest of the header block
        while (!TextUtils.isEmpty(reader.readLine(CharsetHolder.lineCharset))) {
        }

        val cues = ArrayList<CueInfo>()

        while (true) {
            var lineStart = 0
            // 0: end of input, 1: note, 2: style block, 3: cue
            var blockType = -1
            // Each branch assigns a type, so one line is always enough; any other line, including
            // a blank one, is taken as the start of a cue.
            while (blockType == -1) {
                lineStart = reader.position
                val line = reader.readLine(CharsetHolder.lineCharset)
                blockType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }

            // Rewinds to the classified line so each block handler reads it again: NOTE skipping
            // consumes it, STYLE reads it explicitly, and a cue treats it as an id or timing line.
            reader.setPosition(lineStart)
            if (blockType == 0) {
                // End of input is the only way out of the loop; cues are emitted in file order.
                CueOutput.emitAll(CueSubtitle(cues), options, output)
                return
            }

            if (blockType == 1) {
                while (!TextUtils.isEmpty(reader.readLine(CharsetHolder.lineCharset))) {
                }
                continue
            }

            if (blockType == 2) {
                // Style rules are only accepted before any cue, because each cue is parsed with
                // the rules collected so far.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the "STYLE" line itself so the block body starts at the following line.
                reader.readLine(CharsetHolder.lineCharset)
                val cssParser = secondary as CssParser

                // The CSS buffer is cleared here, and the parser's own input reader is pointed at
                // the same byte array, covering only this block.
                val buffer = cssParser.buffer
                buffer.setLength(0)
                val blockStart = reader.position
                while (!TextUtils.isEmpty(reader.readLine(CharsetHolder.lineCharset))) {
                }
                val data = reader.data
                // blockEnd lies just past the blank line that ended the block, or at the limit if
                // the block ran to the end of input.
                val blockEnd = reader.position
                val input = cssParser.input
                input.reset(blockEnd, data)
                input.setPosition(blockStart)
                val parsedStyles = ArrayList<StyleRule>()
                // Parses rules of the form ::cue or ::cue(selector) followed by a braced
                // declaration list; the first rule that does not fit this shape ends the whole
                // block.
                while (true) {
                    CssParser.skipWhitespaceAndComments(input)
                    var selector: String?
                    if (input.bytesLeft() >= 5 && "::cue" == input.readString(5, CharsetHolder.lineCharset)) {
                        val tokenStart = input.position
                        val token = CssParser.nextToken(input, buffer)
                        if (token != null) {
                            // A bare "::cue {" rewinds so the brace is read again below, and the
                            // empty selector applies the rule to every cue.
                            if ("{" == token) {
                                input.setPosition(tokenStart)
                                selector = ""
                            } else {
                                // For "::cue(#a.b)" the scan stops just past ')', the read length
                                // excludes that ')', giving "#a.b", and the following nextToken
                                // must then return ")".
                                if ("(" == token) {
                                    var pos = input.position
                                    val limit = input.limit
                                    var closed = false
                                    // scan to just past the closing parenthesis
                                    while (pos < limit && !closed) {
                                        closed = input.data[pos].toInt().toChar() == ')'
                                        pos++
                                    }
                                    selector = input.readString(pos - 1 - input.position, CharsetHolder.lineCharset).trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                if (")" != CssParser.nextToken(input, buffer)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }

                    // An invalid selector or a missing "{" stops parsing of this STYLE block;
                    // rules already completed are still kept.
                    if (selector == null || "{" != CssParser.nextToken(input, buffer)) {
                        break
                    }

                    // Defaults mark every property as unset: empty strings for id, tag and voice,
                    // no classes, false for the flags, and -1 for each numeric style.
                    val rule = StyleRule()
                    rule.id = ""
                    rule.tag = ""
                    rule.classes = Collections.emptySet<String>()
                    rule.voice = ""
                    rule.fontFamily = null
                    rule.hasFontColor = false
                    rule.hasBackgroundColor = false
                    rule.extraDecoration = -1
                    rule.underline = -1
                    rule.bold = -1
                    rule.italic = -1
                    rule.fontSizeUnit = -1
                    rule.rubyPosition = -1
                    rule.combineUpright = false
                    if ("" != selector) {
                        // Character 91 is '['; the bracketed tail is matched against VOICE_PATTERN
                        // to extract the voice, and is then cut from the selector before the tag,
                        // id and classes are split out.
                        val bracket = selector.indexOf(91.toChar())
                        if (bracket != -1) {
                            val matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(bracket))
                            if (matcher.matches()) {
                                rule.voice = matcher.group(1)!!
                            }
                            selector = selector.substring(0, bracket)
                        }

                        val platformValue = Platform.value
                        // For "c#a.x.y" the split gives ["c#a", "x", "y"], so the tag is "c", the
                        // id is "a" and the classes are {x, y}; for "#a" the tag is empty.
                        val split = selector.split(Regex("\\.")).toTypedArray()
                        val first = split[0]
                        val hash = first.indexOf(35.toChar())
                        if (hash != -1) {
                            rule.tag = first.substring(0, hash)
                            rule.id = first.substring(hash + 1)
                        } else {
                            rule.tag = first
                        }

                        if (split.size > 1) {
                            val size = split.size
                            Checks.checkArgument(size <= split.size)
                            val copyOfRange = Arrays.copyOfRange(split, 1, size)
                            rule.classes = HashSet<String>(Arrays.asList(*copyOfRange))
                        }
                    }

                    var declarationsDone = false
                    var closing: String? = null
                    while (!declarationsDone) {
                        val declarationStart = input.position
                        closing = CssParser.nextToken(input, buffer)
                        // The declaration list ends at "}" or when the input runs out; any other
                        // token is rewound so it can be read as a property name.
                        declarationsDone = !(closing != null && "}" != closing)
                        if (!declarationsDone) {
                            input.setPosition(declarationStart)
                            CssParser.skipWhitespaceAndComments(input)
                            val property = CssParser.readIdentifier(input, buffer)

                            // A declaration without a non-empty name followed by ":" is skipped,
                            // and the loop goes on with the next token.
                            if ("" != property && ":" == CssParser.nextToken(input, buffer)) {
                                CssParser.skipWhitespaceAndComments(input)
                                val stringBuilder = StringBuilder()
                                var valueDone = false
                                // Concatenates value tokens until ";" or "}", which is rewound so
                                // it is checked below; value stays null if the input ends first.
                                while (true) {
                                    val value: String?
                                    if (!valueDone) {
                                        val valueStart = input.position
                                        val part = CssParser.nextToken(input, buffer)
                                        if (part != null) {
                                            if ("}" != part && ";" != part) {
                                                stringBuilder.append(part)
                                                continue
                                            }
                                            input.setPosition(valueStart)
                                            valueDone = true
                                            continue
                                        }
                                        value = null
                                    } else {
                                        value = stringBuilder.toString()
                                    }

                                    // An empty or unterminated value is dropped; a trailing ";" is
                                    // consumed, while "}" is left for the outer loop to close the
                                    // rule.
                                    if (value != null && "" != value) {
                                        val endStart = input.position
                                        val end = CssParser.nextToken(input, buffer)
                                        if (";" != end) {
                                            if ("}" != end) {
                                                break
                                            }
                                            input.setPosition(endStart)
                                        }
                                        // Properties not named below are ignored, and a recognised
                                        // property with an unsupported value leaves the default in
                                        // place.
                                        if ("color" == property) {
                                            rule.fontColor = ColorParser.parseCssColor(value, true)
                                            rule.hasFontColor = true
                                        } else if ("background-color" == property) {
                                            rule.backgroundColor = ColorParser.parseCssColor(value, true)
                                            rule.hasBackgroundColor = true
                                        } else if ("ruby-position" == property) {
                                            if ("over" == value) {
                                                rule.rubyPosition = 1
                                            } else if ("under" == value) {
                                                rule.rubyPosition = 2
                                            }
                                        } else if ("text-combine-upright" == property) {
                                            // Values "all" and any value starting with "digits"
                                            // turn on combining; anything else turns it off.
                                            rule.combineUpright = "all" == value || value.startsWith("digits")
                                        } else if ("text-decoration" == property) {
                                            if ("underline" == value) {
                                                rule.underline = 1
                                            }
                                        } else if ("font-family" == property) {
                                            rule.fontFamily = AppHelpers.toLowerAscii(value)
                                        } else if ("font-weight" == property) {
                                            if ("bold" == value) {
                                                rule.bold = 1
                                            }
                                        } else if ("font-style" == property) {
                                            if ("italic" == value) {
                                                rule.italic = 1
                                            }
                                        } else if ("font-size" == property) {
                                            val s = AppHelpers.toLowerAscii(value)
                                            val matcher = CssParser.FONT_SIZE_PATTERN.matcher(s)
                                            if (!matcher.matches()) {
                                                Checks.logWarning("WebvttCssParser", "Invalid font-size: '$value'.")
                                            } else {
                                                // The unit comes from group 2 and the number from
                                                // group 1, so "1.5em" gives unit 2 and size 1.5 and
                                                // "80%" gives unit 3 and size 80.0.
                                                when (matcher.group(2)!!) {
                                                    "%" -> rule.fontSizeUnit = 3
                                                    "em" -> rule.fontSizeUnit = 2
                                                    "px" -> rule.fontSizeUnit = 1
                                                    else -> throw IllegalStateException()
                                                }

                                                rule.fontSize = matcher.group(1)!!.toFloat()
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                    // A rule whose block hit the end of input before "}" is dropped.
                    if ("}" == closing) {
                        parsedStyles.add(rule)
                    }
                }
                // Rules from this block join the ones from earlier STYLE blocks and are passed to
                // every later cue.
                styles.addAll(parsedStyles)
                continue
            }

            if (blockType == 3) {
                val cuePattern = CueParser.CUE_HEADER
                val charset = CharsetHolder.lineCharset
                val line = reader.readLine(charset)
                val cue: CueInfo?
                if (line == null) {
                    cue = null
                } else {
                    val pattern = CueParser.CUE_HEADER
                    val matcher = pattern.matcher(line)
                    // A line matching the cue timing pattern starts a cue without an id.
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, reader, styles)
                    } else {
                        // Otherwise the line is taken as the cue id and the next line must hold
                        // the timing; if it does not, both lines are consumed and no cue is added.
                        var parsed: CueInfo? = null
                        val nextLine = reader.readLine(charset)
                        if (nextLine != null) {
                            val nextMatcher = pattern.matcher(nextLine)
                            if (nextMatcher.matches()) {
                                parsed = CueParser.parseCue(line.trim { it <= ' ' }, nextMatcher, reader, styles)
                            }
                        }
                        cue = parsed
                    }
                }
                if (cue != null) {
                    cues.add(cue)
                }
            }
        }
    }

    // Posts the response to the stored callback on the dispatcher's callback executor, tagged with
    // 7.
    override fun dispatchResult(call: RpcCall?, response: RpcResponse?) {
        (secondary as RpcDispatcher).callbackExecutor.execute(CallbackRunnable(this, primary as RpcCallback?, response, 7))
    }

    // Wraps the text once, reusing it when it is already Spannable and copying it otherwise, then
    // marks [start, end) with a span for the emoji metadata.
    override fun applySpan(charSequence: CharSequence?, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // When bit 4 of the flags is set, no span is added, and the text is not wrapped if this is
        // the first call.
        if ((metadata.flags and 4) > 0) {
            return true
        }
        // Later calls add spans to the wrapper made on the first call, even if a different
        // character sequence is passed.
        if ((primary as SpannableWrapper?) == null) {
            primary = SpannableWrapper(
                if (charSequence is Spannable) charSequence else SpannableString(
                    charSequence!!
                )
            )
        }
        // the span factory must be set
        secondary as n0_2
        val span = MetadataSpan(metadata)
        (primary as SpannableWrapper).setSpan(span, start, end, 33)
        // Always returns true, whether or not a span was added.
        return true
    }

    // Two items are equal when their extracted keys are equal by equals, so two null keys also
    // count as equal.
    override fun areItemsEqual(first: Any?, second: Any?): Boolean {
        val selector = primary as KeyExtractor
        return selector.keyOf(first) == selector.keyOf(second)
    }

    // Walks the linked set from its head and keeps at most seven elements per key: the first seven
    // get counts 1 to 7, and the eighth and later ones see 7 and are removed.
    override fun pruneEntries(entries: TrackedSet) {
        val counts = secondary as CountMap
        // Counts are cleared first so each call starts from zero for every key.
        counts.clear()
        val set = entries.backing as LinkedSet
        val elements = set.elements
        val links = set.links
        var next: Int
        var index = set.head
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word and is read before the current
            // element can be removed, so removal does not break the walk; Int.MAX_VALUE ends it.
            next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (primary as KeyExtractor).keyOf(element)
            var count = counts.getOrDefault(0, key)
            if (count == 7) {
                entries.remove(element)
            } else {
                count++
                counts.set(count, key)
            }
            index = next
        }
    }

    // Builds "a/b/Outer.Inner" from packages [a, b] and names [Outer, Inner]; with no packages the
    // result is only "Outer.Inner".
    override fun buildPath(index: Int): String {
        val parts = buildPathLists(index)
        val packageParts = parts.first as List<*>
        val str = CollectionUtils.join(parts.second as List<*>, ".", null, null, null, 62)
        return if (!packageParts.isEmpty()) CollectionUtils.join(packageParts, "/", null, null, null, 62) + "/" + str else str
    }

    // Casts the holder's current value, so it throws if that value is not a UiState.
    fun getStateValue(): UiState?    {
        return (secondary as StateHolder).value as UiState?
    }

    // Synchronized so concurrent first calls create only one snapshot.
    @Synchronized
    fun getUnmodifiableMap(): Map<Any?, Any?> {
        // The first call copies the primary HashMap and caches the read-only view in secondary, so
        // later changes to primary do not show up in the returned map.
        if ((secondary as Map<Any?, Any?>?) == null) {
            secondary = Collections.unmodifiableMap(HashMap<Any?, Any?>(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<Any?, Any?>
    }

    // Posts a StopWorkRunnable built from the stored config holder, with false and the given
    // reason, to the executor; the stop runs there, not on the caller's thread.
    fun stopWork(workSpecId: WorkSpecId, reason: Int) {
        val runnable = StopWorkRunnable(primary as ConfigHolder, workSpecId, false, reason)
        (secondary as WorkExecutor).execute(runnable)
    }

    // Follows parent links from index up to the root, sorting each entry's resolved name by kind;
    // addFirst puts root-most names first.
    fun buildPathLists(index: Int): ValueTriple {
        var i = index
        val linkedList = LinkedList<String?>()
        val linkedList2 = LinkedList<String?>()
        var flag = false
        var entry: QualifiedNameEntry
        // Index 5 "Inner" of kind 0, parent 3 "Outer" of kind 0, parent 1 "pkg" of kind 1 and then
        // -1 give (["pkg"], ["Outer", "Inner"], false).
        while (i != -1) {
            entry = (secondary as QualifiedNameTable).names.get(i) as QualifiedNameEntry
            val shortName = entry.shortName
            val name = (primary as StringTable).strings.get(shortName) as String?
            val kind = entry.kind!!
            val ordinal = kind.ordinal
            // Kind ordinal 1 counts as a package part, ordinals 0 and 2 as name parts with 2 also
            // setting the flag, and any other ordinal is left out of both lists.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        linkedList2.addFirst(name)
                        flag = true
                    }
                } else {
                    linkedList.addFirst(name)
                }
            } else {
                linkedList2.addFirst(name)
            }
            i = entry.parentIndex
        }
        // Returns the package parts, the name parts and the flag, in that order, as read by
        // buildPath and isFlagSet.
        return ValueTriple(linkedList, linkedList2, flag)
    }
}
