// Stand-in for Minecraft's mouse handler.
package net.minecraft.client;

public class MouseHandler {
	public boolean mouseGrabbed = true;

	public boolean isMouseGrabbed() {
		return mouseGrabbed;
	}

	/**
	 * Empty here, unlike Minecraft.
	 */
	public void onScroll(long window, double xOffset, double yOffset) {
	}
}
