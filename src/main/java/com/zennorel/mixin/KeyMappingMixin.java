/*
 * Makes KeyMapping.isDown report true for the forward key while auto walk is on, and for the
 * attack key while ZennoRel wants attack held.
 */
package com.zennorel.mixin;

import com.zennorel.ZennoRel;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(KeyMapping.class)
public abstract class KeyMappingMixin {

	// Holds the forward key for auto walk and the attack key for auto break.
	@Inject(method = "isDown", at = @At("RETURN"), cancellable = true)
	private void zennorel$holdKey(CallbackInfoReturnable<Boolean> cir) {
		Minecraft client = Minecraft.getInstance();
		// Widened to Object so this mixin type can be compared by reference with the KeyMapping
		// bindings.
		Object key = this;
		if (key == client.options.keyUp && ZennoRel.isAutoWalking()
				|| key == client.options.keyAttack && ZennoRel.shouldHoldAttack(client)) {
			cir.setReturnValue(true);
		}
	}
}
