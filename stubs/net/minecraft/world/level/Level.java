// Stand-in for Minecraft's Level: a flat world (stone below y 0) with its blocks, entities, time and difficulty.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public final RandomSource f_46441_ = new RandomSource(42);
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ResourceKey<Level> dimension;
    public Difficulty difficulty = Difficulty.NORMAL;
    public long dayTime = 1000;

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public boolean m_5776_() { return false; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public Difficulty m_46791_() { return difficulty; }
    public boolean m_46462_() { return dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }
    public boolean m_46805_(BlockPos pos) { return pos.y() >= -64 && pos.y() <= 319; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, (pos.y() < 0 ? Blocks.STONE : Blocks.AIR).state); }
    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block.state); }
    public boolean isFree(BlockPos pos) { return m_8055_(pos).m_60812_(this, pos).m_83281_(); }
    public boolean m_45786_(Entity entity) { return isFree(entity.m_20183_()) && isFree(entity.m_20183_().m_7494_()); }
    public Entity entity(String tag) { return entities.stream().filter(e -> tag.equals("#" + e.id)).findFirst().orElse(null); }

    /**
     * A negative maxDistance still limits the search here by its square, unlike Minecraft, where a
     * negative distance means no limit.
     */
    public Player m_5788_(double x, double y, double z, double maxDistance, Predicate<Entity> predicate) {
        return entities.stream().filter(e -> e instanceof Player && predicate.test(e) && e.m_20275_(x, y, z) <= maxDistance * maxDistance)
                .map(e -> (Player) e).min(Comparator.comparingDouble(p -> p.m_20275_(x, y, z))).orElse(null);
    }

    /**
     * drop and breaker are ignored: the block only turns to air and a line is printed, with no
     * items dropped, unlike Minecraft.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        setBlock(pos, Blocks.AIR);
        System.out.println("[break] " + state.m_60734_().name + " " + pos.x() + " " + pos.y() + " " + pos.z());
        return true;
    }

    /**
     * The heightmap type is ignored; this scans down from 319, where Minecraft reads its stored
     * heightmap of that type.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = 319;
        while (y > -64 && isFree(new BlockPos(pos.x(), y - 1, pos.z()))) y--;
        return new BlockPos(pos.x(), y, pos.z());
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.printf(Locale.ROOT, "[spawn] #%d %s %.1f %.1f %.1f%n", entity.id, entity.type, entity.x, entity.y, entity.z);
        return true;
    }

    /** Plays a sound, reporting it missing when sounds.json lacks the event or a file it lists. */
    public void playSound(Entity entity, SoundEvent sound) {
        ResourceLocation id = sound.location();
        System.out.println("[sound] " + id + " #" + entity.id);
        String json = String.valueOf(new ResourceLocation(id.namespace(), "sounds.json").readAsset());
        Matcher entry = Pattern.compile("\"" + id.path() + "\"\\s*:\\s*\\{\\s*\"sounds\"\\s*:\\s*\\[([^]]*)]").matcher(json);
        boolean found = entry.find();
        for (Matcher file = Pattern.compile("\"(\\w+):([^\"]+)\"").matcher(found ? entry.group(1) : ""); file.find(); ) {
            found &= new ResourceLocation(file.group(1), "sounds/" + file.group(2) + ".ogg").readAsset() != null;
        }
        if (!found) System.out.println("[missing sound] " + id);
    }
}
