// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoEntity> {
    private final AnimationStateHandler<T> handler;
    RawAnimation animation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    /**
     * Ignores the handler's PlayState; in GeckoLib, STOP halts the animation.
     */
    public RawAnimation process() {
        handler.handle(new AnimationState<>(this));
        return animation;
    }

    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
