// Cut from app/ui/sdr/CoroutineUtils.kt (built: the SDR-UI profile composables and helpers): the
// library helpers mixed into it, which nothing in the app calls: a Compose layout bounds converter,
// the slot table's advanceTo (Compose runtime), the emoji font metadata reader (emoji2),
// kotlin-reflect's jvmSignatureOf, Result's rethrowIfFailed/wrapException (kotlin stdlib; the built
// coroutines use ResultKt.throwOnFailure) and a parser's error-context helpers (ErrorInfo,
// CursorInfo, SourceSpan exist nowhere). Also the video config sheet's first body, a Text of the
// DTO, which the built sheet replaces with ProfileSlotContent kind 2. Library copies: stays out.
package app.ui.sdr

import androidx.compose.runtime.Applier

import app.cursor.CursorInfo
import app.source.ErrorInfo
import app.span.SourceSpan

import java.io.IOException
import java.io.LineNumberReader
import java.io.StringReader
import java.io.UncheckedIOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

/**
 * Builds a new s4.h_2 from the receiver's a and t, passed in that order. No other member of the
 * receiver is read.
 */
fun s4.m_2.convertBounds(): s4.h_2 {
    return s4.h_2(a, t)
}

/**
 * Moves [slots] up until [index] lies inside its current parent group, calling
 * [Applier.up] for every node group that is left.
 */
fun advanceTo(slots: y0.k, applier: Applier<*>, index: Int) {
    // Each pass calls slots.M(), then calls applier.up() if slots.y holds for the slots.v that M()
    // leaves, then calls slots.j(). The return below is the only way out, so the loop runs until
    // the bounds check passes.
    while (true) {
        val parent = slots.v
        // && binds tighter than ||, so this reads as (v < index < u) or (v == 0 and index == 0).
        // Both bounds are strict: with v 3 and u 10, index 5 returns at once, while index 3 or 10
        // takes another pass. The second clause is needed because index 0 can never lie strictly
        // above v.
        if (index > parent && index < slots.u || parent == 0 && index == 0) {
            return
        }
        slots.M()
        // slots.v is read again after M(), so the check sees whatever value M() leaves, not the
        // parent value that the bounds test used.
        if (slots.y(slots.v)) {
            applier.up()
        }
        slots.j()
    }
}

/**
 * Reads the emoji metadata table from the font file in [buffer]: finds the 'meta' table
 * and in it the 'Emji'/'emji' data block.
 */
@Throws(IOException::class)
fun readMetadataBox(buffer: MappedByteBuffer): r2.b_2 {
    // Works on a duplicate, which shares content with the caller's buffer but has its own position
    // and byte order. The seeks and the later switch to little-endian therefore leave the caller's
    // buffer untouched.
    val duplicate: ByteBuffer = buffer.duplicate()
    // The font tables are read big-endian whatever order the caller's buffer uses.
    duplicate.order(ByteOrder.BIG_ENDIAN)

    // The move is relative to the buffer's current position, so the font header is read from
    // there. These first 4 bytes come before the table count and are not checked.
    duplicate.position(duplicate.position() + 4)
    // The table count is unsigned 16-bit. Counts above 100 are treated as a corrupt file before
    // any table record is read.
    val tableCount = duplicate.short.toInt() and 0xFFFF
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }

    // Skips the rest of the table directory header so the position lands on the first 16-byte
    // table record.
    duplicate.position(duplicate.position() + 6)
    // -1 marks that nothing was found. The masked offsets are never negative, so no real offset
    // can equal it.
    var metaOffset = -1L
    // Each record holds a tag, a checksum, an offset and a length. Only the tag and the unsigned
    // 32-bit offset are kept.
    for (i in 0 until tableCount) {
        val tag = duplicate.int
        val skip = 4
        duplicate.position(duplicate.position() + skip)
        val offset = duplicate.int.toLong() and 0xffffffffL
        duplicate.position(duplicate.position() + skip)
        // Only the first record with this tag is used. break leaves the rest of the directory
        // unread.
        if (1835365473 == tag) {
            metaOffset = offset
            break
        }
    }

    if (metaOffset != -1L) {
        // The offset is absolute but the move is relative, so the distance from the current
        // position is computed first.
        val toMeta = (metaOffset - duplicate.position()).toInt()
        duplicate.position(duplicate.position() + toMeta)
        // Skips the first 12 bytes of the table header, which precede the unsigned 32-bit data map
        // count.
        duplicate.position(duplicate.position() + 12)
        val mapCount = duplicate.int.toLong() and 0xffffffffL

        // Each data map record is 12 bytes, read as tag, offset and length in that order. Every
        // pass therefore ends on the next record, whether or not it matches.
        for (i in 0L until mapCount) {
            val tag = duplicate.int
            val dataOffset = duplicate.int.toLong() and 0xffffffffL
            // Reads past the data length, which is not needed.
            duplicate.int

            // Either of two tag constants is accepted. The first matching record wins, and the
            // method returns from inside the loop.
            if (1164798569 == tag || 1701669481 == tag) {
                // A data map offset is relative to the start of the table, hence adding
                // metaOffset.
                duplicate.position((dataOffset + metaOffset).toInt())
                val metadata = r2.b_2()
                // The integers inside the data block are little-endian, unlike the big-endian font
                // tables read above.
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                // getInt with an index reads without moving the position, so position() still
                // marks the block start when tablePosition is computed. The read is little-endian
                // because the order was switched just above.
                val rootOffset = duplicate.getInt(duplicate.position())
                // Worked example: if the block starts at 1000 and its first int is 12, the table
                // sits at 1012. If the int at 1012 is 8, then e is 1004.
                val tablePosition = duplicate.position() + rootOffset
                // r keeps the duplicate itself, now little-endian and positioned at the block
                // start. Later reads through r use that order.
                metadata.r = duplicate
                metadata.a = tablePosition
                // The int stored at tablePosition is signed, so e may fall before or after it. In
                // the example above e falls 8 bytes before.
                metadata.e = tablePosition - duplicate.getInt(tablePosition)
                // The short at e is read little-endian and sign-extended by toInt, so stored
                // values from 0x8000 up come out negative.
                metadata.l = (metadata.r as ByteBuffer).getShort(metadata.e).toInt()
                return metadata
            }
        }
    }

    // Reached when no table record has the tag or no data map in it matches.
    throw IOException("Cannot read metadata.")
}

/**
 * Returns the JVM internal name of [classDescriptor] followed by "." and [s].
 */
fun jvmSignatureOf(classDescriptor: Y6.f_2, s: String): String {
    val fqName = D7.f_2.g(classDescriptor).i()
    val classId = X6.d_2.f(fqName)
    // If X6.d_2.f gives null, the name comes from n5.f_2.i with p7.e_2.d. Otherwise it comes from
    // E7.b_2.b(classId).e().
    val internalName = if (classId != null) {
        E7.b_2.b(classId).e()
    } else {
        n5.f_2.i(classDescriptor, p7.e_2.d)
    }
    // The name and s are joined with a single dot and nothing else, so "a/b/C" and "run" give
    // "a/b/C.run". An empty s leaves a trailing dot.
    return "$internalName.$s"
}

/**
 * Rethrows the exception held by [o] if it is a failure result.
 */
fun rethrowIfFailed(o: Any?) {
    // Any other value, null included, returns without effect, so non-failure values pass straight
    // through.
    if (o is w6.l_2) {
        // What is thrown is the a held by the w6.l_2, not a new exception.
        throw o.a
    }
}

/**
 * Wraps [exception] into a failure result.
 */
fun wrapException(exception: Throwable): w6.l_2 {
    // The exception is handed unchanged to the w6.l_2 constructor. rethrowIfFailed throws the a of
    // any such value it receives.
    return w6.l_2(exception)
}

/**
 * Extracts lines from a source text around a given [errorLine] (0-based) with up to
 * four lines of context before and two lines after.
 */
fun extractLinesAround(info: ErrorInfo, errorLine: Int): String {
    val builder = StringBuilder()
    // Bounds may fall outside the text. The range check below just skips missing lines. For
    // errorLine 10, lines 6 to 12 are kept; for errorLine 1, lines 0 to 3.
    val firstLine = errorLine - 4
    val lastLine = errorLine + 2
    // The text is turned into a String once. readLine splits on \n, \r or \r\n and drops the
    // terminators, so the result always ends its lines with \n alone.
    val reader = LineNumberReader(StringReader(info.text.toString()))
    val lines = java.util.ArrayList<String>()
    while (true) {
        try {
            // The whole text is read first. StringReader does no real I/O, but readLine still
            // declares IOException, so it is rethrown unchecked.
            val line = reader.readLine() ?: break
            lines.add(line)
        } catch (e1: IOException) {
            throw UncheckedIOException(e1)
        }
    }
    // Every kept line, the last included, ends with '\n'.
    for (n in 0 until lines.size) {
        if (n >= firstLine && n <= lastLine) {
            builder.append(lines[n]).append('\n')
        }
    }
    return builder.toString()
}

/**
 * Converts a cursor position in [info] to a SourceSpan (1-based line and column).
 */
fun toPosition(info: ErrorInfo, cursor: CursorInfo): SourceSpan {
    // Only the offset and the column come from the cursor. The line number is looked up in info
    // from the offset.
    val offset = cursor.offset
    val column = cursor.column
    // The line is taken from the character just before the cursor. Adding 1 makes line and column
    // 1-based: index 0 and column 4 become 1 and 5.
    val line = info.lineAt(offset - 1).line + 1
    // The column is the cursor's column plus 1 and is not compared with the line found above.
    return SourceSpan(line, column + 1)
}

/**
 * ModalBottomSheet is marked experimental in Material 3, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showVideoConfigDialog(dto: MelneLinVideoConfigProfileDto, onDismiss: () -> Unit) {
    // onDismiss is passed straight to the sheet's onDismissRequest. The sheet stays for as long as
    // this composable is called, so the caller has to stop calling it to close the sheet.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The body is only the DTO's toString() text. No field is laid out on its own.
        Text(
            text = dto.toString()
        )
    }
}
