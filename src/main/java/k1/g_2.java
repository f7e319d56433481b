package k1;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/**
 * Maps the obfuscated k1.g_2 (ComposeUiNode.Companion, @PublishedApi internal in Kotlin) onto
 * androidx.compose.ui.node.ComposeUiNode: b Constructor, d SetModifier, e
 * SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash; h (ApplyOnDeferredAttach
 * of a newer ui) does not exist in ui 1.9: a block that does nothing.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 {
    private g_2() {
    }

    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Object d = ComposeUiNode.Companion.getSetModifier();
    public static final Object e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Object h = (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) node -> kotlin.Unit.INSTANCE;
}
