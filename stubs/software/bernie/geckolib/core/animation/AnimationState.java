// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoEntity> {
    private final AnimationController<T> controller;

    AnimationState(AnimationController<T> controller) {
        this.controller = controller;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.animation = animation;
        return PlayState.CONTINUE;
    }
}
