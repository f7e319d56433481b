/*
 * Builds eighteen shared ComposableContent objects once, when the class is initialized. Each pairs
 * a fixed integer key with a body taken from PreviewComposableLambda or ComposeLambdaHolder, and
 * passes false as the last argument. Other code reaches the bodies only through these static
 * fields, so one body object is shared by every caller.
 */
package app.ui.sdr;

import app.ui.ComposableContent;

/**
 * Abstract and made only of static members, so it is used through its fields and never
 * instantiated.
 */
public abstract class ComposableLambdas {
    /**
     * Field order has no tie to the body numbering: firstLambda wraps lambda12, for instance.
     * Check the pairing in the static block before swapping one field for another.
     */
    public static final ComposableContent firstLambda;
    public static final ComposableContent secondLambda;
    public static final ComposableContent thirdLambda;
    public static final ComposableContent fourthLambda;
    public static final ComposableContent fifthLambda;
    public static final ComposableContent sixthLambda;
    public static final ComposableContent seventhLambda;
    public static final ComposableContent eighthLambda;
    public static final ComposableContent ninthLambda;
    public static final ComposableContent tenthLambda;
    public static final ComposableContent eleventhLambda;
    public static final ComposableContent twelfthLambda;
    public static final ComposableContent thirteenthLambda;
    public static final ComposableContent fourteenthLambda;
    public static final ComposableContent fifteenthLambda;
    public static final ComposableContent sixteenthLambda;
    public static final ComposableContent seventeenthLambda;
    public static final ComposableContent eighteenthLambda;

    static {
        // The eighteen integer keys given below are all different from one another.
        PreviewComposableLambda lambda12 = PreviewComposableLambda.lambda12;
        firstLambda = new ComposableContent(1925079622, lambda12, false);
        PreviewComposableLambda lambda13 = PreviewComposableLambda.lambda13;
        secondLambda = new ComposableContent(702010434, lambda13, false);
        PreviewComposableLambda lambda6 = PreviewComposableLambda.lambda6;
        thirdLambda = new ComposableContent(-422157241, lambda6, false);
        // fourthLambda, sixthLambda and seventeenthLambda wrap the ComposeLambdaHolder singletons
        // SECOND, THIRD and FIRST. The other fifteen wrap PreviewComposableLambda entries.
        ComposeLambdaHolder second = ComposeLambdaHolder.SECOND;
        fourthLambda = new ComposableContent(1902604907, second, false);
        PreviewComposableLambda lambda8 = PreviewComposableLambda.lambda8;
        fifthLambda = new ComposableContent(1210290163, lambda8, false);
        ComposeLambdaHolder third = ComposeLambdaHolder.THIRD;
        sixthLambda = new ComposableContent(746907889, third, false);
        PreviewComposableLambda lambda5 = PreviewComposableLambda.lambda5;
        seventhLambda = new ComposableContent(-338371372, lambda5, false);
        PreviewComposableLambda lambda3 = PreviewComposableLambda.lambda3;
        eighthLambda = new ComposableContent(-1953061770, lambda3, false);
        PreviewComposableLambda lambda9 = PreviewComposableLambda.lambda9;
        ninthLambda = new ComposableContent(1446674006, lambda9, false);
        PreviewComposableLambda lambda1 = PreviewComposableLambda.lambda1;
        tenthLambda = new ComposableContent(-1774447391, lambda1, false);
        PreviewComposableLambda lambda7 = PreviewComposableLambda.lambda7;
        eleventhLambda = new ComposableContent(-712951388, lambda7, false);
        PreviewComposableLambda lambda11 = PreviewComposableLambda.lambda11;
        twelfthLambda = new ComposableContent(1895230735, lambda11, false);
        PreviewComposableLambda lambda4 = PreviewComposableLambda.lambda4;
        thirteenthLambda = new ComposableContent(-221659823, lambda4, false);
        PreviewComposableLambda lambda10 = PreviewComposableLambda.lambda10;
        fourteenthLambda = new ComposableContent(1758855736, lambda10, false);
        PreviewComposableLambda lambda2 = PreviewComposableLambda.lambda2;
        fifteenthLambda = new ComposableContent(-1947002638, lambda2, false);
        // ComposeLambdaHolder kind 0 passes sixteenthLambda to showSectionCard as its content.
        // That read happens only when the body runs, not while ComposeLambdaHolder is initialized,
        // so the static setup of the two classes does not form a cycle.
        PreviewComposableLambda lambda14 = PreviewComposableLambda.lambda14;
        sixteenthLambda = new ComposableContent(8534086, lambda14, false);
        ComposeLambdaHolder first = ComposeLambdaHolder.FIRST;
        seventeenthLambda = new ComposableContent(-1950776340, first, false);
        PreviewComposableLambda lambda0 = PreviewComposableLambda.lambda0;
        eighteenthLambda = new ComposableContent(-15636783, lambda0, false);
    }
}
