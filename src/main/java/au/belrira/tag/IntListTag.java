/*
 * Holds a list of ints as a tag of type id 11, written as a four-byte count followed by four bytes
 * per element and read back by TAG_TYPE. A decoded tag wraps an unmodifiable view, while one built
 * with the constructor or intArrayTag exposes whatever list it was given. getAsIntList is the only
 * accessor that does not throw UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.ints.IntListIterator;
import it.unimi.dsi.fastutil.ints.IntLists;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class IntListTag implements Tag {
	/**
	 * A negative count is rejected before any element is read. The list then grows as each
	 * four-byte element arrives.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		int size = dataInputStream.readInt();
		if (size < 0) throw new IOException("Negative list size: " + size);
		IntArrayList ints = new IntArrayList();
		for (int i = 0; i < size; i++) ints.add(dataInputStream.readInt());
		return new IntListTag(IntLists.unmodifiable(ints));
	};

	private final IntList ints;

	public IntListTag(IntList ints) {
		this.ints = ints;
	}

	/**
	 * The count is a number of elements, not a byte length: three ints give 00 00 00 03 followed
	 * by twelve bytes.
	 */
	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(ints.size());
		IntListIterator iter = ints.iterator();
		while (iter.hasNext()) {
			dataOutputStream.writeInt(iter.nextInt());
		}
	}
	@Override public byte type() {
		return 11;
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
		return ints;
	}
	@Override public LongList getAsLongList() {
		throw new UnsupportedOperationException();
	}

	/**
	 * The list built from the array can be modified, unlike the read-only list of a decoded tag.
	 */
	public static IntListTag intArrayTag(int[] ints) {
		return new IntListTag(new IntArrayList(ints));
	}
}
