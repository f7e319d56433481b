/*
 * Builds five composable content wrappers once, when the class loads. Each wrapper pairs an
 * integer key with a content function: the ButtonContent singleton or one of four ComposeLambdas
 * cases.
 */
package app.proxy.ui;

import app.ui.ComposableContent;

public abstract class ComposeLambdaTable {

    public static final ComposableContent fifthLambda;

    public static final ComposableContent firstLambda;

    public static final ComposableContent fourthLambda;

    public static final ComposableContent secondLambda;

    public static final ComposableContent thirdLambda;

    static {
        ButtonContent buttonContent = ButtonContent.INSTANCE;

        // The wrapper numbering does not follow the lambda index: firstLambda wraps ButtonContent,
        // thirdLambda wraps case 1 and fourthLambda wraps case 0.
        firstLambda = new ComposableContent(-810076699, buttonContent, false);
        secondLambda = new ComposableContent(1914037367, ComposeLambdas.lambda2, false);
        thirdLambda = new ComposableContent(-91453512, ComposeLambdas.lambda1, false);
        fourthLambda = new ComposableContent(-2096944391, ComposeLambdas.lambda0, false);
        fifthLambda = new ComposableContent(192532026, ComposeLambdas.lambda3, false);
    }
}
