/*
 * Static conversion helpers with no shared state. They deserialize a set of URI entries from
 * bytes, build a method descriptor string, map protocol names and HTTP-style status lines,
 * translate small integer codes into other integer codes, and copy a mapped list into a growable
 * array. They also run a query string through a lexer and parser into a document, pick an enum
 * value, write into the top frame of a value stack, and read a long as an unsigned double. Each
 * method works only from its arguments, except that getFieldSignature builds on describeMethod and
 * parseQuery builds on toImmutableList.
 */
package app.convert.work

import android.net.Uri
import android.os.Build
import app.pool.PoolStates
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.LineNumberReader
import java.io.ObjectInputStream
import java.io.StringReader
import java.io.UncheckedIOException
import java.net.ProtocolException
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.function.Function

object Converters {
    @JvmStatic
    fun readUriSet(bytes: ByteArray): LinkedHashSet<j4.b_2> {
        val result = LinkedHashSet<j4.b_2>()
        // Empty input returns an empty set before an ObjectInputStream is created, because that
        // constructor reads a stream header and would fail on zero bytes.
        if (bytes.isEmpty()) return result

        ByteArrayInputStream(bytes).use { byteStream ->
            try {
                // The expected layout is an int count, then for each entry a UTF string and a
                // boolean. If an IOException occurs partway, for example on truncated input, it is
                // printed, and the entries already added are still returned.
                ObjectInputStream(byteStream).use { objectStream ->
                    val count = objectStream.readInt()
                    // A zero or negative count adds nothing; the LinkedHashSet keeps entries in
                    // read order.
                    for (i in 0 until count) {
                        val uri = Uri.parse(objectStream.readUTF())
                        val isTree = objectStream.readBoolean()
                        result.add(j4.b_2(isTree, uri))
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    // Bit 0 of flags appends the return type, bit 1 the method name.
    @JvmStatic
    fun describeMethod(function: Y6.u_2, flags: Int): String {
        val includeReturnType = (flags and 1) != 0
        val includeName = (flags and 2) != 0
        val builder = StringBuilder()
        if (includeName) {
            // Y6.j instances are written as "<init>". Any other function is cast to b7.o_2, and
            // that cast throws if it does not hold.
            val name = if (function is Y6.j) "<init>" else (function as b7.o_2).getName().b()
            builder.append(name)
        }
        builder.append("(")
        // A receiver, when present, is written inside the parentheses ahead of the declared
        // parameters.
        val receiver = function.H()
        val mode = W7.c_2.a
        if (receiver != null) {
            builder.append(n5.f_2.n(receiver.b(), p7.p_2.k, mode) as p7.j)
        }
        for (parameter in function.r0()) {
            val type = (parameter as app.connection.W_2).b()
            builder.append(n5.f_2.n(type, p7.p_2.k, mode) as p7.j)
        }
        builder.append(")")
        // With flags 1 the result is "(" plus parameter types plus ")" plus the return type. With
        // flags 0 it is only the parenthesized parameter list.
        if (includeReturnType) {
            // Y6.j always ends in "V". Other functions get "V" only when V6.h_2.D holds and
            // neither N7.Y_2.e nor the M_2 check applies; otherwise the mapped return type is
            // appended.
            if (function !is Y6.j) {
                val returnType = function.getReturnType()!!
                if (V6.h_2.D(returnType, V6.m_2.d)) {
                    if (!N7.Y_2.e(function.getReturnType()!!) && function !is app.connection.M_2) {
                        builder.append("V")
                    } else {
                        builder.append(n5.f_2.n(function.getReturnType()!!, p7.p_2.k, mode) as p7.j)
                    }
                } else {
                    builder.append(n5.f_2.n(function.getReturnType()!!, p7.p_2.k, mode) as p7.j)
                }
            } else {
                builder.append("V")
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun getFieldSignature(descriptor: Y6.b_2): String? {
        // Returns null when any of the three checks rejects the descriptor or when its original is
        // not an O_2.
        if (z7.d_2.o(descriptor)) return null
        val parentClass = descriptor.m_3() as? Y6.f_2 ?: return null
        if (parentClass.getName().e) return null
        val original = descriptor.a() as? app.connection.O_2 ?: return null
        // Flags 3 request both the name and the return type, so the signature is the full
        // name(params)return form.
        val methodSignature = describeMethod(original, 3)
        return o5.w_2.G(parentClass, methodSignature)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): s8.w_2 {
        // Matching is exact and case-sensitive, so "HTTP/1.1" throws. The IOException is declared
        // for Java callers.
        return when (protocol) {
            "http/1.0" -> s8.w_2.HTTP_1_0
            "http/1.1" -> s8.w_2.HTTP_1_1
            "h2_prior_knowledge" -> s8.w_2.H2_PRIOR_KNOWLEDGE
            "h2" -> s8.w_2.HTTP_2
            "spdy/3.1" -> s8.w_2.SPDY_3
            "quic" -> s8.w_2.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }
    }

    @JvmStatic
    fun toBackoffPolicy(value: Int): Int {
        // Each accepted input maps to itself plus one; every other value throws.
        return when (value) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
        }
    }

    @JvmStatic
    fun toNetworkType(value: Int): Int {
        return when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            // Input 5 maps to 6 only when SDK_INT is at least 30; on older releases it throws
            // exactly like an unknown value.
            5 -> if (Build.VERSION.SDK_INT >= 30) 6 else throw IllegalArgumentException("Could not convert $value to NetworkType")
            else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
        }
    }

    @JvmStatic
    fun toOutOfQuotaPolicy(value: Int): Int {
        return when (value) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
        }
    }

    @JvmStatic
    fun toWorkState(value: Int): Int {
        // Inputs 0 through 5 map to 1 through 6; anything else throws.
        return when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> throw IllegalArgumentException("Could not convert $value to State")
        }
    }

    @JvmStatic
    fun toImmutableList(list: List<*>?, mapper: Function<Any?, Any?>): s6.j<Any?> {
        // A null list throws p6.b_2 instead of being treated as empty.
        if (list == null) {
            throw p6.b_2("Object required to be not null")
        }
        var elements = arrayOfNulls<Any>(4)
        var size = 0
        for (item in list) {
            // A mapper that returns null fails here with a NullPointerException from the non-null
            // assertion.
            val element = mapper.apply(item)!!
            val needed = size + 1
            if (elements.size < needed) {
                val length = elements.size
                // needed is negative only when size + 1 has overflowed Int.
                if (needed < 0) {
                    throw AssertionError("cannot store more than MAX_VALUE elements")
                }
                // Capacity grows by half plus one: a full array of 4 becomes 7, then 11.
                var newCapacity = length + (length shr 1) + 1
                if (newCapacity < needed) {
                    newCapacity = Integer.highestOneBit(size) shl 1
                }
                // Clamps the capacity when the growth arithmetic overflows.
                if (newCapacity < 0) {
                    newCapacity = Int.MAX_VALUE
                }
                elements = Arrays.copyOf(elements, newCapacity)
            }
            elements[size] = element
            size++
        }
        // elements may carry unused null slots past size, so the count is passed along with the
        // array.
        return s6.j.m(size, elements)
    }

    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): F3.E_2 {
        val codeStart: Int
        val protocol = when {
            statusLine.startsWith("HTTP/1.", false) -> {
                // "HTTP/1.x" must be followed by a space at index 8, and the digit at index 7
                // selects the version. For "HTTP/1.1 200 OK" it picks HTTP_1_1 with codeStart 9.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                when (statusLine[7].code - '0'.code) {
                    0 -> s8.w_2.HTTP_1_0
                    1 -> s8.w_2.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }.also { codeStart = 9 }
            }
            // "ICY 200 OK" is read as HTTP_1_0, with the code starting at index 4.
            statusLine.startsWith("ICY ", false) -> {
                s8.w_2.HTTP_1_0.also { codeStart = 4 }
            }
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }

        // The three code characters must all be present.
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        val code: Int = try {
            statusLine.substring(codeStart, codeStart + 3).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        val message = when {
            // "HTTP/1.1 200" yields an empty message; "HTTP/1.1 200 OK" yields "OK".
            statusLine.length <= codeStart + 3 -> ""
            // The character after the code must be a space, so "HTTP/1.1 2000" throws.
            statusLine[codeStart + 3] == ' ' -> statusLine.substring(codeStart + 4)
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }

        return F3.E_2(protocol, code, message)
    }

    @JvmStatic
    fun parseQuery(query: String): t6.r_2 {
        // The builder is given a list holding a single source part, which wraps a LineNumberReader
        // over the whole query.
        val readerBuilder = F2.q(7)
        readerBuilder.l = ArrayList<Any?>()
        readerBuilder.e = true
        val sourcePart = u6.d_2()
        val stringReader = StringReader(query)
        sourcePart.a = LineNumberReader(stringReader)
        sourcePart.b = false
        (readerBuilder.l as ArrayList<Any?>).add(sourcePart)
        readerBuilder.e = true
        val reader = u6.e_2(readerBuilder)
        val charStream: J8.b_2
        try {
            // The IOException is rethrown unchecked, so parseQuery declares no checked exceptions.
            charStream = A8.l_2.y(reader)
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }

        val lexer = v6.a_2(charStream)
        val lexerListeners = lexer.a
        lexer.b = K8.v_2(lexer, v6.a_2.t, v6.a_2.p, v6.a_2.q)
        // The lexer's existing listeners are replaced by one built from the same reader.
        lexerListeners.clear()
        lexerListeners.add(u6.f_2(reader))

        val tokens = J8.e_2()
        tokens.e = ArrayList<Any?>(100)
        tokens.b = -1
        tokens.d = lexer

        val parser = v6.v0_2(tokens)
        val tokenStream = parser.e
        parser.b = K8.J_2(parser, v6.v0_2.p, v6.v0_2.k, v6.v0_2.l)
        parser.a.clear()
        (parser.b as K8.J_2).f = 1
        val errorStrategy = u6.a_2(reader)
        parser.d = errorStrategy

        // The converter shares the token buffer and the reader, so it can later resolve tokens
        // from the parse tree back to source text.
        val converter = s4.b_2(tokens, reader)
        val context: J8.p_2 = v6.h_2(parser.g, parser.c, 1)
        parser.e(0, context)
        try {
            parser.c(context)
            parser.c = 149
            parser.d.m(parser)
            tokenStream.a(1)
            var next: Int
            // At least one item is parsed. Parsing repeats while the lookahead type is below 64
            // and its bit is set in the constant mask; the first test keeps the shift within a
            // long's 64 bits.
            do {
                parser.c = 148
                parser.x()
                parser.c = 151
                parser.d.m(parser)
                next = tokenStream.a(1)
            } while ((next and 0x3f.inv()) == 0 && ((1L shl next) and 0x107dfe0002L) != 0L)
        } catch (e: J8.q) {
            // The syntax exception is handed to the error strategy and is not rethrown here. The
            // finally block calls parser.f() on every path.
            parser.d.j(parser, e)
            parser.d.h(parser, e)
        } finally {
            parser.f()
        }

        val documentBuilder = s4.d_2(13, false)
        documentBuilder.e = s6.u_2.r
        documentBuilder.l = t6.G_2.a
        val additionalData = LinkedHashMap<String, String>()
        // Fields e and l are read only after converter.h runs, so any values it stores there
        // replace the defaults assigned above.
        converter.h(documentBuilder, context)
        // Each v6.j child of the context is mapped through u6.b_2; a null mapping result throws
        // inside toImmutableList.
        val definitions = s6.j.o(toImmutableList(context.d(v6.j::class.java), u6.b_2(converter, 0)))
        val comments = documentBuilder.e as s6.j<*>
        val ignoredChars = documentBuilder.l as t6.G_2
        val document = t6.r_2(definitions, comments, ignoredChars, additionalData)

        // Tokens left after the parsed document on the same channel mean the query was not fully consumed.
        val stopToken = context.e
        // Only the last buffered token is compared with the context's stop token, and only when
        // both exist.
        val allTokens = tokens.e as ArrayList<*>?
        if (stopToken != null && allTokens != null && !allTokens.isEmpty()) {
            val last = allTokens[allTokens.size - 1] as J8.c_2
            val notEof = last.a != -1
            val afterStop = last.x > stopToken.x
            val sameChannel = last.r == stopToken.r
            if (notEof && afterStop && sameChannel) {
                val sourceReader = errorStrategy.f
                val location = o5.w_2.z(sourceReader, last)
                o5.w_2.y(sourceReader, last.e)
                val text = last.a()
                throw u6.c_2(location, "There are more tokens in the query that have not been consumed", text, null)
            }
        }
        return document
    }

    @JvmStatic
    fun pickExclusiveEnum(enums: Set<Any?>, firstChoice: Enum<*>?, secondChoice: Enum<*>?, defaultChoice: Enum<*>?, hasExclusive: Boolean): Any? {
        var defaultValue: Any? = defaultChoice
        if (hasExclusive) {
            // first is firstChoice if the set holds it, otherwise secondChoice if the set holds
            // that, otherwise null.
            val first = if (enums.contains(firstChoice)) firstChoice else if (enums.contains(secondChoice)) secondChoice else null
            defaultValue = when {
                // Example: for enums {A, B}, first A, second B, and default B, the result is null.
                // With a null default the result is A.
                first === firstChoice && defaultValue === secondChoice -> null
                defaultValue != null -> defaultValue
                else -> first
            }
        } else {
            defaultValue = x6.m_2.m0(if (defaultValue != null) x6.m_2.z0(x6.B_2.y(enums, defaultValue)) else enums)
        }
        return defaultValue
    }

    @JvmStatic
    fun setStackValue(stack: z0.K_2, index: Int, value: Any?) {
        // index is relative to the top frame, whose base is f minus that frame's c. With f 10 and
        // c 3, index 1 writes slot 8. At least one frame (b >= 1) is required.
        stack.e[stack.f - stack.a[stack.b - 1].c + index] = value
    }

    @JvmStatic
    fun setStackValues(stack: z0.K_2, index1: Int, value1: Any?, index2: Int, value2: Any?) {
        // The base is computed once and shared by both writes.
        val baseOffset = stack.f - stack.a[stack.b - 1].c
        val values = stack.e
        values[index1 + baseOffset] = value1
        values[baseOffset + index2] = value2
    }

    @JvmStatic
    fun toSessionState(state: Int): Int {
        // Ordinals 0 through 5 pass through unchanged; any other ordinal throws M2.L_2.
        return when (PoolStates.ordinal(state)) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> throw M2.L_2(0)
        }
    }

    @JvmStatic
    fun longToUnitDouble(value: Long): Double {
        // Reads the long as unsigned. The upper 53 bits, times 2048, are exact, and the low 11
        // bits are added afterwards. For -1 this gives 2^64 - 2048 + 2047, which rounds to about
        // 1.8446744073709552E19.
        return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
    }
}
