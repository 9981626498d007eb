/*
 * Keeps the mod's settings in one shared static Data object and copies it to and from a
 * pretty-printed JSON file under config, named after the mod id. load swaps in a freshly read
 * object, so code should read ModConfig.data again after a load rather than hold an old reference.
 */
package pl.selnebex.kostka.bklore.util;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import pl.selnebex.kostka.bklore.BkLore;

public class ModConfig {
    private static final Path FILE = Path.of("config", BkLore.MOD_ID + ".json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static Data data = new Data();

    public static class Data {
        public boolean enabled = true;
        public boolean showFullLore = false;
        public String targetKeyword = "Dodatkowe obrażenia";
        // -1 means the default spot
        public int hudX = -1;
        public int hudY = -1;
        public boolean armadilloSpammer = false;
        public boolean autoRepair = false;
    }

    public static void load() {
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            // Fields the file lacks keep their initializer values, and on a read or parse error
            // the previous object stays in place.
            data = GSON.fromJson(reader, Data.class);
        } catch (IOException | JsonParseException e) {
            BkLore.LOGGER.error("Could not read " + FILE, e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(data));
        } catch (IOException e) {
            BkLore.LOGGER.error("Could not write " + FILE, e);
        }
    }
}
