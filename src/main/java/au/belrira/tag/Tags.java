/*
 * Reads and writes a gzip-compressed root compound. The compound payload is preceded by a header
 * of one byte and a modified-UTF-8 name. read discards both header fields without checking them,
 * and write emits byte 0 and an empty name. Both methods close the caller's stream through
 * try-with-resources.
 */
package au.belrira.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Tags {
    public static CompoundTag read(InputStream inputStream) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new GZIPInputStream(inputStream))) {
            // The header byte and name are skipped, so a file whose header names a type other than
            // compound still parses as one.
            dataInputStream.readByte();
            dataInputStream.readUTF();
            return (CompoundTag) CompoundTag.TAG_TYPE.read(dataInputStream);
        }
    }

    public static void write(CompoundTag tag, OutputStream outputStream) throws IOException {
        // Closing the DataOutputStream finishes the GZIPOutputStream, which writes the gzip
        // trailer the reader needs.
        try (DataOutputStream dataOutputStream = new DataOutputStream(new GZIPOutputStream(outputStream))) {
            dataOutputStream.writeByte(0);
            dataOutputStream.writeUTF("");
            tag.write(dataOutputStream);
        }
    }
}
