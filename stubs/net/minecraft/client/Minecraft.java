// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static Minecraft instance;

	public LocalPlayer player;
	public final Gui gui = new Gui();
	public final MouseHandler mouseHandler = new MouseHandler();
	public final Options options = new Options();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/**
	 * Runs end-tick listeners only when called, unlike the game.
	 */
	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
	}
}
