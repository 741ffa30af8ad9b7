package com.mojang.blaze3d.systems;

/** Stand-in for Minecraft 1.21.1's RenderSystem: there is no renderer here, so its state changes do nothing. */
public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableDepthTest() {
    }
}
