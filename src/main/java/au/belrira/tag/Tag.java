/*
 * Common contract for every tag: write puts the value on a stream, type gives its numeric id, and
 * each getAs view either converts or throws UnsupportedOperationException.
 */
package au.belrira.tag;

import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.io.DataOutputStream;
import java.io.IOException;

public interface Tag {
	void write(DataOutputStream dataOutputStream) throws IOException;
	byte type();
	byte getAsByte();
	short getAsShort();
	int getAsInt();
	long getAsLong();
	float getAsFloat();
	double getAsDouble();
	ByteList getAsByteList();
	String getAsString();
	ListTag getAsList();
	CompoundTag getAsCompound();
	IntList getAsIntList();
	LongList getAsLongList();
}
