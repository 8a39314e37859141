/*
 * Checks the Kotlin indexed-set and += operators: each picks the tag type from the static type of
 * the value given.
 */
package au.belrira.tag

import it.unimi.dsi.fastutil.bytes.ByteArrayList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OperatorsTest {
    @Test
    fun setStoresTheTagOfTheStaticType() {
        val tag = CompoundTag()
        tag["int"] = 5
        // A Byte and a Boolean both become type 1, with true stored as byte 1, and a ByteArray
        // becomes type 7.
        tag["byte"] = 6.toByte()
        tag["boolean"] = true
        tag["bytes"] = byteArrayOf(1, 2)

        assertEquals(3, tag.get("int").type().toInt())
        assertEquals(5, tag.getInt("int"))
        assertEquals(1, tag.get("byte").type().toInt())
        assertEquals(6, tag.getByte("byte").toInt())
        assertEquals(1, tag.get("boolean").type().toInt())
        assertEquals(1, tag.getByte("boolean").toInt())
        assertEquals(7, tag.get("bytes").type().toInt())
        assertEquals(ByteArrayList.wrap(byteArrayOf(1, 2)), tag.getBytes("bytes"))
    }

    @Test
    fun plusAssignAppendsTheMatchingTag() {
        val list = ListTag()
        // Appended values map String to type 8, Long to 4 and IntArray to 11; asString and asLong
        // are Kotlin's property form of the getAs methods.
        list += "s"
        list += 2L
        list += intArrayOf(3)

        assertEquals(8, list.get(0).type().toInt())
        assertEquals("s", list.get(0).asString)
        assertEquals(4, list.get(1).type().toInt())
        assertEquals(2L, list.get(1).asLong)
        assertEquals(11, list.get(2).type().toInt())
        assertEquals(3, list.get(2).asIntList.getInt(0))
    }
}
