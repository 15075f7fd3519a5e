// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public String render(T entity) {
        return "shadow " + f_114477_;
    }

    /** What the renderer registered for the entity's type draws, or null without one. */
    @SuppressWarnings("unchecked")
    public static String draw(Entity entity) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) EntityRenderersEvent.RENDERERS.get(entity.type);
        return renderer == null ? null : renderer.render(entity);
    }
}
