/*
 * Base for the console tests: it loads mods once per test class, runs commands while capturing
 * what they print, and finds the first cantsleep mob and the first player, so tests can check
 * printed lines and entity state.
 */
package com.example.examplemod;

import com.example.examplemod.entity.CantSleepEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.javafmlmod.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/**
 * Drives the mod as the console does: the loader once, then a new level for each test.
 */
public abstract class ConsoleTest {
    protected final Main console = new Main();

    @BeforeAll
    static void loadMods() throws Exception {
        ModLoader.load();
    }

    /** Runs console commands and returns what they print. */
    protected String run(String... commands) {
        return printed(() -> {
            for (String command : commands) console.run(command);
        });
    }

    /**
     * Points System.out at a buffer only while the action runs and restores it in finally, so a
     * throwing action cannot swallow later output; autoflush makes each print reach the buffer
     * before it is read.
     */
    protected static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Gives the first CantSleepEntity in the level, or null when there is none.
     */
    protected CantSleepEntity mob() {
        for (Entity entity : console.level.m_8583_()) {
            if (entity instanceof CantSleepEntity mob) return mob;
        }
        return null;
    }

    /**
     * The first player to join; before anyone joins, get(0) throws IndexOutOfBoundsException.
     */
    protected ServerPlayer steve() {
        return console.level.m_6907_().get(0);
    }
}
