/*
 * Wraps ComposeLambdas case 5, which shows an Available row set to true, in one static composable
 * content holder.
 */
package app.proxy.ui;

import app.ui.ComposableContent;

public abstract class ComposeLambdaTableMore {

    public static final ComposableContent seventhLambda;

    static {
        seventhLambda = new ComposableContent(64081563, ComposeLambdas.lambda5, false);
    }
}
