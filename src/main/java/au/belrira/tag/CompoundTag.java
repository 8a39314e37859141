/*
 * Maps string names to nested tags and serialises them as a run of entries ended by a zero byte.
 * Each entry is a type id byte, a modified-UTF-8 name and the tag's own payload. TAG_TYPE reads
 * that run back, looking up a reader for each id through TagType.get, and returns a compound over
 * an unmodifiable map, so put calls on a decoded compound throw. The no-argument constructor gives
 * a modifiable compound. The typed put methods wrap values in the matching tag classes, and the
 * typed getters unwrap them through the Tag accessors, which convert numbers or throw
 * UnsupportedOperationException when the kind does not match.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	/**
	 * A zero id ends the compound, so no entry can carry type id 0, and an empty compound is a
	 * single zero byte. The id is read before the name because write emits it first. If a name
	 * appears twice, the value read last is kept.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		HashMap<String, Tag> map = new HashMap<>();
		byte b;
		while ((b = dataInputStream.readByte()) != 0) {
			TagType type = TagType.get(b);
			map.put(dataInputStream.readUTF(), type.read(dataInputStream));
		}
		return new CompoundTag(Collections.unmodifiableMap(map));
	};

	private final Map<String, Tag> map;

	/**
	 * The map is stored as given, not copied, so changes made through either reference are seen by
	 * both.
	 */
	public CompoundTag(Map<String, Tag> map) {
		this.map = map;
	}
	public CompoundTag() {
		this.map = new HashMap<>();
	}

	/**
	 * Entries come out in the map's iteration order, which a HashMap does not fix; the reader does
	 * not depend on that order. writeUTF throws if a name encodes to more than 65535 bytes.
	 */
	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		for (Map.Entry<String, Tag> entry : map.entrySet()) {
			Tag tag = entry.getValue();
			dataOutputStream.writeByte(tag.type());
			dataOutputStream.writeUTF(entry.getKey());
			tag.write(dataOutputStream);
		}
		// This is the terminator that the loop condition in TAG_TYPE stops on.
		dataOutputStream.writeByte(0);
	}
	@Override public byte type() {
		return 10;
	}
	@Override public byte getAsByte() {
		throw new UnsupportedOperationException();
	}
	@Override public short getAsShort() {
		throw new UnsupportedOperationException();
	}
	@Override public int getAsInt() {
		throw new UnsupportedOperationException();
	}
	@Override public long getAsLong() {
		throw new UnsupportedOperationException();
	}
	@Override public float getAsFloat() {
		throw new UnsupportedOperationException();
	}
	@Override public double getAsDouble() {
		throw new UnsupportedOperationException();
	}
	@Override public ByteList getAsByteList() {
		throw new UnsupportedOperationException();
	}
	@Override public String getAsString() {
		throw new UnsupportedOperationException();
	}
	@Override public ListTag getAsList() {
		throw new UnsupportedOperationException();
	}
	@Override public CompoundTag getAsCompound() {
		return this;
	}
	@Override public IntList getAsIntList() {
		throw new UnsupportedOperationException();
	}
	@Override public LongList getAsLongList() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Replaces any entry with the same name. On a compound decoded by TAG_TYPE the map is
	 * unmodifiable, so this throws UnsupportedOperationException.
	 */
	public void put(String name, Tag tag) {
		map.put(name, tag);
	}
	public void putByte(String name, byte b) {
		map.put(name, new ByteTag(b));
	}
	public void putBoolean(String name, boolean b) {
		map.put(name, ByteTag.byteTag(b));
	}
	public void putShort(String name, short s) {
		map.put(name, new ShortTag(s));
	}
	public void putInt(String name, int i) {
		map.put(name, new IntTag(i));
	}
	public void putLong(String name, long l) {
		map.put(name, new LongTag(l));
	}
	public void putFloat(String name, float f) {
		map.put(name, new FloatTag(f));
	}
	public void putDouble(String name, double d) {
		map.put(name, new DoubleTag(d));
	}
	public void putBytes(String name, ByteList bytes) {
		map.put(name, new ByteListTag(bytes));
	}
	public void putBytes(String name, byte[] bytes) {
		map.put(name, ByteListTag.byteArrayTag(bytes));
	}
	public void putString(String name, String s) {
		map.put(name, new StringTag(s));
	}
	public void putInts(String name, IntList ints) {
		map.put(name, new IntListTag(ints));
	}
	public void putInts(String name, int[] ints) {
		map.put(name, IntListTag.intArrayTag(ints));
	}
	public void putLongs(String name, LongList longs) {
		map.put(name, new LongListTag(longs));
	}
	public void putLongs(String name, long[] longs) {
		map.put(name, LongListTag.longArrayTag(longs));
	}

	/**
	 * Returns null for an absent name. The typed getters below throw NullPointerException in that
	 * case instead, because they call an accessor on the result.
	 */
	public Tag get(String name) {
		return map.get(name);
	}

	public byte getByte(String name) {
		return map.get(name).getAsByte();
	}
	/**
	 * Only a stored value of exactly 1 counts as true, so 2 reads as false. The value goes through
	 * getAsByte, so an IntTag of 257 narrows to 1 and reads as true.
	 */
	public boolean getBoolean(String name) {
		return map.get(name).getAsByte() == 1;
	}
	public short getShort(String name) {
		return map.get(name).getAsShort();
	}
	public int getInt(String name) {
		return map.get(name).getAsInt();
	}
	public long getLong(String name) {
		return map.get(name).getAsLong();
	}
	public float getFloat(String name) {
		return map.get(name).getAsFloat();
	}
	public double getDouble(String name) {
		return map.get(name).getAsDouble();
	}
	public ByteList getBytes(String name) {
		return map.get(name).getAsByteList();
	}
	public String getString(String name) {
		return map.get(name).getAsString();
	}
	public ListTag getList(String name) {
		return map.get(name).getAsList();
	}
	public CompoundTag getCompound(String name) {
		return map.get(name).getAsCompound();
	}
	public IntList getInts(String name) {
		return map.get(name).getAsIntList();
	}
	public LongList getLongs(String name) {
		return map.get(name).getAsLongList();
	}

	/**
	 * Checks both presence and kind, so callers can test before a typed getter would throw;
	 * has("x", 3) is true only when x holds a tag whose type() is 3, such as an IntTag.
	 */
	public boolean has(String name, int type) {
		return map.containsKey(name) && map.get(name).type() == type;
	}
}
