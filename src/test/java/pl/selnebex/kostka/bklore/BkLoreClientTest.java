/*
 * Drives the client mod end to end against the stub game. start runs the client initializer once
 * and collects its commands into a local dispatcher. Each test then fires the events the game
 * would, by running commands, ending ticks or rendering the HUD, and checks what the stubs
 * recorded. The client is one shared singleton and the key bindings and settings are static, so
 * reset rebuilds the player, world, interaction manager, config and screen before every test.
 */
package pl.selnebex.kostka.bklore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import pl.selnebex.kostka.bklore.gui.PositionScreen;
import pl.selnebex.kostka.bklore.util.ModConfig;

class BkLoreClientTest {
    private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    /**
     * Each feedback message is stored as a plain string: run appends to it and reset clears it.
     */
    private static final List<String> feedback = new ArrayList<>();
    private static final class_310 client = class_310.method_1551();
    /**
     * Expected to be the file ModConfig writes. reset deletes it so that saved values never carry
     * over between tests.
     */
    private static final Path CONFIG = Path.of("config", "bk-lore.json");
    private static final String PREFIX = "§8[§2B§aK §fLore§8] §7";
    private static final String KEYWORD_LINE = "§6Dodatkowe OBRAŻENIA: §c120%";

    @BeforeAll
    static void start() {
        new BkLoreClient().onInitializeClient();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
    }

    @BeforeEach
    void reset() throws IOException {
        // saved() reads from disk, so a file left by an earlier toggle would make the defaults
        // look changed.
        Files.deleteIfExists(CONFIG);
        ModConfig.data = new ModConfig.Data();
        feedback.clear();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        client.field_1761 = new class_636();
        client.field_1692 = null;
        client.field_1765 = null;
        client.method_1507(null);
    }

    /**
     * Runs one command line with a source that turns each feedback message into a plain string in
     * feedback.
     */
    private static void run(String command) throws CommandSyntaxException {
        dispatcher.execute(command, message -> feedback.add(message.getString()));
    }

    private static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    /**
     * Renders one HUD frame into a fresh recording context and returns what it drew, with fill and
     * text calls in order.
     */
    private static List<String> hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, null);
        return context.drawn;
    }

    /**
     * Drops the in-memory settings and reloads them from disk, so the returned values prove that
     * save wrote them.
     */
    private static ModConfig.Data saved() {
        ModConfig.data = new ModConfig.Data();
        ModConfig.load();
        return ModConfig.data;
    }

    @Test
    void helpNamesTheCurrentKeys() throws Exception {
        // Both forms print the same eight lines. The last two name the bound keys, which the key
        // binding stub renders from their key codes as K and O.
        run("bklore");
        run("bklore help");
        assertEquals(16, feedback.size());
        assertEquals(feedback.subList(0, 8), feedback.subList(8, 16));
        assertEquals(PREFIX + "Pomoc:", feedback.get(0));
        assertEquals("§8- §aK §8- §7klawisz do przestawiania napisu", feedback.get(6));
        assertEquals("§8- §aO §8- §7klawisz do przełączania pełnego lore", feedback.get(7));
    }

    @Test
    void togglesFlipTheirFlagSaveAndEcho() throws Exception {
        // Each command flips one flag away from its default, echoes the new state and saves, so
        // all four changes are read back from the file.
        run("bklore toggle");
        run("bklore fulllore");
        run("bklore armadillo");
        run("bklore repair");
        assertEquals(List.of(
            PREFIX + "Wyświetlanie lore jest teraz §cwyłączone",
            PREFIX + "Wyświetlanie pełnego lore jest teraz §awłączone",
            PREFIX + "Spamer pancerników jest teraz §awłączone",
            PREFIX + "Auto-naprawa jest teraz §awłączone"), feedback);
        ModConfig.Data saved = saved();
        assertFalse(saved.enabled);
        assertTrue(saved.showFullLore);
        assertTrue(saved.armadilloSpammer);
        assertTrue(saved.autoRepair);
    }

    @Test
    void positionCommandAndKeyKOpenTheScreen() throws Exception {
        // The command opens the screen directly. Pressing K only queues a press, which the next
        // end-of-tick handler consumes.
        run("bklore position");
        assertInstanceOf(PositionScreen.class, client.field_1755);
        client.method_1507(null);
        class_304.press(GLFW.GLFW_KEY_K);
        tick();
        assertInstanceOf(PositionScreen.class, client.field_1755);
    }

    @Test
    void keyOFlipsFullLoreOnTheActionBar() {
        // The O toggle is reported on the action bar, which the stub player tags as overlay, and
        // not in chat.
        class_304.press(GLFW.GLFW_KEY_O);
        tick();
        assertEquals(List.of("action bar: " + PREFIX + "Wyświetlanie pełnego lore jest teraz §awłączone"),
            client.field_1724.messages);
        assertTrue(saved().showFullLore);
    }

    @Test
    void hudDrawsTheKeywordLineOrTheFullLore() {
        // The lore holds a plain line, the keyword in other letter case, and an exact-case keyword
        // line. Expecting the second line means the keyword must match regardless of case and the
        // first match wins.
        class_1799 stack = new class_1799(new class_1792());
        stack.set(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("§7Obrażenia: 5"),
            class_2561.method_43470(KEYWORD_LINE), class_2561.method_43470("Dodatkowe obrażenia: 1"))));
        class_1309 mob = new class_1309();
        mob.hold(stack);
        client.field_1765 = new class_3966(mob);
        // At the default spot the keyword line has 25 visible characters, so it is 150 px wide,
        // and centring it in 480 gives x 165, with y 210. The box pads 2 px left, top and right
        // and ends 10 px below the text, which gives 163 208 317 220.
        assertEquals(List.of("fill 163 208 317 220 88000000", "text 165 210 " + KEYWORD_LINE), hud());

        ModConfig.data.hudX = 10;
        ModConfig.data.hudY = 20;
        // At a custom spot the text goes to 10,20 and the box keeps the same offsets.
        assertEquals(List.of("fill 8 18 162 30 88000000", "text 10 20 " + KEYWORD_LINE), hud());

        ModConfig.data.hudX = ModConfig.data.hudY = -1;
        ModConfig.data.showFullLore = true;
        assertEquals(List.of("fill 202 208 278 220 88000000", "text 204 210 §7Obrażenia: 5",
            "fill 163 220 317 232 88000000", "text 165 222 " + KEYWORD_LINE,
            "fill 172 232 308 244 88000000", "text 174 234 Dodatkowe obrażenia: 1"), hud());

        // Nothing is drawn while the position screen is open, when the mod is disabled, when no
        // lore line holds the keyword, or in full-lore mode when the mob holds an empty stack.
        client.method_1507(new PositionScreen());
        assertEquals(List.of(), hud());
        client.method_1507(null);
        ModConfig.data.enabled = false;
        assertEquals(List.of(), hud());
        ModConfig.data = new ModConfig.Data();
        ModConfig.data.targetKeyword = "Ostrość";
        assertEquals(List.of(), hud());
        ModConfig.data.showFullLore = true;
        mob.hold(new class_1799(null));
        assertEquals(List.of(), hud());
    }

    @Test
    void positionScreenDragsThePreviewAndSavesOnClose() {
        PositionScreen screen = new PositionScreen();
        client.method_1507(screen);
        assertFalse(screen.method_25421());

        // A press at 100,100 falls outside the preview box, which spans 163 to 317 by 208 to 220,
        // so no drag starts and hudX stays at -1.
        screen.method_25402(new class_11909(100, 100), false);
        screen.method_25394(new class_332(), 300, 100, 0);
        assertEquals(-1, ModConfig.data.hudX);

        // Grabbing inside the box and moving to 300,100 puts the text at 225,95. Rendering after
        // release with the mouse at 0,0 leaves it there, so release ends the drag. Index 1 holds
        // the preview text.
        assertTrue(screen.method_25402(new class_11909(170, 215), false));
        screen.method_25394(new class_332(), 300, 100, 0);
        screen.method_25406(new class_11909(300, 100));
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        assertEquals("text 225 95 §6Dodatkowe obrażenia: §c120%", context.drawn.get(1));

        // Closing clears the screen and saves. hudX is checked by reading back from disk, and hudY
        // is checked on the data that read loaded.
        screen.method_25419();
        assertNull(client.field_1755);
        assertEquals(225, saved().hudX);
        assertEquals(95, ModConfig.data.hudY);
    }

    @Test
    void armadilloSpammerBrushesOnlyAnArmadilloWithABrush() {
        // An interaction happens only on a tick with a brush in hand and an armadillo targeted,
        // once per tick with the main hand. The two such ticks give two entries, while the plain
        // mob and the empty hand give none.
        ModConfig.data.armadilloSpammer = true;
        client.field_1724.hold(new class_1799(new class_8162()));
        client.field_1692 = new class_9069();
        tick();
        tick();
        client.field_1692 = new class_1309();
        tick();
        client.field_1692 = new class_9069();
        client.field_1724.hold(new class_1799(null));
        tick();
        assertEquals(List.of("class_9069 field_5808", "class_9069 field_5808"), client.field_1761.interactions);
    }

    @Test
    void autoRepairSendsRepairEverySecondTick() {
        // With the flag on, repair is sent on every second tick: nothing after the first tick and
        // two after four.
        ModConfig.data.autoRepair = true;
        tick();
        assertEquals(List.of(), client.field_1724.field_3944.sent);
        tick();
        tick();
        tick();
        assertEquals(List.of("repair", "repair"), client.field_1724.field_3944.sent);
    }

    @Test
    void configLoadKeepsDefaultsForWhatTheFileLacks() throws Exception {
        // With no file present, load changes nothing.
        ModConfig.load();
        assertEquals(-1, ModConfig.data.hudX);

        Files.createDirectories(CONFIG.getParent());
        // A partial file sets only its own keys and the rest keep Data's initial values. The
        // malformed file below is logged and the previous values stay.
        Files.writeString(CONFIG, "{\"hudX\": 5, \"autoRepair\": true}");
        ModConfig.load();
        assertEquals(5, ModConfig.data.hudX);
        assertTrue(ModConfig.data.autoRepair);
        assertTrue(ModConfig.data.enabled);
        assertEquals("Dodatkowe obrażenia", ModConfig.data.targetKeyword);

        Files.writeString(CONFIG, "{");
        ModConfig.load();
        assertEquals(5, ModConfig.data.hudX);
    }
}
