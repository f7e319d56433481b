/*
 * Wraps ComposeLambdas case 4, which shows a MaterialSurface, in one static composable content
 * holder.
 */
package app.proxy.ui;

import app.ui.ComposableContent;

public abstract class ComposeLambdaTableExtra {

    public static final ComposableContent sixthLambda;

    static {
        sixthLambda = new ComposableContent(638539133, ComposeLambdas.lambda4, false);
    }
}
