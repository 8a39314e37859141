/*
 * Holds an ordered run of tags and encodes it as one element type id, a four-byte count and then
 * each element's payload, with no per-element ids. TAG_TYPE picks a single reader from that id and
 * applies it to every element, so a list reads back correctly only when all elements share the
 * first element's type. Decoded lists are unmodifiable, so add throws on them, while the
 * no-argument constructor gives a modifiable list. get, iterator and stream all work on the
 * backing list directly.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class ListTag implements Tag {
	/**
	 * The element id is read before the count because write emits it first. When the count is zero
	 * no elements are read, and the id matters only in that TagType.get must accept it.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		TagType type = TagType.get(dataInputStream.readByte());
		int size = dataInputStream.readInt();
		if (size < 0) throw new IOException("Negative list size: " + size);
		ArrayList<Tag> tags = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			tags.add(type.read(dataInputStream));
		}
		return new ListTag(Collections.unmodifiableList(tags));
	};

	private final List<Tag> tags;

	public ListTag(List<Tag> tags) {
		this.tags = tags;
	}
	public ListTag() {
		tags = new ArrayList<>();
	}

	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		// An empty list has no element type; any id that TagType.get knows reads back as empty.
		dataOutputStream.write(tags.isEmpty() ? 1 : tags.get(0).type());
		// The count follows the one-byte id. A list of IntTag 7 and IntTag 9 writes 03, then 00 00
		// 00 02, then 00 00 00 07 and 00 00 00 09.
		dataOutputStream.writeInt(tags.size());
		for (Tag tag : tags) {
			tag.write(dataOutputStream);
		}
	}
	@Override public byte type() {
		return 9;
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
		return this;
	}
	@Override public CompoundTag getAsCompound() {
		throw new UnsupportedOperationException();
	}
	@Override public IntList getAsIntList() {
		throw new UnsupportedOperationException();
	}
	@Override public LongList getAsLongList() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Appends without checking the new tag's type against the elements already present.
	 */
	public void add(Tag tag) {
		tags.add(tag);
	}

	/**
	 * Throws IndexOutOfBoundsException when i is outside the range 0 to size minus one.
	 */
	public Tag get(int i) {
		return tags.get(i);
	}

	public Iterator<Tag> iterator() {
		return tags.iterator();
	}

	public Stream<Tag> stream() {
		return tags.stream();
	}
}
