package com.zennorel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Client-side slow walking.
 *
 * Scrolling the mouse wheel scales the player's movement speed from 100% down
 * to 5% in 5% steps. The scaling is applied in
 * {@link com.zennorel.mixin.LocalPlayerMixin} to the input vector.
 *
 * "Reset" returns the player to normal speed, "Auto walk" toggles auto walking
 * and "Auto break" keeps the attack key held while playing. All are registered
 * under the ZennoRel key category.
 *
 * Auto break stands down whenever a screen is open or the cursor is released.
 */
public class ZennoRel implements ClientModInitializer {
	public static final String MOD_ID = "zennorel";

	/**
	 * The speed stays a multiple of 5 within 5..100, because it starts at 100 and only moves by
	 * whole steps clamped to these bounds.
	 */
	private static final int STEP_PERCENT = 5;
	private static final int MIN_PERCENT = 5;
	private static final int MAX_PERCENT = 100;

	private static final KeyMapping.Category CATEGORY =
			KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));

	public static KeyMapping modifierKey;
	public static KeyMapping resetKey;
	public static KeyMapping autoWalkKey;
	public static KeyMapping autoBreakKey;

	private static int speedPercent = MAX_PERCENT;
	/**
	 * Holds the part of the wheel movement that has not yet made a full step. After each onScroll
	 * its magnitude is below 1.
	 */
	private static double scrollAccumulator;
	private static boolean autoWalking;
	private static boolean autoBreaking;

	// Whether auto break was active before this tick's toggles were handled.
	private static boolean autoBreakWasActive;

	@Override
	public void onInitializeClient() {
		modifierKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.zennorel.modifier",
				342,
				CATEGORY
		));

		resetKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.zennorel.reset",
				55,
				CATEGORY
		));

		autoWalkKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.zennorel.auto_walk",
				46,
				CATEGORY
		));

		autoBreakKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.zennorel.auto_break",
				45,
				CATEGORY
		));

		// Order matters: the captured state has to come before the toggles below, or
		// shouldHoldAttack would see a press from this same tick.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Remember the state before any toggle below changes it.
			autoBreakWasActive = isAutoBreakActive(client);

			while (resetKey.consumeClick()) {
				speedPercent = MAX_PERCENT;
				scrollAccumulator = 0;
				showSpeed(client, true);
			}

			// Manual movement wins over auto walk.
			boolean movementPressed = consumeMovementPresses(client);

			// Auto modes turn off as soon as there is no player or the player dies.
			if (client.player == null || client.player.isDeadOrDying()) {
				autoWalking = false;
				autoBreaking = false;
			} else if (autoWalking && movementPressed) {
				setAutoWalk(client, false);
			}

			// Drain the toggles even without a player, so a press made then never
			// arrives as a late toggle.
			while (autoWalkKey.consumeClick()) {
				// showToggle reads client.player, so toggling needs a player.
				if (client.player != null) setAutoWalk(client, !autoWalking);
			}

			while (autoBreakKey.consumeClick()) {
				if (client.player != null) {
					autoBreaking = !autoBreaking;
					showToggle(client, "message.zennorel.auto_break", autoBreaking);
				}
			}
		});
	}

	/** Current speed as a 0..1 multiplier applied to the player's movement input. */
	public static float getSpeedMultiplier() {
		return speedPercent / 100f;
	}

	public static boolean isAutoWalking() {
		return autoWalking;
	}

	public static boolean isAutoBreaking() {
		return autoBreaking;
	}

	/**
	 * Whether the attack key has to be held down for auto break: auto break was
	 * active before this tick's toggles and still is.
	 */
	public static boolean shouldHoldAttack(Minecraft client) {
		// Auto break switched on during a tick holds attack only from a later tick, once the
		// start-of-tick capture has seen it.
		return autoBreakWasActive && isAutoBreakActive(client);
	}

	private static boolean isAutoBreakActive(Minecraft client) {
		// Breaking must happen while this client is actually playing: not while it
		// sits in a menu or after the cursor was released.
		return autoBreaking && client.gui.screen() == null && client.mouseHandler.isMouseGrabbed();
	}

	private static void setAutoWalk(Minecraft client, boolean enabled) {
		autoWalking = enabled;
		showToggle(client, "message.zennorel.auto_walk", enabled);
	}

	private static void showToggle(Minecraft client, String messageKey, boolean enabled) {
		Component state = Component.translatable(enabled
				? "message.zennorel.on" : "message.zennorel.off")
				.withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED);
		// Callers must ensure client.player is non-null.
		client.player.sendOverlayMessage(Component.translatable(messageKey, state));
	}

	private static boolean consumeMovementPresses(Minecraft client) {
		boolean pressed = false;
		for (KeyMapping key : new KeyMapping[]{
				client.options.keyUp, client.options.keyDown,
				client.options.keyLeft, client.options.keyRight}) {
			while (key.consumeClick()) pressed = true;
		}
		return pressed;
	}

	/** Turns wheel ticks into speed steps. */
	public static void onScroll(Minecraft client, double amount) {
		// A tick in the opposite direction would first have to cancel the leftover
		// fraction, so opposite directions discard it.
		if (Math.signum(amount) != Math.signum(scrollAccumulator)) {
			// An amount of 0 also has a different sign from any leftover, so it clears it.
			scrollAccumulator = 0;
		}

		scrollAccumulator += amount;
		// The cast truncates toward zero. For example, 1.7 gives 1 notch and keeps 0.7, and -2.3
		// gives -2 and keeps -0.3.
		int notches = (int) scrollAccumulator;
		if (notches == 0) return; // sub-1 delta from a smooth trackpad, wait for more.

		scrollAccumulator -= notches;

		// For example, at 10% with -3 notches, 10 - 15 = -5 is clamped to 5.
		int newPercent = Math.clamp(speedPercent + notches * STEP_PERCENT, MIN_PERCENT, MAX_PERCENT);
		// Scrolling past a bound changes nothing and shows no message.
		if (newPercent == speedPercent) return;

		speedPercent = newPercent;
		showSpeed(client, false);
	}

	private static void showSpeed(Minecraft client, boolean wasReset) {
		// A reset without a player still applies, it just shows nothing.
		if (client.player == null) return;

		Component percent = Component.literal(speedPercent + "%")
				.withStyle(speedPercent == MAX_PERCENT ? ChatFormatting.GREEN : ChatFormatting.YELLOW);
		String key = wasReset ? "message.zennorel.reset" : "message.zennorel.speed";
		client.player.sendOverlayMessage(Component.translatable(key, percent));
	}
}
