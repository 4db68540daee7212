// Stand-in for kotlinx-coroutines' toState: the state a continuation resumes with.
package e7

object a_2 {
    /** The result, paired with the cancellation handler when there is one. */
    @JvmStatic
    fun h(result: Any?, onCancellation: ((Throwable) -> Unit)?): Any? =
        if (onCancellation == null) result else ma.o_2(result, onCancellation)
}
