package starlight.bettercvc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Starts the stand-in host with the mod, as the README's start command does, and plays commands through it. */
final class Host {
    static final String HYPIXEL = "connect mc.hypixel.net Steve";
    static final String LOCRAW = "chat {\"server\":\"mini1\",\"gametype\":\"MCGO\",\"mode\":\"normal\",\"map\":\"Alleyway\"}";

    private Host() {}

    /** Everything the host prints for these commands. */
    static String play(String... commands) throws IOException, InterruptedException {
        // Each call starts a new JVM on the test classpath, so no state carries over between
        // calls; stderr is merged into the output.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.KnotClient")
                .redirectErrorStream(true).start();
        // Closing stdin after the last command gives the host end of input.
        try (OutputStream in = p.getOutputStream()) {
            in.write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // Read all output before waitFor, so a full pipe cannot block the child process.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    /** Plays the commands in a CvC game on Hypixel. */
    static String inGame(String... commands) throws IOException, InterruptedException {
        String[] all = new String[commands.length + 2];
        all[0] = HYPIXEL;
        all[1] = LOCRAW;
        System.arraycopy(commands, 0, all, 2, commands.length);
        return play(all);
    }

    /** What the last frame showed. */
    static String lastFrame(String out) {
        // With no frame in out, lastIndexOf gives -1 and substring throws.
        return out.substring(out.lastIndexOf("fov "));
    }

    static void shows(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), () -> "no \"" + part + "\" in:\n" + out);
    }

    static void hides(String out, String... parts) {
        for (String part : parts) assertFalse(out.contains(part), () -> "\"" + part + "\" in:\n" + out);
    }
}
