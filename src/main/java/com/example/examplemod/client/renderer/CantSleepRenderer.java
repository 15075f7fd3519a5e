/*
 * Client renderer that draws CantSleepEntity through GeckoLib, using a new CantSleepModel for its
 * geometry, texture and animation paths.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.model.CantSleepModel;
import com.example.examplemod.entity.CantSleepEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CantSleepRenderer extends GeoEntityRenderer<CantSleepEntity> {
    public CantSleepRenderer(EntityRendererProvider.Context context) {
        super(context, new CantSleepModel());
        // Assigned after the super call, so it replaces any value the parent constructor set.
        this.f_114477_ = 0.35F;
    }
}
