package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * An area's own data file stubs/server/NAME (beside the seed of the system property
 * stubserver.seed, else in the working directory or a parent of it), read by top-level key.
 */
final class AreaFile {
    final JsonObject json;

    AreaFile(String name) {
        String property = System.getProperty("stubserver.seed");
        Path file = property != null && !property.isEmpty() ? Paths.get(property).resolveSibling(name) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); (file == null || !Files.exists(file)) && dir != null; dir = dir.getParent()) {
            file = dir.resolve("stubs/server").resolve(name);
        }
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub-server data file missing: " + name, e);
        }
    }

    <T> T get(String key, Type type, T fallback) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? fallback : StubServer.GSON.fromJson(element, type);
    }
}
