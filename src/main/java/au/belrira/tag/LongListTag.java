/*
 * Holds a list of longs as a tag of type id 12, written as a four-byte int count followed by eight
 * bytes per element. TAG_TYPE decodes that layout into an unmodifiable view. getAsLongList is the
 * only accessor that returns a value rather than throwing UnsupportedOperationException.
 * longArrayTag builds a modifiable list from an array.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;
import it.unimi.dsi.fastutil.longs.LongListIterator;
import it.unimi.dsi.fastutil.longs.LongLists;

import java.io.DataOutputStream;
import java.io.IOException;

public class LongListTag implements Tag {
	/**
	 * The count is an int, so at most Integer.MAX_VALUE elements can be encoded. A negative count
	 * is rejected with IOException before any element is read.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		int size = dataInputStream.readInt();
		if (size < 0) throw new IOException("Negative list size: " + size);
		LongArrayList longs = new LongArrayList();
		for (int i = 0; i < size; i++) longs.add(dataInputStream.readLong());
		return new LongListTag(LongLists.unmodifiable(longs));
	};

	private final LongList longs;

	public LongListTag(LongList longs) {
		this.longs = longs;
	}

	/**
	 * Two longs take 4 + 16 = 20 bytes: the count 00 00 00 02, then each value as eight big-endian
	 * bytes.
	 */
	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(longs.size());
		LongListIterator iter = longs.iterator();
		while (iter.hasNext()) {
			dataOutputStream.writeLong(iter.nextLong());
		}
	}
	@Override public byte type() {
		return 12;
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
		throw new UnsupportedOperationException();
	}
	@Override public IntList getAsIntList() {
		throw new UnsupportedOperationException();
	}
	@Override public LongList getAsLongList() {
		return longs;
	}

	/**
	 * Unlike a decoded tag, the list built here can be modified.
	 */
	public static LongListTag longArrayTag(long[] longs) {
		return new LongListTag(new LongArrayList(longs));
	}
}
