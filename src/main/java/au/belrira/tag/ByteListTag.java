/*
 * Holds a list of bytes as a tag of type id 7, written as a four-byte big-endian count followed by
 * one byte per element, and read back from the same layout through TAG_TYPE. Decoding rejects a
 * negative count and wraps the result in an unmodifiable view, so a decoded tag's list cannot be
 * changed through getAsByteList. getAsByteList is the only accessor that returns a value; every
 * other one throws UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteArrayList;
import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.bytes.ByteListIterator;
import it.unimi.dsi.fastutil.bytes.ByteLists;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class ByteListTag implements Tag {
	/**
	 * A count of zero gives an empty list. Otherwise the loop reads exactly size bytes, so a
	 * stream that ends early fails with the stream's own exception instead of returning a short
	 * list.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		int size = dataInputStream.readInt();
		if (size < 0) throw new IOException("Negative list size: " + size);
		ByteArrayList bytes = new ByteArrayList();
		for (int i = 0; i < size; i++) bytes.add(dataInputStream.readByte());
		return new ByteListTag(ByteLists.unmodifiable(bytes));
	};

	private final ByteList bytes;

	public ByteListTag(ByteList bytes) {
		this.bytes = bytes;
	}

	/**
	 * The count goes first so the reader knows how many bytes follow; the list {5, -1} becomes 00
	 * 00 00 02 05 FF.
	 */
	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(bytes.size());
		ByteListIterator iter = bytes.iterator();
		while (iter.hasNext()) {
			dataOutputStream.writeByte(iter.nextByte());
		}
	}
	@Override public byte type() {
		return 7;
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
		return bytes;
	}
	@Override public String getAsString() {
		throw new UnsupportedOperationException();
	}
	@Override public ListTag getAsList() {
		throw new UnsupportedOperationException();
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
	 * The list built here can be modified, unlike the read-only one that TAG_TYPE produces.
	 */
	public static ByteListTag byteArrayTag(byte[] bytes) {
		return new ByteListTag(new ByteArrayList(bytes));
	}
}
