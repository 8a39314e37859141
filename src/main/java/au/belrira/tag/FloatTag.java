/*
 * Stores one float as a tag of type id 5, written and read as four bytes. The integral accessors
 * narrow with Java casts that truncate toward zero and clamp at the bounds of int or long, so
 * 1e20f read through getAsLong gives Long.MAX_VALUE. getAsDouble widens exactly. The list, string
 * and compound accessors throw UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class FloatTag implements Tag {
	public static final TagType TAG_TYPE = dataInputStream -> new FloatTag(dataInputStream.readFloat());

	private final float f;

	public FloatTag(float f) {
		this.f = f;
	}

	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeFloat(f);
	}
	@Override public byte type() {
		return 5;
	}
	/**
	 * Converts through int before wrapping to a byte, so 200.5f becomes int 200 and then byte -56.
	 */
	@Override public byte getAsByte() {
		return (byte) f;
	}
	@Override public short getAsShort() {
		return (short) f;
	}
	@Override public int getAsInt() {
		return (int) f;
	}
	@Override public long getAsLong() {
		return (long) f;
	}
	@Override public float getAsFloat() {
		return f;
	}
	@Override public double getAsDouble() {
		return f;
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
