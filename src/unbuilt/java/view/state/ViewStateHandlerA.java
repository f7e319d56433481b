/*
 * Final subclass of ViewStateBase that adds no members of its own.
 */
package view.state;

import views.ViewStateBase;

public final class ViewStateHandlerA extends ViewStateBase {
}
