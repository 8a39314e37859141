/*
 * Adds `+=` operators to ListTag for appending values. A Tag argument is added as it is, and any
 * other supported value is first wrapped in the tag type that matches its static type and then
 * passed to add.
 */
package au.belrira.tag

import it.unimi.dsi.fastutil.bytes.ByteList
import it.unimi.dsi.fastutil.ints.IntList
import it.unimi.dsi.fastutil.longs.LongList

operator fun ListTag.plusAssign(tag: Tag) {
    add(tag)
}

operator fun ListTag.plusAssign(value: Byte) {
    add(ByteTag(value))
}

operator fun ListTag.plusAssign(value: Short) {
    add(ShortTag(value))
}

operator fun ListTag.plusAssign(value: Int) {
    add(IntTag(value))
}

operator fun ListTag.plusAssign(value: Long) {
    add(LongTag(value))
}

operator fun ListTag.plusAssign(value: Float) {
    add(FloatTag(value))
}

operator fun ListTag.plusAssign(bytes: ByteList) {
    add(ByteListTag(bytes))
}

operator fun ListTag.plusAssign(bytes: ByteArray) {
    // Primitive arrays go through companion factory functions instead of the constructors used for
    // the fastutil list overloads.
    add(ByteListTag.byteArrayTag(bytes))
}

operator fun ListTag.plusAssign(s: String) {
    add(StringTag(s))
}

operator fun ListTag.plusAssign(ints: IntList) {
    add(IntListTag(ints))
}

operator fun ListTag.plusAssign(ints: IntArray) {
    add(IntListTag.intArrayTag(ints))
}

operator fun ListTag.plusAssign(longs: LongList) {
    add(LongListTag(longs))
}

operator fun ListTag.plusAssign(longs: LongArray) {
    add(LongListTag.longArrayTag(longs))
}
