// Stand-ins for kotlin.coroutines' Continuation (d_2, where e is resumeWith) and its context (f_2,
// where b is get), under the shrinker's names.
package y9

import kotlin.coroutines.CoroutineContext

interface d_2<in T> {
    val context: f_2

    fun e(result: Any?)
}

interface f_2 : CoroutineContext {
    fun <E : CoroutineContext.Element> b(key: CoroutineContext.Key<E>): E? = get(key)
}
