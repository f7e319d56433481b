/*
 * Re-exposes three ComposeButtonContent members under the crash screens' names; each val is read
 * once, when the object initialises.
 */
package app.profile

/** The crash text's Share and Close contents and the empty crash list's card body (ComposeButtonContent kinds 3, 1, 2). */
object ProfileLambdas {
    val actionButtonContent = ComposeButtonContent.buttonTwo
    val closeButtonContent = ComposeButtonContent.buttonOne
    val cardContent = ComposeButtonContent.elevatedCard
}
