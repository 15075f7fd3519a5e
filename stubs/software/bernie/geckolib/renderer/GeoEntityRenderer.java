// Stand-in for GeckoLib's GeoEntityRenderer.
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

    /**
     * Unlike GeckoLib, whose render draws the model into render buffers and returns nothing, this
     * stub returns a text report of the resource paths and controller animation names, with
     * missing animations and unreadable resources appended.
     */
    @Override
    public String render(T entity) {
        List<ResourceLocation> files = List.of(model.getModelResource(entity), model.getTextureResource(entity), model.getAnimationResource(entity));
        String missing = "", animations = String.valueOf(files.get(2).readAsset());
        List<String> names = new ArrayList<>();
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getControllers()) {
            names.addAll(controller.process().names);
        }
        for (String name : names) {
            if (!animations.contains("\"" + name + "\"")) missing += "\n[missing animation] " + name;
        }
        for (ResourceLocation file : files) {
            if (file.readAsset() == null) missing += "\n[missing resource] " + file;
        }
        return "model " + files.get(0) + " texture " + files.get(1) + " animation " + String.join(",", names) + " " + super.render(entity) + missing;
    }
}
