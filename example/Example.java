/*
 * Builds a compound tag with an int, a string, an int array, a three-string list and a nested
 * compound of two doubles. It writes that tag to the file named by the first argument, then reads
 * the same file back and prints each value.
 */
import au.belrira.tag.CompoundTag;
import au.belrira.tag.ListTag;
import au.belrira.tag.StringTag;
import au.belrira.tag.Tags;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Example {
	public static void main(String[] args) throws IOException {
		CompoundTag tag = new CompoundTag();
		tag.putInt("level", 7);
		tag.putString("name", "explorer");
		tag.putInts("scores", new int[] {3, 1, 4});
		ListTag items = new ListTag();
		items.add(new StringTag("rope"));
		items.add(new StringTag("lamp"));
		items.add(new StringTag("map"));
		tag.put("items", items);
		CompoundTag position = new CompoundTag();
		position.putDouble("x", 1.5);
		position.putDouble("y", -2.25);
		tag.put("position", position);

		// The same args[0] path is the output here and the input below; with no argument this line
		// throws ArrayIndexOutOfBoundsException before anything is written.
		Tags.write(tag, new FileOutputStream(args[0]));

		CompoundTag read;
		try (FileInputStream in = new FileInputStream(args[0])) {
			read = Tags.read(in);
		}
		System.out.println("level: " + read.getInt("level"));
		System.out.println("name: " + read.getString("name"));
		System.out.println("scores: " + read.getInts("scores"));
		read.getList("items").stream().forEach(item -> System.out.println("item: " + item.getAsString()));
		CompoundTag readPosition = read.getCompound("position");
		System.out.println("position: " + readPosition.getDouble("x") + ", " + readPosition.getDouble("y"));
	}
}
