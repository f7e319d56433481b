/*
 * Three shared one-argument functions, chosen by a. e reports night mode from a Resources
 * configuration. l returns a View's parent only when that parent is a View. r reads the view-tree
 * lifecycle owner tag, giving null when it is absent or not an A_2.
 */
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

import kotlin.jvm.internal.Lambda

class B_2(arity: Int, @JvmField val a: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? =
        when (a) {
            0 -> ((obj as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            1 -> (obj as View).parent as? View
            else -> (obj as View).getTag(R.id.view_tree_lifecycle_owner) as? A_2
        }

    companion object {
        @JvmField
        val e = B_2(1, 0)

        @JvmField
        val l = B_2(1, 1)

        @JvmField
        val r = B_2(1, 2)
    }
}
