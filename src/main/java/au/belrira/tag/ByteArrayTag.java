/*
 * Stores a sequence of bytes as a tag and moves it to and from a stream in one layout: a four-byte
 * count from writeInt, then that many single bytes. TAG_TYPE decodes this layout into an
 * unmodifiable list, and write emits it in the same order, so each undoes the other. Only
 * getAsByteList gives a value; every other typed getter throws UnsupportedOperationException.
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

public class ByteArrayTag implements Tag {
	/**
	 * A count of 3 consumes 3 more bytes after the count, while a count of 0 or below skips the
	 * loop and yields an empty list.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> {
		int size = dataInputStream.readInt();
		ByteArrayList bytes = new ByteArrayList();
		for (int i = 0; i < size; i++) {
			bytes.add(dataInputStream.readByte());
		}
		return new ByteArrayTag(ByteLists.unmodifiable(bytes));
	};

	private final ByteList bytes;

	/**
	 * The list is kept as given without wrapping, so a modifiable list passed here stays
	 * modifiable through getAsByteList.
	 */
	public ByteArrayTag(ByteList bytes) {
		this.bytes = bytes;
	}

	@Override
	public void write(DataOutputStream dataOutputStream) throws IOException {
		// The count has to come before the elements, because TAG_TYPE reads it first to know how
		// many bytes follow.
		dataOutputStream.writeInt(this.bytes.size());
		ByteListIterator iter = this.bytes.iterator();
		while (iter.hasNext()) {
			dataOutputStream.writeByte(iter.nextByte());
		}
	}

	@Override
	public byte type() {
		return 7;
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
		return this.bytes;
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
		throw new UnsupportedOperationException();
	}
}
