// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

public record Component(String text, Object... args) {
	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	/**
	 * Drops the colour and returns itself, unlike Minecraft.
	 */
	public Component withStyle(ChatFormatting format) {
		return this;
	}

	@Override
	public String toString() {
		return args.length == 0 ? text : text + Arrays.toString(args);
	}
}
