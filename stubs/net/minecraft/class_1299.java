/* Stand-in for Minecraft's entity types: the three zombie kinds the mod converts between. */
package net.minecraft;

import java.util.function.Supplier;

public record class_1299<T extends class_1309>(String name, Supplier<T> factory) {
	public static final class_1299<class_1642> field_6051 = new class_1299<>("field_6051", class_1642::new),
			field_6071 = new class_1299<>("field_6071", class_1642::new), field_6123 = new class_1299<>("field_6123", class_1642::new);

	public T method_5883(class_1937 world) {
		T entity = factory.get();
		entity.type = this;
		entity.world = world;
		return entity;
	}

	public String toString() { return name; }
}
