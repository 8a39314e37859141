/*
 * Stores one int as a tag of type id 3, written and read as four big-endian bytes. getAsLong and
 * getAsDouble widen exactly, while getAsFloat can round large values because a float holds 24
 * significant bits. getAsByte and getAsShort keep only the low bits. The list, string and compound
 * accessors throw UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class IntTag implements Tag {
	public static final TagType TAG_TYPE = dataInputStream -> new IntTag(dataInputStream.readInt());

	private final int i;

	public IntTag(int i) {
		this.i = i;
	}

	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(i);
	}
	@Override public byte type() {
		return 3;
	}
	/**
	 * Keeps the low eight bits, so 300 reads as 44 and 255 reads as -1.
	 */
	@Override public byte getAsByte() {
		return (byte) i;
	}
	/**
	 * Keeps the low sixteen bits, so 70000 reads as 4464.
	 */
	@Override public short getAsShort() {
		return (short) i;
	}
	@Override public int getAsInt() {
		return i;
	}
	@Override public long getAsLong() {
		return i;
	}
	@Override public float getAsFloat() {
		return i;
	}
	@Override public double getAsDouble() {
		return i;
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
		throw new UnsupportedOperationException();
	}
}
