// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }

    public Iterable<Entity> m_8583_() {
        return new ArrayList<>(entities);
    }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    public void addPlayer(ServerPlayer player) {
        entities.add(player);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_6084_()) entity.m_8119_();
        }
        // Dead mobs leave on the same tick here; Minecraft keeps them 20 ticks for the death
        // animation.
        entities.removeIf(e -> e instanceof Mob && !e.m_6084_());
        dayTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
