/*
 * Holds fourteen shared F0.i_2 instances as static final fields. Each is built from its own int
 * key, a body and false. They are created once, when the class is initialised, and every reader
 * gets the same instance rather than a new one per use. lambda4 and lambda11 wrap the two
 * TextLambda singletons; the other twelve take their bodies from ContentLambda constants.
 */
package app.display;

public abstract class ComposableSingletons {
    public static final F0.i_2 lambda1 = new F0.i_2(-627924570, ContentLambda.LAMBDA1_BODY, false);
    public static final F0.i_2 lambda2 = new F0.i_2(-1961225432, ContentLambda.LAMBDA2_BODY, false);
    public static final F0.i_2 lambda3 = new F0.i_2(-991951770, ContentLambda.LAMBDA3_BODY, false);
    /**
     * ZERO_TEXT_LAMBDA is TextLambda variant 0. ONE_TEXT_LAMBDA, used in lambda11, takes the
     * default branch. The two pass different resource ids to n2.a_2.p.
     */
    public static final F0.i_2 lambda4 = new F0.i_2(-1785054304, TextLambda.ZERO_TEXT_LAMBDA, false);
    public static final F0.i_2 lambda5 = new F0.i_2(928316063, ContentLambda.LAMBDA5_BODY, false);
    public static final F0.i_2 lambda6 = new F0.i_2(-787912813, ContentLambda.LAMBDA6_BODY, false);
    public static final F0.i_2 lambda7 = new F0.i_2(-95052698, ContentLambda.LAMBDA7_BODY, false);
    public static final F0.i_2 lambda8 = new F0.i_2(-511683887, ContentLambda.LAMBDA8_BODY, false);
    public static final F0.i_2 lambda9 = new F0.i_2(-1561758812, ContentLambda.LAMBDA9_BODY, false);
    public static final F0.i_2 lambda10 = new F0.i_2(1361372922, ContentLambda.LAMBDA10_BODY, false);
    public static final F0.i_2 lambda11 = new F0.i_2(-1978730438, TextLambda.ONE_TEXT_LAMBDA, false);
    public static final F0.i_2 lambda12 = new F0.i_2(1755798371, ContentLambda.LAMBDA12_BODY, false);
    public static final F0.i_2 lambda13 = new F0.i_2(266117109, ContentLambda.LAMBDA13_BODY, false);
    public static final F0.i_2 lambda14 = new F0.i_2(-1846386260, ContentLambda.LAMBDA14_BODY, false);
}
