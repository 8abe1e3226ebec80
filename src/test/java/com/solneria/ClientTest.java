/*
 * Checks the client side of a presence event through the test game: what each frame prints for
 * killer textures, field of view and sounds, and the rule ClientEventHandler.shouldMute applies
 * under each Config.soundMode. Each test starts from Game.reset, which restores the saved
 * settings, so a Config field a test assigns lasts only until the next test.
 */
package com.solneria;

import static com.solneria.Game.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solneria.entity.KillerEntity;
import com.solneria.events.ClientEventHandler;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3419;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {

    /**
     * Runs before every test so that none sees another test's entities, event or edited Config
     * fields.
     */
    @BeforeEach
    void reset() {
        Game.reset();
        chat("/tick 60"); // the FOV back to normal
    }

    @Test
    void clientStartHooksRendererTickHandlerAndReceiver() {
        // One tick into a forced event, the frame already shows the killer drawn with its default
        // texture, the fov moved from 70.0 to 69.7, and the whispers loop playing at the origin in
        // the master category.
        String out = chat("/summon presence:killer 30 64 0", "/presence event", "/tick 1");
        assertTrue(out.contains("texture presence:textures/alex.png\n"), out);
        assertTrue(out.contains("fov 69.7"), out);
        assertTrue(out.contains("sound presence:whispers master at 0.0 0.0 0.0"), out);
    }

    @Test
    void presenceStateLoopsWhispersStopsOtherSoundsAndEasesTheFov() {
        String out = chat("/presence event", "/playsound minecraft:entity.zombie.ambient hostile", "/tick 1");
        // The zombie sound started in the same chat as the event is gone by the next frame under
        // the saved sound mode 2.
        assertFalse(out.contains("entity.zombie.ambient"), "soundMode 2 stops the other categories: " + out);
        // Sixty ticks after the event began, the fov has settled at 49.0.
        assertTrue(chat("/tick 59").contains("fov 49.0"));

        // Stopping the event ends the whispers loop and eases the fov back: it reads 49.4 after
        // one tick and 70.0 after sixty.
        out = chat("/presence stop", "/tick 1");
        assertFalse(out.contains("whispers"), out);
        assertTrue(out.contains("fov 49.4"), out);
        assertTrue(chat("/tick 59").contains("fov 70.0"));

        // The mode is assigned straight to the field, so this change lasts only until the next
        // Game.reset restores the saved mode.
        Config.soundMode = 1;
        out = chat("/presence event", "/playsound minecraft:entity.zombie.ambient hostile", "/tick 1");
        assertTrue(out.contains("sound minecraft:entity.zombie.ambient hostile"), "soundMode 1 stops nothing: " + out);
    }

    @Test
    void soundsPlayedDuringTheEventAreMutedBySoundMode() {
        // Outside an event the same sound is printed, so its absence later comes from the muting.
        assertTrue(chat("/playsound minecraft:entity.zombie.ambient hostile", "/tick 1").contains("entity.zombie.ambient"));
        chat("/presence event", "/tick 1");
        // With the event running, the hostile zombie sound is dropped while the stare, played as
        // neutral, still sounds.
        String out = chat("/playsound minecraft:entity.zombie.ambient hostile", "/playsound minecraft:entity.enderman.stare neutral", "/tick 1");
        assertFalse(out.contains("entity.zombie.ambient"), out);
        assertTrue(out.contains("sound minecraft:entity.enderman.stare neutral"), out);
    }

    @Test
    void mutingRulesByModeAndCategory() {
        class_2960 zombie = new class_2960("entity.zombie.ambient");
        class_2960 growl = new class_2960("entity.wolf.growl");
        class_2960 stare = new class_2960("entity.enderman.stare");
        // Outside an event shouldMute is false, here under the saved mode 2.
        assertFalse(ClientEventHandler.shouldMute(zombie, class_3419.field_15251), "nothing is muted outside the event");
        chat("/presence event", "/tick 1");

        // Mode 0 mutes nothing. Mode 1 mutes the zombie sound only in two categories and leaves
        // wolf growls and enderman stares alone. Mode 2 mutes more widely, sparing neutral stares,
        // player sounds, and the mod's own whispers and killer sounds.
        Config.soundMode = 0;
        assertFalse(ClientEventHandler.shouldMute(zombie, class_3419.field_15256));

        Config.soundMode = 1;
        assertTrue(ClientEventHandler.shouldMute(zombie, class_3419.field_15256));
        assertTrue(ClientEventHandler.shouldMute(zombie, class_3419.field_15254));
        assertFalse(ClientEventHandler.shouldMute(growl, class_3419.field_15254));
        assertFalse(ClientEventHandler.shouldMute(stare, class_3419.field_15254));
        assertFalse(ClientEventHandler.shouldMute(zombie, class_3419.field_15251));

        Config.soundMode = 2;
        assertTrue(ClientEventHandler.shouldMute(zombie, class_3419.field_15251));
        assertTrue(ClientEventHandler.shouldMute(stare, class_3419.field_15251), "allowed only as a neutral sound");
        assertFalse(ClientEventHandler.shouldMute(stare, class_3419.field_15254));
        assertFalse(ClientEventHandler.shouldMute(zombie, class_3419.field_15248), "player sounds pass");
        assertFalse(ClientEventHandler.shouldMute(new class_2960("presence", "whispers"), class_3419.field_15250));
        // The killer loops play as hostile sounds, so mode 2 has to let them through by their ids.
        for (String killer : List.of("killer_lurking", "killer_pursue", "killer_attack"))
            assertFalse(ClientEventHandler.shouldMute(new class_2960("presence", killer), class_3419.field_15251), killer);
    }

    @Test
    void pursuingKillersCarryALoopUntilTheyDieAndWearTheirSkin() {
        // Forcing an event and then stopping it leaves the killer pursuing the player.
        chat("/summon presence:killer 30 64 0", "/presence event", "/presence stop");
        KillerEntity killer = (KillerEntity) Game.first("presence:killer");
        String out = chat("/tick 5");
        // Locale.ROOT keeps the decimal point a dot, matching the printed frame whatever the JVM
        // locale. The x is read from the moving killer rather than fixed.
        assertTrue(out.contains(String.format(Locale.ROOT, "sound presence:killer_pursue hostile at %.1f 64.0 0.0", killer.method_23317())), out);
        // 20 damage takes the killer's full 20 health, and its pursue loop stops with it.
        out = chat("/damage presence:killer 20 minecraft:generic", "/tick 1");
        assertFalse(out.contains("killer_pursue"), out);

        chat("/summon presence:killer 30 64 0", "/summon presence:killer 30 64 0", "/summon presence:killer 30 64 0");
        List<class_1297> killers = Game.entities("presence:killer");
        // Skins 0, 1 and 2 on three killers must each put one distinct texture line into a single
        // frame.
        for (int skin = 0; skin < 3; skin++) ((KillerEntity) killers.get(skin)).setSkinId(skin);
        out = chat("/tick 1");
        // Splitting with limit -1 keeps trailing empty parts, so the number of pieces minus one
        // counts every match, even one at the very end of the output.
        for (String texture : List.of("alex", "steve", "villager"))
            assertEquals(1, out.split("texture presence:textures/" + texture + ".png\n", -1).length - 1, out);
    }
}
