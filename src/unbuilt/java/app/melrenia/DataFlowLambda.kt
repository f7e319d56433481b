/*
 * Uses the same resumable pattern as DataFetchLambda, one level up. On its first run it builds a
 * new DataFetchLambda with no completion and passes it, together with this instance and false, to
 * R2.D_2.k. It returns that call's result or the suspension marker.
 */
package app.melrenia

import app.core.AppServices
import e8.O_2

class DataFlowLambda(arity: Int, completion: A6.d_2?) : C6.i_2(arity, completion), J6.n_2 {
    var label = 0

    override fun create(value: Any?, completion: A6.d_2): A6.d_2 {
        // create ignores value and always builds a new instance with arity 2, so every invoke
        // starts again at label 0.
        return DataFlowLambda(2, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as A6.d_2) as DataFlowLambda).invokeSuspend(w6.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = B6.a_2.COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                o5.w_2.H(value)
                val dispatcher: O_2 = AppServices.dispatcher
                val fetchLambda = DataFetchLambda(1, null)
                label = 1
                value = R2.D_2.k(this, fetchLambda, false)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> o5.w_2.H(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return value
    }
}
