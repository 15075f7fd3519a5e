// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public record ResourceLocation(String namespace, String path) {
    /**
     * Any characters pass here; Minecraft throws ResourceLocationException on invalid ones.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String readAsset() {
        try (InputStream in = ResourceLocation.class.getResourceAsStream("/assets/" + namespace + "/" + path)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
