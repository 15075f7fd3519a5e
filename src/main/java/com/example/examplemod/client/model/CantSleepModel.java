/*
 * Tells GeckoLib where to find the cant_sleep geometry, texture and animation files in the
 * cantsleep namespace. Every entity gets the same three paths, whatever its state, since the
 * animatable argument is never read.
 */
package com.example.examplemod.client.model;

import com.example.examplemod.entity.CantSleepEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CantSleepModel extends GeoModel<CantSleepEntity> {
    @Override
    public ResourceLocation getModelResource(CantSleepEntity animatable) {
        return new ResourceLocation("cantsleep", "geo/cant_sleep.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CantSleepEntity animatable) {
        return new ResourceLocation("cantsleep", "textures/entity/cant_sleep.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CantSleepEntity animatable) {
        // This file must contain the Idle, Enrage and EnrageRun animations that CantSleepEntity
        // asks its controller to play.
        return new ResourceLocation("cantsleep", "animations/cant_sleep.animation.json");
    }
}
