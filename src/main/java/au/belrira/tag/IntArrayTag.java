/*
 * Holds a sequence of ints as a tag and reads or writes it as a four-byte count followed by that
 * many four-byte ints. TAG_TYPE decodes that layout into an unmodifiable list, and write produces
 * it in the same order, so a written tag reads back with equal contents. getAsIntList is the only
 * getter that returns; the others all throw UnsupportedOperationException.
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

public class IntArrayTag implements Tag {
	/**
	 * Each element takes four bytes, so a count of 2 consumes 8 bytes after the count; a count of
	 * 0 or a negative count leaves the list empty.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		int size = dataInputStream.readInt();
		IntArrayList ints = new IntArrayList();
		for (int i = 0; i < size; i++) {
			ints.add(dataInputStream.readInt());
		}
		return new IntArrayTag(IntLists.unmodifiable(ints));
	};

	private final IntList ints;

	/**
	 * Stores the caller's list itself, so later changes made through that list show up in this tag
	 * and in its written form.
	 */
	public IntArrayTag(IntList ints) {
		this.ints = ints;
	}

	@Override
	public void write(DataOutputStream dataOutputStream) throws IOException {
		// Writing the count first matches the order TAG_TYPE expects, and changing either side
		// alone would misread every later field.
		dataOutputStream.writeInt(this.ints.size());
		IntListIterator iter = this.ints.iterator();
		while (iter.hasNext()) {
			dataOutputStream.writeInt(iter.nextInt());
		}
	}

	@Override
	public byte type() {
		return 11;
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
		return this.ints;
	}

	@Override
	public LongList getAsLongList() {
		throw new UnsupportedOperationException();
	}
}
