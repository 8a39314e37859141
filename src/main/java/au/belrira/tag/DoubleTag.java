/*
 * Stores one double as a tag of type id 6, written and read as eight bytes in IEEE 754 big-endian
 * form. The integral accessors narrow with Java casts that truncate toward zero, so 2.9 gives 2,
 * -2.9 gives -2, and NaN gives 0. The list, string and compound accessors throw
 * UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoubleTag implements Tag {
	public static final TagType TAG_TYPE = dataInputStream -> new DoubleTag(dataInputStream.readDouble());

	private final double d;

	public DoubleTag(double d) {
		this.d = d;
	}

	@Override public void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeDouble(d);
	}
	@Override public byte type() {
		return 6;
	}
	/**
	 * The cast goes through int first, so 300.0 becomes int 300 and then byte 44. Values outside
	 * int range are clamped to the int bounds before the cast wraps them to a byte.
	 */
	@Override public byte getAsByte() {
		return (byte) d;
	}
	@Override public short getAsShort() {
		return (short) d;
	}
	@Override public int getAsInt() {
		return (int) d;
	}
	@Override public long getAsLong() {
		return (long) d;
	}
	@Override public float getAsFloat() {
		return (float) d;
	}
	@Override public double getAsDouble() {
		return d;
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
