// Stand-in for Kotlin's Function1 under the shrinker's names: h is invoke.
package ea

interface l_2<in P, out R> {
    fun h(p: P): R
}
