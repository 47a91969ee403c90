// Stand-in for the game's class, which the mixin only names.
package com.mojang.blaze3d.systems;

/**
 * Empty, unlike the game's class, which has members.
 */
public class RenderSystem {
}
