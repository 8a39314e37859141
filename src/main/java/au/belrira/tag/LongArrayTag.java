/*
 * Carries a sequence of longs as a tag, using a four-byte count followed by that many eight-byte
 * longs on the stream. TAG_TYPE turns that layout back into an unmodifiable list, and write emits
 * the same layout, keeping the two in step. getAsLongList returns the stored list; every other
 * typed getter throws UnsupportedOperationException.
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

public class LongArrayTag implements Tag{
	/**
	 * Each element takes eight bytes, so a count of 2 consumes 16 bytes after the count; a count
	 * of 0 or below gives an empty list without reading further.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		int size = dataInputStream.readInt();
		LongArrayList longs = new LongArrayList();
		for (int i = 0; i < size; i++) {
			longs.add(dataInputStream.readLong());
		}
		return new LongArrayTag(LongLists.unmodifiable(longs));
	};

	private final LongList longs;

	/**
	 * The given list is held as is, so a list that can still be changed elsewhere will change what
	 * this tag returns and writes.
	 */
	public LongArrayTag(LongList longs) {
		this.longs = longs;
	}

	@Override
	public void write(DataOutputStream dataOutputStream) throws IOException {
		// The count must precede the elements, since TAG_TYPE reads it first to size its loop.
		dataOutputStream.writeInt(this.longs.size());
		LongListIterator iter = this.longs.iterator();
		while (iter.hasNext()) {
			dataOutputStream.writeLong(iter.nextLong());
		}
	}

	@Override
	public byte type() {
		return 12;
	}

	@Override
	public byte getAsByte() {
		throw new UnsupportedOperationException();
	}

	@Override
	public short getAsShort() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getAsInt() {
		throw new UnsupportedOperationException();
	}

	@Override
	public long getAsLong() {
		throw new UnsupportedOperationException();
	}

	@Override
	public float getAsFloat() {
		throw new UnsupportedOperationException();
	}

	@Override
	public double getAsDouble() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ByteList getAsByteList() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getAsString() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ListTag getAsList() {
		throw new UnsupportedOperationException();
	}

	@Override
	public CompoundTag getAsCompound() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IntList getAsIntList() {
		throw new UnsupportedOperationException();
	}

	@Override
	public LongList getAsLongList() {
		return this.longs;
	}
}
