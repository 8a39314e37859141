/*
 * Stores one long as a tag of type id 4, written and read as eight big-endian bytes. The narrowing
 * accessors keep only the low bits. getAsFloat and getAsDouble round values that need more than 24
 * and 53 significant bits respectively. The list, string and compound accessors throw
 * UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class LongTag implements Tag {
	public static final TagType TAG_TYPE = dataInputStream -> new LongTag(dataInputStream.readLong());

	private final long l;

	public LongTag(long l) {
		this.l = l;
	}

	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeLong(l);
	}
	@Override public byte type() {
		return 4;
	}
	@Override public byte getAsByte() {
		return (byte) l;
	}
	@Override public short getAsShort() {
		return (short) l;
	}
	/**
	 * Keeps the low 32 bits, so 4294967297, which is 2^32 + 1, reads as 1.
	 */
	@Override public int getAsInt() {
		return (int) l;
	}
	@Override public long getAsLong() {
		return l;
	}
	/**
	 * Rounds to the nearest float, so 16777217 reads back as 16777216.0.
	 */
	@Override public float getAsFloat() {
		return l;
	}
	@Override public double getAsDouble() {
		return l;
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
