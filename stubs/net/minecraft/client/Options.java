// Stand-in for Minecraft's options.
package net.minecraft.client;

public class Options {
	/**
	 * Bindings get a null category, unlike Minecraft's.
	 */
	public final KeyMapping keyUp = new KeyMapping("key.forward", 87, null);
	public final KeyMapping keyDown = new KeyMapping("key.back", 83, null);
	public final KeyMapping keyLeft = new KeyMapping("key.left", 65, null);
	public final KeyMapping keyRight = new KeyMapping("key.right", 68, null);
	public final KeyMapping keyAttack = new KeyMapping("key.attack", 0, null);
}
