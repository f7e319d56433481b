/*
 * Holds eight F0.i_2 values created once at class load, each pairing a fixed int with a shared
 * content instance and false; four come from IconLambdas and four from ComposeContentLambda
 * indexes 0 to 3.
 */
package app.config.ui;

public abstract class TopBarLambdas {
    public static final F0.i_2 topBarLambda = new F0.i_2(1334248043, IconLambdas.topBarIcon, false);
    public static final F0.i_2 backButtonLambda = new F0.i_2(1707717524, IconLambdas.backIcon, false);
    public static final F0.i_2 menuLambda = new F0.i_2(1905300462, IconLambdas.menuIcon, false);
    public static final F0.i_2 searchLambda = new F0.i_2(-257773845, IconLambdas.searchIcon, false);
    public static final F0.i_2 filterLambda = new F0.i_2(187044477, ComposeContentLambda.confirmText, false);
    public static final F0.i_2 sortLambda = new F0.i_2(-1895506882, ComposeContentLambda.explainText, false);
    public static final F0.i_2 refreshLambda = new F0.i_2(316909055, ComposeContentLambda.cancelText, false);
    public static final F0.i_2 closeLambda = new F0.i_2(-1765642304, ComposeContentLambda.screenTitle, false);
}
