// Stand-in for GeckoLib's GeoEntityRenderer: runs the controllers and names model, texture, animation and
// shadow, reporting each file missing from the class path and each animation missing from its file.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public String render(T entity) {
        StringBuilder missing = new StringBuilder();
        ResourceLocation modelFile = model.getModelResource(entity), texture = model.getTextureResource(entity),
                animationFile = model.getAnimationResource(entity);
        for (ResourceLocation file : List.of(modelFile, texture, animationFile)) {
            if (file.readAsset() == null) missing.append("\n[missing resource] ").append(file);
        }
        String animations = String.valueOf(animationFile.readAsset());
        List<String> names = new ArrayList<>();
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getControllers()) {
            for (String name : controller.process().names) {
                names.add(name);
                if (!animations.contains("\"" + name + "\"")) missing.append("\n[missing animation] ").append(name);
            }
        }
        return "model " + modelFile + " texture " + texture + " animation " + String.join(",", names) + " " + super.render(entity) + missing;
    }
}
