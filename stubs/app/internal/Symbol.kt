// Stand-in for kotlinx-coroutines' internal Symbol: a named marker value. The number is the
// shrinker's tag for the merged class and means nothing here.
package app.internal

class Symbol(@JvmField val symbol: String, @Suppress("UNUSED_PARAMETER") kind: Int) {
    override fun toString() = "<$symbol>"
}
