/*
 * Replaces the render system's frame limiter with one that paces each frame against the time the
 * previous call finished waiting.
 */
package garratra.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderSystem.class)
public abstract class PaceMixin {

    /**
     * Time, in GLFW seconds, at which the last call stopped waiting; shared across calls so each
     * target builds on it.
     */
    private static double lastDrawTime = 0.0;

    @Inject(method = "limitDisplayFPS", at = @At("HEAD"), cancellable = true)
    private static void onLimitDisplayFPS(int fps, final CallbackInfo ci) {
        // Cancelling at the head skips the original limiter body, so only this pacing runs.
        ci.cancel();
        // At 60 fps the target is about 16.7 ms after the previous finish.
        final double targetTime = lastDrawTime + 1.0 / fps;
        lastDrawTime = GLFW.glfwGetTime();
        // Wait for events until about 1 ms before the target, then busy-wait the rest for precision
        if (targetTime - lastDrawTime > 0.001) {
            GLFW.glfwWaitEventsTimeout(targetTime - lastDrawTime - 0.001);
            lastDrawTime = GLFW.glfwGetTime();
        }
        // Leaves lastDrawTime at the moment waiting ended, which the next call uses as its base.
        while ((lastDrawTime = GLFW.glfwGetTime()) < targetTime) {}
    }

}
