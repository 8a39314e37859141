/*
 * Stores a single signed byte as a tag of type id 1, written and read as one byte. Every numeric
 * accessor widens it with sign extension, so a stored -1 reads as -1 from getAsInt and -1.0 from
 * getAsDouble. The list, string and compound accessors throw UnsupportedOperationException.
 * byteTag encodes a boolean as 1 or 0, which matches CompoundTag.getBoolean, where only 1 counts
 * as true.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class ByteTag implements Tag {
	public static final TagType TAG_TYPE = dataInputStream -> new ByteTag(dataInputStream.readByte());

	private final byte b;

	public ByteTag(byte b) {
		this.b = b;
	}

	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeByte(b);
	}
	@Override public byte type() {
		return 1;
	}
	@Override public byte getAsByte() {
		return b;
	}
	@Override public short getAsShort() {
		return b;
	}
	@Override public int getAsInt() {
		return b;
	}
	@Override public long getAsLong() {
		return b;
	}
	@Override public float getAsFloat() {
		return b;
	}
	@Override public double getAsDouble() {
		return b;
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

	/**
	 * true maps to 1 and false to 0, and these are the only values putBoolean stores.
	 */
	public static ByteTag byteTag(boolean b) {
		return new ByteTag((byte) (b ? 1 : 0));
	}
}
