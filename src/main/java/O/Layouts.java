/*
 * Reaches three foundation-layout members from Java on behalf of the Kotlin callers in package O:
 * the row and column measure policies and the shared row scope. Each method only forwards its
 * arguments, so caching and recomposition follow the library functions; the private constructor
 * leaves static access as the only way in.
 */
package O;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The foundation-layout members that are @PublishedApi internal in Kotlin (public in bytecode):
 * rowMeasurePolicy (O.v0_2.a), columnMeasurePolicy (O.v_2.a), RowScopeInstance (O.z0_2.a).
 */
public final class Layouts {
    private Layouts() {
    }

    /**
     * Read once when the class initialises; every RowScope extension called through z0_2.a runs
     * against this same object.
     */
    public static final RowScope ROW_SCOPE = RowScopeInstance.INSTANCE;

    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
