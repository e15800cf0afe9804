// Stand-in for Fabric Loader's client launcher: reads fabric.mod.json from the class path, applies the mixins of its
// mixins configs, calls the "main" then the "client" entrypoints, then starts the game (the stand-in Minecraft).
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.main.Main;

public final class KnotClient {
    private KnotClient() {}

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        System.out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.apply(read(config.getAsString()));
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(e)).onInitialize();
        }
        for (JsonElement e : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(e)).onInitializeClient();
        }
        Main.main(args);
    }

    /**
     * Only a plain class name with a no-argument constructor works here, while Fabric Loader also
     * accepts the object form of an entrypoint and Class::member references.
     */
    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    static JsonObject read(String resource) throws IOException {
        try (InputStream in = KnotClient.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IOException(resource + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
