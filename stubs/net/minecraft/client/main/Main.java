// Stand-in for the game client run by Fabric Loader: starts the mod and plays the game from typed lines.
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {
    /**
     * Unlike the real client, which opens a game window, this reads lines from standard input.
     * Lines starting with / run client commands, and key, hold, look, click, release, esc and tick
     * drive the game. Results are printed only on tick.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8);
        JsonObject entrypoints;
        try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {});
        FabricClientCommandSource source = message -> out.println("chat: " + message.getString());

        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        client.field_1761 = new class_636();
        int mouseX = 0, mouseY = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), source);
                } catch (CommandSyntaxException e) {
                    out.println("error: " + e.getMessage());
                }
                continue;
            }
            String[] words = line.split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].matches("click|release|tick") && !rest.isEmpty()) {
                String[] position = rest.split(" ");
                mouseX = Integer.parseInt(position[0]);
                mouseY = Integer.parseInt(position[1]);
            }
            class_437 screen = client.field_1755;
            switch (words[0]) {
                // Letters map to their GLFW key codes, which equal the uppercase ASCII codes.
                case "key" -> class_304.press(Character.toUpperCase(rest.charAt(0)));
                case "hold" -> client.field_1724.hold(new class_1799(rest.equals("brush") ? new class_8162() : null));
                case "look" -> client.field_1692 = rest.equals("armadillo") ? new class_9069()
                    : rest.startsWith("mob ") ? mobHolding(rest.substring(4)) : null;
                case "click" -> { if (screen != null) screen.method_25402(new class_11909(mouseX, mouseY), false); }
                case "release" -> { if (screen != null) screen.method_25406(new class_11909(mouseX, mouseY)); }
                case "esc" -> { if (screen != null) screen.method_25419(); }
                // One tick runs the end-of-tick event and one HUD frame, draws any open screen on
                // top, prints what was recorded and then clears it.
                case "tick" -> {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    class_332 context = new class_332();
                    HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() {});
                    if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 0);
                    client.field_1724.messages.forEach(out::println);
                    client.field_1724.field_3944.sent.forEach(command -> out.println("command: /" + command));
                    client.field_1761.interactions.forEach(entity -> out.println("interact: " + entity));
                    context.drawn.forEach(out::println);
                    client.field_1724.messages.clear();
                    client.field_1724.field_3944.sent.clear();
                    client.field_1761.interactions.clear();
                }
                case "" -> { }
                default -> out.println("error: unknown line: " + line);
            }
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /**
     * Lore lines are split on |, with each & turned into §.
     */
    private static class_1309 mobHolding(String lore) {
        List<class_2561> lines = new ArrayList<>();
        for (String line : lore.split("\\|")) lines.add(class_2561.method_43470(line.replace('&', '§')));
        class_1799 stack = new class_1799(new class_1792());
        stack.set(class_9334.field_49632, new class_9290(lines));
        class_1309 mob = new class_1309();
        mob.hold(stack);
        return mob;
    }
}
