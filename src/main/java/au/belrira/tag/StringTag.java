/*
 * Wraps one String as a tag whose type id is 8. It is written with DataOutputStream.writeUTF and
 * rebuilt by TAG_TYPE with readUTF, so those two calls must stay paired for stored data to read
 * back. Only getAsString exposes the value; every other typed view throws
 * UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class StringTag implements Tag {
	/**
	 * readUTF consumes a two-byte length followed by that many modified UTF-8 bytes, which is what
	 * write produces.
	 */
	public static final TagType TAG_TYPE = dataInputStream -> new StringTag(dataInputStream.readUTF());

	private final String s;

	public StringTag(String s) {
		this.s = s;
	}

	/**
	 * writeUTF throws UTFDataFormatException when the encoded string exceeds 65535 bytes.
	 */
	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeUTF(s);
	}
	@Override public byte type() {
		return 8;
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
		return s;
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
