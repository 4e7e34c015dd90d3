// Stand-in for kotlinx.coroutines.internal.Symbol, which kotlinx-coroutines keeps internal: a named
// marker object, compared by identity.
package coroutines

internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
