/*
 * Holds eight F0.i_2 values built once at class load, each pairing a fixed int with one shared
 * ComposeContentLambda instance and false. Together with TopBarLambdas they wrap all twelve
 * instances, each exactly once.
 */
package app.config.ui;

public abstract class ListItemLambdas {
    /**
     * Field names do not follow the wrapped instance: headerLambda, for one, wraps
     * emptyStateContent (index 9).
     */
    public static final F0.i_2 headerLambda = new F0.i_2(1586912314, ComposeContentLambda.emptyStateContent, false);
    public static final F0.i_2 switchLambda = new F0.i_2(-367637917, ComposeContentLambda.moreMenuIcon, false);
    public static final F0.i_2 checkboxLambda = new F0.i_2(-2062741917, ComposeContentLambda.summaryText, false);
    public static final F0.i_2 sliderLambda = new F0.i_2(1915244058, ComposeContentLambda.retryContent, false);
    public static final F0.i_2 dropdownLambda = new F0.i_2(-554087461, ComposeContentLambda.resetContent, false);
    public static final F0.i_2 dialogLambda = new F0.i_2(1271548316, ComposeContentLambda.warningContent, false);
    public static final F0.i_2 chipLambda = new F0.i_2(48990270, ComposeContentLambda.errorContent, false);
    public static final F0.i_2 badgeLambda = new F0.i_2(1103089461, ComposeContentLambda.saveContent, false);
}
