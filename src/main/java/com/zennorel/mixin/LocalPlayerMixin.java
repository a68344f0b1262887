/*
 * Hooks the local player's input handling so that, once modifyInput returns, its movement vector
 * is shrunk by the speed multiplier that ZennoRel keeps from mouse-wheel scrolling.
 */
package com.zennorel.mixin;

import com.zennorel.ZennoRel;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {

	// Scales the player's movement input by the current speed.
	@Inject(method = "modifyInput", at = @At("RETURN"), cancellable = true)
	private void zennorel$scaleInput(Vec2 input, CallbackInfoReturnable<Vec2> cir) {
		float multiplier = ZennoRel.getSpeedMultiplier();
		// At full speed (multiplier 1) the original vector is left as returned; at 40% a forward
		// input of (0, 1) becomes (0, 0.4).
		if (multiplier < 1f) {
			cir.setReturnValue(cir.getReturnValue().scale(multiplier));
		}
	}
}
