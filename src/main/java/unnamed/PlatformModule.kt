/*
 * Gives scripts two device queries by name: the SDK level as a number and the OS as "android". A
 * single shared instance is used, and copy returns it because the module has no state. As a plain
 * value it reads as the text "internal.platform", as NaN, as true, and iterates over nothing.
 */
package unnamed

import android.os.Build

/**
 * The "internal.platform" module: what scripts may ask about the device ("getSdkVersion",
 * "getOs").
 */
class PlatformModule private constructor() : ScriptValue {
    /**
     * Scope and arguments are ignored. Any other name throws IllegalArgumentException naming the
     * function, for example "internal.platform.foo is not a function.".
     */
    override fun invokeMethod(name: String, scope: ScriptScope, args: ArrayList<*>): ScriptValue {
        return when (name) {
            "getSdkVersion" -> NumberValue(Build.VERSION.SDK_INT.toDouble())
            "getOs" -> StringValue("android")
            else -> throw IllegalArgumentException("internal.platform.$name is not a function.")
        }
    }

    override fun copy(): ScriptValue = this

    override fun asString(): String = "internal.platform"

    override fun asNumber(): Double = Double.NaN

    override fun asBoolean(): Boolean = true

    override fun getIterator(): MutableIterator<Any?> = EmptyIterator()

    companion object {
        @JvmField
        val instance = PlatformModule()
    }
}
