/*
 * Maps a numeric type code to the reader for that tag kind. get covers codes 1 to 12, and any
 * other code, including 0, throws RuntimeException.
 */
package au.belrira.tag;

import java.io.DataInputStream;
import java.io.IOException;

public interface TagType {
    /**
     * Reads only the payload, because the code has already chosen which reader to use.
     */
    Tag read(DataInputStream dataInputStream) throws IOException;

    static TagType get(int type) {
        return switch (type) {
            case 1 -> ByteTag.TAG_TYPE;
            case 2 -> ShortTag.TAG_TYPE;
            case 3 -> IntTag.TAG_TYPE;
            case 4 -> LongTag.TAG_TYPE;
            case 5 -> FloatTag.TAG_TYPE;
            case 6 -> DoubleTag.TAG_TYPE;
            case 7 -> ByteListTag.TAG_TYPE;
            case 8 -> StringTag.TAG_TYPE;
            case 9 -> ListTag.TAG_TYPE;
            case 10 -> CompoundTag.TAG_TYPE;
            case 11 -> IntListTag.TAG_TYPE;
            case 12 -> LongListTag.TAG_TYPE;
            default -> throw new RuntimeException();
        };
    }
}
