// Stand-in for Minecraft's key binding.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	private boolean down;
	private int clicks;

	/**
	 * Ignores name, key and category, unlike Minecraft.
	 */
	public KeyMapping(String name, int keyCode, Category category) {
	}

	public boolean isDown() {
		return down;
	}

	public boolean consumeClick() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}

	public void press() {
		down = true;
		clicks++;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
