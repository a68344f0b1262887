/*
 * While ZennoRel's modifier key is down, each wheel step's vertical offset goes to
 * ZennoRel.onScroll, and the game's own scroll handling is cancelled.
 */
package com.zennorel.mixin;

import com.zennorel.ZennoRel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {

	// While the modifier key is held, the wheel steps the speed, not the hotbar.
	@Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
	private void zennorel$scrollSpeed(long window, double xOffset, double yOffset, CallbackInfo ci) {
		if (ZennoRel.modifierKey.isDown()) {
			ZennoRel.onScroll(Minecraft.getInstance(), yOffset);
			// Cancelling at HEAD skips the whole original onScroll, so the hotbar slot stays put.
			ci.cancel();
		}
	}
}
