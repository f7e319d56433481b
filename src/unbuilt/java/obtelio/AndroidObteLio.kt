/*
 * Reads a float attribute from a TypedArray only when the XML parser declares it, otherwise
 * returning the given default, and ORs the array's changing-configuration bits into config.
 * vectorState is built once per instance with fixed arguments.
 */
package obtelio

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import vectorstate.VectorState
import xmlattributes.hasAttribute

data class AndroidObteLio(
    val xmlParser: XmlResourceParser,
    var config: Int = 0,
) {
    val vectorState: VectorState = VectorState(23, false).apply { fillAlphas = FloatArray(64) }

    /**
     * @suppress
     */
    fun getFloatAttribute(
        array: TypedArray,
        s: String,
        i: Int,
        f: Float,
    ): Float {
        val f1 =
            if (xmlParser.hasAttribute(s)) {
                array.getFloat(i, f)
            } else {
                f
            }
        // Runs whether or not the attribute is present, so config collects the array's flags
        // either way.
        addConfig(array.changingConfigurations)
        return f1
    }

    /**
     * @suppress
     */
    fun addConfig(i: Int) {
        this.config = this.config or i
    }
}
