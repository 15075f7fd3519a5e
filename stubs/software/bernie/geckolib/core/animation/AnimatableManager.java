// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.core.animation;

import java.util.List;

public class AnimatableManager {
    public static class ControllerRegistrar {
        private final List<AnimationController<?>> controllers;

        public ControllerRegistrar(List<AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
