/*
 * Wraps one 16-bit signed value as a tag. TAG_TYPE reads it back with readShort, and write emits
 * the same two big-endian bytes, so each tag is exactly two bytes. type reports code 2, the same
 * code TagType.get maps to this reader. The numeric getters widen the value, except getAsByte,
 * which narrows it; the list, string and compound getters throw UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public class ShortTag implements Tag {
    /**
     * Consumes exactly two bytes, the payload only; no type code or name is read here.
     */
    public static final TagType TAG_TYPE = dataInputStream -> new ShortTag(dataInputStream.readShort());

    private final short value;

    public ShortTag(short value) {
        this.value = value;
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeShort(value);
    }

    @Override
    public byte type() {
        // Must stay equal to case 2 in TagType.get so the code and the reader agree.
        return 2;
    }

    @Override
    public byte getAsByte() {
        // The narrowing cast keeps only the low 8 bits, e.g. 300 (0x012C) becomes 44.
        return (byte) value;
    }

    @Override
    public short getAsShort() {
        return value;
    }

    @Override
    public int getAsInt() {
        // Sign-extends the value, so -1 stays -1 instead of becoming 65535.
        return value;
    }

    @Override
    public long getAsLong() {
        return value;
    }

    @Override
    public float getAsFloat() {
        return value;
    }

    @Override
    public double getAsDouble() {
        return value;
    }

    @Override
    public ByteList getAsByteList() {
        // Non-numeric views are not supported for a short.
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
        throw new UnsupportedOperationException();
    }
}
