// The host's part of a short game with ZennoRel.
import com.zennorel.ZennoRel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class ZennoRelExample {
	private static final Minecraft client = new Minecraft();

	public static void main(String[] args) {
		client.player = new LocalPlayer();
		new ZennoRel().onInitializeClient();

		// Two wheel notches down, as MouseHandlerMixin hands them on.
		ZennoRel.onScroll(client, -2);
		tick("wheel down");
		ZennoRel.resetKey.press();
		tick("reset");
		ZennoRel.autoWalkKey.press();
		tick("auto walk");
		client.options.keyUp.press();
		tick("forward");
		ZennoRel.autoBreakKey.press();
		tick("auto break");
		tick("next tick");
		client.gui.screen = new Object();
		tick("screen open");
		client.player.dead = true;
		tick("death");
	}

	private static void tick(String step) {
		client.tick();
		System.out.printf("%-11s %-50s speed %.2f walk %-5b attack %b%n", step, client.player.overlay,
				ZennoRel.getSpeedMultiplier(), ZennoRel.isAutoWalking(), ZennoRel.shouldHoldAttack(client));
	}
}
