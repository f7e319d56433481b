/*
 * Abstract context element with two hooks: process consumes an object, and produce builds one from
 * an ExecutionContext.
 */
package coroutine.state;

import coroutinecontext.ContextElement;
import coroutinecontext.ExecutionContext;

public abstract class ValueProcessor implements ContextElement {
    public abstract void process(Object source);

    public abstract Object produce(ExecutionContext source);
}
