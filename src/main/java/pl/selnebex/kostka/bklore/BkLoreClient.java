/*
 * Client entry point that loads the saved configuration, registers two key bindings, a HUD
 * renderer and the /bklore command tree, and hooks a handler that runs at the end of every client
 * tick. Command branches and key presses flip boolean fields of ModConfig.data and call
 * ModConfig.save() right away, so each toggle is written as soon as it happens. Feedback text is
 * built with ampersand color codes and converted by ColorUtils before it is sent. The tick handler
 * and sendHelp both read the static key binding fields, so they rely on onInitializeClient having
 * assigned them first.
 */
package pl.selnebex.kostka.bklore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

import pl.selnebex.kostka.bklore.compat.Compat;
import pl.selnebex.kostka.bklore.util.Automation;
import pl.selnebex.kostka.bklore.util.ColorUtils;
import pl.selnebex.kostka.bklore.util.ModConfig;

public class BkLoreClient implements ClientModInitializer {
    /**
     * Prepended to chat and action-bar feedback; it holds the same text as BkLore.PREFIX, so
     * changing one does not change the other.
     */
    public static final String PREFIX = "&8[&2B&aK &fLore&8] ";
    /**
     * Assigned once in onInitializeClient and then read by the tick lambda and sendHelp, which is
     * why they are static fields rather than locals.
     */
    private static class_304 positionKeyBinding;
    private static class_304 fullLoreKeyBinding;

    @Override
    public void onInitializeClient() {
        // Must run first, because everything registered below reads ModConfig.data, including the
        // first HUD frame and the first tick.
        ModConfig.load();

        positionKeyBinding = Compat.registerKeyBinding(
            "key.bk-lore.position",
            GLFW.GLFW_KEY_K,
            "category.bk-lore"
        );

        fullLoreKeyBinding = Compat.registerKeyBinding(
            "key.bk-lore.full-lore",
            GLFW.GLFW_KEY_O,
            "category.bk-lore"
        );

        // A single LorePlayer instance is called on every HUD frame and checks the enabled flag
        // itself.
        HudRenderCallback.EVENT.register(new LorePlayer());

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Bare /bklore and /bklore help print the same help text, and each branch returns 1 to
            // report success.
            dispatcher.register(ClientCommandManager.literal("bklore")
                .executes(context -> {
                    sendHelp(context.getSource());
                    return 1;
                })
                .then(ClientCommandManager.literal("help").executes(context -> {
                    sendHelp(context.getSource());
                    return 1;
                }))
                .then(ClientCommandManager.literal("toggle").executes(context -> {
                    // Flip, then save, then build the message, so the status shown always reflects
                    // the value just written.
                    ModConfig.data.enabled = !ModConfig.data.enabled;
                    ModConfig.save();
                    String status = ModConfig.data.enabled ? "&awłączone" : "&cwyłączone";
                    context.getSource().sendFeedback(ColorUtils.translateColorCodes(PREFIX + "&7Wyświetlanie lore jest teraz " + status));
                    return 1;
                }))
                .then(ClientCommandManager.literal("fulllore").executes(context -> {
                    ModConfig.data.showFullLore = !ModConfig.data.showFullLore;
                    ModConfig.save();
                    String status = ModConfig.data.showFullLore ? "&awłączone" : "&cwyłączone";
                    context.getSource().sendFeedback(ColorUtils.translateColorCodes(PREFIX + "&7Wyświetlanie pełnego lore jest teraz " + status));
                    return 1;
                }))
                .then(ClientCommandManager.literal("position").executes(context -> {
                    class_310 client = class_310.method_1551();
                    // The screen change is queued through client.execute instead of being made
                    // directly inside the command handler.
                    client.execute(() -> client.method_1507(Compat.createPositionScreen()));
                    return 1;
                }))
                .then(ClientCommandManager.literal("armadillo").executes(context -> {
                    ModConfig.data.armadilloSpammer = !ModConfig.data.armadilloSpammer;
                    ModConfig.save();
                    String status = ModConfig.data.armadilloSpammer ? "&awłączone" : "&cwyłączone";
                    context.getSource().sendFeedback(ColorUtils.translateColorCodes(PREFIX + "&7Spamer pancerników jest teraz " + status));
                    return 1;
                }))
                .then(ClientCommandManager.literal("repair").executes(context -> {
                    ModConfig.data.autoRepair = !ModConfig.data.autoRepair;
                    ModConfig.save();
                    String status = ModConfig.data.autoRepair ? "&awłączone" : "&cwyłączone";
                    context.getSource().sendFeedback(ColorUtils.translateColorCodes(PREFIX + "&7Auto-naprawa jest teraz " + status));
                    return 1;
                }))
            );
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Without a player nothing below runs, so automation and key handling are both skipped
            // on menus.
            if (client.field_1724 == null) return;
            
            // Automation runs before any key handling on every tick that has a player.
            Automation.tick(client);

            // The while loop handles every press reported since the last tick, so two quick
            // presses open the screen twice.
            while (positionKeyBinding.method_1436()) {
                client.method_1507(Compat.createPositionScreen());
            }

            // Each press flips showFullLore and saves, so two presses in one tick leave the value
            // unchanged but still save twice.
            while (fullLoreKeyBinding.method_1436()) {
                ModConfig.data.showFullLore = !ModConfig.data.showFullLore;
                ModConfig.save();
                String status = ModConfig.data.showFullLore ? "&awłączone" : "&cwyłączone";
                // shown on the action bar
                client.field_1724.method_7353(ColorUtils.translateColorCodes(PREFIX + "&7Wyświetlanie pełnego lore jest teraz " + status), true);
            }
        });
    }

    /**
     * Key names are read when the help is requested, so the text shows the current bindings rather
     * than the defaults K and O.
     */
    private void sendHelp(FabricClientCommandSource source) {
        String posKeyName = positionKeyBinding.method_16007().getString();
        String fullLoreKeyName = fullLoreKeyBinding.method_16007().getString();
        
        source.sendFeedback(ColorUtils.translateColorCodes(PREFIX + "&7Pomoc:"));
        source.sendFeedback(ColorUtils.translateColorCodes("&8- &a/bklore toggle &8- &7włącza/wyłącza wyświetlanie"));
        source.sendFeedback(ColorUtils.translateColorCodes("&8- &a/bklore fulllore &8- &7przełącza tryb pełnego lore"));
        source.sendFeedback(ColorUtils.translateColorCodes("&8- &a/bklore position &8- &7instrukcja przestawiania"));
        source.sendFeedback(ColorUtils.translateColorCodes("&8- &a/bklore armadillo &8- &7włącza/wyłącza spamer pancerników"));
        source.sendFeedback(ColorUtils.translateColorCodes("&8- &a/bklore repair &8- &7włącza/wyłącza auto-naprawę"));
        source.sendFeedback(ColorUtils.translateColorCodes("&8- &a" + posKeyName + " &8- &7klawisz do przestawiania napisu"));
        source.sendFeedback(ColorUtils.translateColorCodes("&8- &a" + fullLoreKeyName + " &8- &7klawisz do przełączania pełnego lore"));
    }
}
