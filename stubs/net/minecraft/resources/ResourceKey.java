// Stand-in for Minecraft's ResourceKey: a typed id, here of a level's dimension.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
