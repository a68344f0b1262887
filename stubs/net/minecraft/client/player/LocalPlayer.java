// Stand-in for Minecraft's client player.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec2;

public class LocalPlayer {
	public boolean dead;
	public Component overlay;

	/**
	 * A settable flag here, not health-based.
	 */
	public boolean isDeadOrDying() {
		return dead;
	}

	public void sendOverlayMessage(Component message) {
		overlay = message;
	}

	public Vec2 modifyInput(Vec2 input) {
		return input;
	}
}
