/*
 * Runs a single suspending call to AppServices.shared.apiClient().fetch as a resumable step
 * machine. Label 0 starts the call, label 1 takes the resumed result, and any other label throws
 * IllegalStateException.
 */
package app.melrenia

import app.core.AppServices

class DataFetchLambda(arity: Int, completion: A6.d_2?) : C6.i_2(arity, completion), J6.k {
    var label = 0

    override fun create(completion: A6.d_2): A6.d_2 {
        return DataFetchLambda(1, completion)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as A6.d_2) as DataFetchLambda).invokeSuspend(w6.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = B6.a_2.COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                o5.w_2.H(value)
                val api = AppServices.shared.apiClient()
                // label is set to 1 before fetch receives this instance as its continuation, so a
                // resume after suspension enters the second branch.
                label = 1
                value = api.fetch(this)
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
