/*
 * Checks Tags.write and Tags.read against in-memory streams: roundTrip pushes a compound through
 * both, and readRaw gzips hand-written bytes so malformed input can be fed to read. The tests
 * cover each put and get pair, the exact bytes of one int entry, list order, converting and
 * refusing getters, rejection of bad lengths and a bad type id, the read-only result, and array
 * tags reading back as list tags.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteArrayList;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class TagsTest {
	/**
	 * Serializes into a byte buffer and parses that buffer, so any mismatch between write and read
	 * shows up as a changed value.
	 */
	private static CompoundTag roundTrip(CompoundTag tag) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Tags.write(tag, out);
		return Tags.read(new ByteArrayInputStream(out.toByteArray()));
	}

	/**
	 * Prepends the three zero bytes that writesTheExactWireFormat finds before the first entry,
	 * then writes each int's low eight bits, so 0xff becomes byte 0xff; closing the gzip stream
	 * finishes it before the bytes are taken.
	 */
	private static CompoundTag readRaw(int... body) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
			gzip.write(new byte[] {0, 0, 0});
			for (int b : body) gzip.write(b);
		}
		return Tags.read(new ByteArrayInputStream(out.toByteArray()));
	}

	@Test void everyKindOfValueSurvivesARoundTrip() throws IOException {
		CompoundTag tag = new CompoundTag();
		tag.putByte("byte", (byte) -5);
		tag.putBoolean("boolean", true);
		tag.putShort("short", (short) 1234);
		tag.putInt("int", 123456789);
		tag.putLong("long", 1L << 40);
		tag.putFloat("float", 1.5f);
		tag.putDouble("double", -2.25);
		tag.putBytes("byteList", ByteArrayList.wrap(new byte[] {1, 2}));
		// The list and array forms are both expected back as an equal ByteArrayList, since
		// fastutil list equality compares contents.
		tag.putBytes("byteArray", new byte[] {3, 4, 5});
		tag.putString("string", "héllo");
		tag.putInts("intList", IntArrayList.wrap(new int[] {6, 7}));
		tag.putInts("intArray", new int[] {8});
		tag.putLongs("longList", LongArrayList.wrap(new long[] {9L}));
		tag.putLongs("longArray", new long[] {10L, 11L});
		ListTag list = new ListTag();
		list.add(new IntTag(12));
		tag.put("list", list);
		CompoundTag nested = new CompoundTag();
		nested.putString("inner", "deep");
		tag.put("compound", nested);

		CompoundTag read = roundTrip(tag);
		assertEquals(-5, read.getByte("byte"));
		assertTrue(read.getBoolean("boolean"));
		assertEquals(1234, read.getShort("short"));
		assertEquals(123456789, read.getInt("int"));
		assertEquals(1L << 40, read.getLong("long"));
		assertEquals(1.5f, read.getFloat("float"));
		assertEquals(-2.25, read.getDouble("double"));
		assertEquals(ByteArrayList.wrap(new byte[] {1, 2}), read.getBytes("byteList"));
		assertEquals(ByteArrayList.wrap(new byte[] {3, 4, 5}), read.getBytes("byteArray"));
		assertEquals("héllo", read.getString("string"));
		assertEquals(IntArrayList.wrap(new int[] {6, 7}), read.getInts("intList"));
		assertEquals(IntArrayList.wrap(new int[] {8}), read.getInts("intArray"));
		assertEquals(LongArrayList.wrap(new long[] {9L}), read.getLongs("longList"));
		assertEquals(LongArrayList.wrap(new long[] {10L, 11L}), read.getLongs("longArray"));
		assertEquals(12, read.getList("list").get(0).getAsInt());
		assertEquals("deep", read.getCompound("compound").getString("inner"));
		// has matches both key and type id: "string" holds type 8, so asking for type 3 or for an
		// absent key gives false.
		assertTrue(read.has("string", 8));
		assertFalse(read.has("string", 3));
		assertFalse(read.has("missing", 8));
	}

	@Test void writesTheExactWireFormat() throws IOException {
		CompoundTag tag = new CompoundTag();
		tag.putInt("a", 0x01020304);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Tags.write(tag, out);
		byte[] body = new GZIPInputStream(new ByteArrayInputStream(out.toByteArray())).readAllBytes();
		// Traced bytes: three leading zeros, type 3, name length 0 1, name 'a', then 0x01020304
		// big-endian as 1 2 3 4, and a closing 0.
		assertArrayEquals(new byte[] {0, 0, 0, 3, 0, 1, 'a', 1, 2, 3, 4, 0}, body);
	}

	@Test void listKeepsItsOrder() throws IOException {
		ListTag list = new ListTag();
		for (String s : List.of("c", "a", "b")) list.add(new StringTag(s));
		CompoundTag tag = new CompoundTag();
		tag.put("list", list);

		ListTag read = roundTrip(tag).getList("list");
		assertEquals("c", read.get(0).getAsString());
		assertEquals("b", read.get(2).getAsString());
		List<String> iterated = new ArrayList<>();
		read.iterator().forEachRemaining(t -> iterated.add(t.getAsString()));
		assertEquals(List.of("c", "a", "b"), iterated);
		assertEquals(List.of("c", "a", "b"), read.stream().map(Tag::getAsString).collect(Collectors.toList()));

		tag.put("empty", new ListTag());
		assertFalse(roundTrip(tag).getList("empty").iterator().hasNext());
	}

	@Test void viewsConvertOrRefuse() {
		CompoundTag tag = new CompoundTag();
		tag.putShort("short", (short) 300);
		tag.putDouble("double", 3.9);
		tag.putString("string", "x");
		tag.putByte("two", (byte) 2);
		tag.putBoolean("true", true);
		tag.putBoolean("false", false);

		// Narrowing keeps the low eight bits, so 300 - 256 gives 44; 3.9 narrowed to int truncates
		// to 3.
		assertEquals(44, tag.getByte("short"));
		assertEquals(3, tag.getInt("double"));
		assertThrows(UnsupportedOperationException.class, () -> tag.getInt("string"));
		assertThrows(UnsupportedOperationException.class, () -> tag.getString("short"));
		assertThrows(UnsupportedOperationException.class, () -> tag.getList("string"));
		assertTrue(tag.getBoolean("true"));
		assertFalse(tag.getBoolean("false"));
		// A stored 2 reads as false, so getBoolean is not a plain nonzero test.
		assertFalse(tag.getBoolean("two"));
	}

	@Test void malformedInputAndReadTagsAreRefused() throws IOException {
		// Each entry carries four 0xff bytes where a length goes, which as a signed big-endian int
		// is -1; types 7, 11 and 12 must reject it, and the type 9 case puts element type 1 before
		// the same bytes.
		for (int type : new int[] {7, 11, 12}) {
			assertThrows(IOException.class, () -> readRaw(type, 0, 1, 'a', 0xff, 0xff, 0xff, 0xff, 0));
		}
		assertThrows(IOException.class, () -> readRaw(9, 0, 1, 'a', 1, 0xff, 0xff, 0xff, 0xff, 0));
		// Type byte 13 ends the read with a RuntimeException rather than an IOException.
		assertThrows(RuntimeException.class, () -> readRaw(13, 0, 1, 'a', 0));

		// A well-formed int entry with value 1 parses, but the compound returned by read rejects
		// further puts.
		CompoundTag read = readRaw(3, 0, 1, 'a', 0, 0, 0, 1, 0);
		assertEquals(1, read.getInt("a"));
		assertThrows(UnsupportedOperationException.class, () -> read.putInt("b", 2));
	}

	@Test void otherVersionArrayTagsAreReadAsListTags() throws IOException {
		CompoundTag tag = new CompoundTag();
		tag.put("bytes", new ByteArrayTag(ByteArrayList.wrap(new byte[] {1, 2})));
		tag.put("ints", new IntArrayTag(IntArrayList.wrap(new int[] {3, 4})));
		tag.put("longs", new LongArrayTag(LongArrayList.wrap(new long[] {5L})));

		// Array tags written here come back as ByteListTag, IntListTag and LongListTag instances
		// holding the same values.
		CompoundTag read = roundTrip(tag);
		assertInstanceOf(ByteListTag.class, read.get("bytes"));
		assertInstanceOf(IntListTag.class, read.get("ints"));
		assertInstanceOf(LongListTag.class, read.get("longs"));
		assertEquals(ByteArrayList.wrap(new byte[] {1, 2}), read.getBytes("bytes"));
		assertEquals(IntArrayList.wrap(new int[] {3, 4}), read.getInts("ints"));
		assertEquals(LongArrayList.wrap(new long[] {5L}), read.getLongs("longs"));
	}
}
