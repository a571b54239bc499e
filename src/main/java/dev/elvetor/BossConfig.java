package dev.elvetor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

/** File-backed tuning */
public final class BossConfig {
    /* The live instance read by the rest of the mod. */
    public static BossConfig current = new BossConfig();

    /* The boss health pool. */
    public double health = 300;
    /* The boss's standard melee damage. */
    public double meleeDamage = 10;
    /* how hard the wide ground slam hurts. */
    public float slamDamage = 12;
    /* how hard the other two (fire) abilities hurt. */
    public float flameDamage = 8;
    /* the base ability interval, measured in server ticks (20 per second), so 100 means about five seconds between ability wind-ups. */
    public int attackIntervalTicks = 100;

    /**
     * Reads elvetor.json from the config directory, or writes the defaults there on first run. Any
     * I/O or parse error is logged and the previous values are kept. The clamping below runs in
     * every case, so the rest of the mod always sees values within range.
     */
    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("elvetor.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) {
                // Gson builds the object through the no-arg constructor, so keys missing from the
                // file keep the field defaults.
                BossConfig parsed = gson.fromJson(Files.readString(path), BossConfig.class);
                if (parsed != null) current = parsed; // else keep defaults (empty file)
            } else {
                Files.createDirectories(path.getParent()); // first run: write defaults so the
                Files.writeString(path, gson.toJson(current));            // file exists to be edited later
            }
        } catch (Exception ex) {
            LoggerFactory.getLogger("elvetor").warn("Cannot read Cinder Tyrant config; using defaults", ex);
        }
        // Clamp every value once; non-finite values (NaN/Infinity) fall back
        // to the default, absurd manual edits are pulled into these bounds.
        current.health = finite(current.health, 300, 40, 2000);
        current.meleeDamage = finite(current.meleeDamage, 10, 1, 40);
        current.slamDamage = (float) finite(current.slamDamage, 12, 1, 60);
        current.flameDamage = (float) finite(current.flameDamage, 8, 1, 40);
        // An int cannot be NaN, so a plain clamp is enough here.
        current.attackIntervalTicks = Math.clamp(current.attackIntervalTicks, 40, 600);
    }

    /**
     * Non-finite values return the fallback, and everything else is clamped. For example, health
     * 5000 becomes 2000 and NaN becomes 300.
     */
    private static double finite(double v, double fallback, double min, double max) {
        return Double.isFinite(v) ? Math.clamp(v, min, max) : fallback;
    }
}
