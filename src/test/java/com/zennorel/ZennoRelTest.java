/*
 * Drives ZennoRel through the stub client with one static Minecraft and mod setup. Before each
 * test it runs a reset and makes a fresh player, and press marks a key and then runs one tick for
 * the mod's listeners. Overlays are compared by Component.toString.
 */
package com.zennorel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZennoRelTest {
	/**
	 * Its constructor sets the instance that the mixins get from Minecraft.getInstance.
	 */
	private static final Minecraft client = new Minecraft();

	static {
		// Runs once per class, so nothing the mod registers is added again for each test.
		new ZennoRel().onInitializeClient();
	}

	@BeforeEach
	void newGame() {
		// Resetting before the new player exists leaves that player with no overlay.
		client.player = null;
		press(ZennoRel.resetKey);
		client.player = new LocalPlayer();
	}

	private static void press(KeyMapping key) {
		key.press();
		client.tick();
	}

	private static void assertLine(String expected) {
		assertEquals(expected, client.player.overlay.toString());
	}

	private static JsonObject json(String name) {
		return new JsonParser().parse(new InputStreamReader(ZennoRel.class.getResourceAsStream(name))).getAsJsonObject();
	}

	@Test
	void metadataJoinsTheMod() throws Exception {
		// The first client entrypoint must be a ClientModInitializer, and each client mixin of the
		// first config must load as a class.
		JsonObject mod = json("/fabric.mod.json");
		String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
		assertTrue(ClientModInitializer.class.isAssignableFrom(Class.forName(entrypoint)));
		JsonObject mixins = json("/" + mod.getAsJsonArray("mixins").get(0).getAsString());
		for (var mixin : mixins.getAsJsonArray("client")) {
			Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
		}
	}

	@Test
	void wheelStepsSpeedBetweenBounds() {
		// A step of -1 from full speed shows 95%.
		ZennoRel.onScroll(client, -1);
		assertLine("message.zennorel.speed[95%]");
		// The reversal drops the 0.75 left over, and two halves down make a notch.
		ZennoRel.onScroll(client, 0.75);
		ZennoRel.onScroll(client, -0.5);
		ZennoRel.onScroll(client, -0.5);
		// 0.95 less one 0.05 notch.
		assertEquals(0.9f, ZennoRel.getSpeedMultiplier());

		// This goes far past the floor, so a further step must stay at 0.05 and send nothing.
		ZennoRel.onScroll(client, -30);
		client.player.overlay = null;
		ZennoRel.onScroll(client, -1);
		assertNull(client.player.overlay);
		assertEquals(0.05f, ZennoRel.getSpeedMultiplier());
	}

	@Test
	void resetKeyBringsBackFullSpeed() {
		ZennoRel.onScroll(client, -3);
		press(ZennoRel.resetKey);
		assertLine("message.zennorel.reset[100%]");
	}

	@Test
	void autoWalkTogglesAndEnds() {
		press(ZennoRel.autoWalkKey);
		assertLine("message.zennorel.auto_walk[message.zennorel.on]");
		press(ZennoRel.autoWalkKey);
		assertLine("message.zennorel.auto_walk[message.zennorel.off]");
		press(ZennoRel.autoWalkKey);
		// A strafe key ends auto walk.
		press(client.options.keyLeft);
		assertFalse(ZennoRel.isAutoWalking());

		press(ZennoRel.autoWalkKey);
		client.player.dead = true;
		client.tick();
		assertFalse(ZennoRel.isAutoWalking());

		// A toggle pressed with no player must leave auto walk off.
		client.player = null;
		press(ZennoRel.autoWalkKey);
		client.player = new LocalPlayer();
		client.tick();
		assertFalse(ZennoRel.isAutoWalking());
	}

	@Test
	void autoBreakHoldsAttackWhilePlaying() {
		press(ZennoRel.autoBreakKey);
		// Attack is held only from the tick after the toggle.
		assertFalse(ZennoRel.shouldHoldAttack(client));
		client.tick();
		assertTrue(ZennoRel.shouldHoldAttack(client));
		client.gui.screen = new Object();
		assertFalse(ZennoRel.shouldHoldAttack(client));
		client.gui.screen = null;
		client.mouseHandler.mouseGrabbed = false;
		assertFalse(ZennoRel.shouldHoldAttack(client));

		client.player.dead = true;
		client.tick();
		assertFalse(ZennoRel.isAutoBreaking());
	}
}
