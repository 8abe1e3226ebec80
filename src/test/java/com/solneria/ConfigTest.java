/*
 * Checks the config file behind Config: what the first start wrote, how out-of-range values are
 * put back on reload, the round trip through ConfigValue.set, save and register, and the config
 * screen driven by chat lines. The file lasts for the whole JVM, so each test writes back the
 * values it changed.
 */
package com.solneria;

import static com.solneria.Game.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void theFileIsWrittenWithDefaultsAndOutOfRangeValuesArePutBack() throws IOException {
        // FIRST_CONFIG holds the file as it was before Game's own setup edited it, so defaults and
        // comments are still there.
        assertTrue(Game.FIRST_CONFIG.contains("[general.event]"), Game.FIRST_CONFIG);
        assertTrue(Game.FIRST_CONFIG.contains("#Minimum seconds to wait before rolling for the presence to occur (Default: 600 seconds = 10 minutes)"));
        assertTrue(Game.FIRST_CONFIG.contains("minTimeSeconds = 600"));

        // 7 is outside trigger mode's range. Register reloads the file, restores the default 2 in
        // the field and rewrites the file.
        Files.writeString(Game.CONFIG, Files.readString(Game.CONFIG).replace("triggerMode = 2", "triggerMode = 7"));
        Config.register();
        assertEquals(2, Config.triggerMode);
        assertTrue(Files.readString(Game.CONFIG).contains("triggerMode = 2"));

        Config.MIN_VISIBLE_MOBS.set(5);
        Config.save();
        Config.register();
        assertEquals(5, Config.minVisibleMobs);
        // Restores 3 and saves it, because the file outlives this test.
        Config.MIN_VISIBLE_MOBS.set(3);
        Config.save();
    }

    @Test
    void theScreenSavesToTheFileAndTheFieldsUnlessAnEntryIsOutOfRange() throws IOException {
        // The screen takes an entry by its full label or by its number, then a value after " = ".
        // Save updates both the file and the Config fields.
        String out = chat("config", "Min Time Before Roll (seconds) = 30", "Sound Mode (0=off, 1=mute ambient, 2=mute all) = 1", "save");
        assertTrue(out.contains("Saved."), out);
        assertEquals(30, Config.minTimeSeconds);
        assertEquals(1, Config.soundMode, "a label that holds '=' edited by name");
        assertTrue(Files.readString(Game.CONFIG).contains("minTimeSeconds = 30"));

        // Entry 4 is trigger mode and 3 is out of its range, so save is refused with the entry
        // named, and cancel leaves the stored value at 2.
        out = chat("config", "4 = 3", "save", "cancel");
        assertTrue(out.contains("Cannot save: Trigger Mode (1=always, 2=needs mobs) = 3"), out);
        assertEquals(2, Config.TRIGGER_MODE.get());
        // Puts entry 1 back to 600 and sound mode back to 2, the values the other tests read as
        // saved.
        chat("config", "1 = 600", "Sound Mode (0=off, 1=mute ambient, 2=mute all) = 2", "save");
    }
}
