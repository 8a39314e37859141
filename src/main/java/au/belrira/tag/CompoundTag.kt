/*
 * Adds indexed-assignment operators to CompoundTag so that `tag[name] = value` stores a value
 * under a name. Each overload forwards to the put method for its argument's type, and Kotlin picks
 * the overload from the static type at compile time.
 */
package au.belrira.tag

import it.unimi.dsi.fastutil.bytes.ByteList
import it.unimi.dsi.fastutil.ints.IntList
import it.unimi.dsi.fastutil.longs.LongList

operator fun CompoundTag.set(name: String, tag: Tag) {
    put(name, tag)
}

operator fun CompoundTag.set(name: String, value: Byte) {
    putByte(name, value)
}
operator fun CompoundTag.set(name: String, value: Boolean) {
    putBoolean(name, value)
}

operator fun CompoundTag.set(name: String, value: Short) {
    putShort(name, value)
}

/**
 * An integer literal such as tag["n"] = 5 resolves here as Int and calls putInt, while 5L or
 * 5.toShort() selects the Long or Short overload.
 */
operator fun CompoundTag.set(name: String, value: Int) {
    putInt(name, value)
}

operator fun CompoundTag.set(name: String, value: Long) {
    putLong(name, value)
}

operator fun CompoundTag.set(name: String, value: Float) {
    putFloat(name, value)
}
operator fun CompoundTag.set(name: String, value: Double) {
    putDouble(name, value)
}

operator fun CompoundTag.set(name: String, bytes: ByteList) {
    putBytes(name, bytes)
}
/**
 * Primitive arrays and fastutil lists of the same element type go to separate put overloads.
 */
operator fun CompoundTag.set(name: String, bytes: ByteArray) {
    putBytes(name, bytes)
}

operator fun CompoundTag.set(name: String, s: String) {
    putString(name, s)
}

operator fun CompoundTag.set(name: String, ints: IntList) {
    putInts(name, ints)
}
operator fun CompoundTag.set(name: String, ints: IntArray) {
    putInts(name, ints)
}

operator fun CompoundTag.set(name: String, longs: LongList) {
    putLongs(name, longs)
}
operator fun CompoundTag.set(name: String, longs: LongArray) {
    putLongs(name, longs)
}
