/*
 * Checks frame pacing by calling the mixin's frame limiter once per frame and timing the run on
 * GLFW's clock.
 */
package garratra;

import garratra.mixin.PaceMixin;
import java.lang.reflect.Method;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Plays the game: the loader's start, then one limitDisplayFPS call a frame.
public class FramePacerTest {
    public void testFramesArePaced() throws Exception {
        // The frame count equals the target rate, so at 50 fps each frame should take 20 ms and
        // the run about 1 s.
        final int fps = Integer.getInteger("fps", 50);
        final Method limit = PaceMixin.class.getDeclaredMethods()[0];
        limit.setAccessible(true);
        GLFW.glfwInit();
        new FramePacer().onInitializeClient();
        for (int i = 0; i < fps; i++) {
            limit.invoke(null, fps, new CallbackInfo("limitDisplayFPS", true));
        }
        // GLFW's timer counts from glfwInit, so the initializer's time is included.
        final double seconds = GLFW.glfwGetTime();
        System.out.println(fps + " frames in " + seconds + " s");
        // Java checks this only when assertions are enabled.
        assert seconds >= 1 && seconds < 2;
    }
}
