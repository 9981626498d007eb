/*
 * Stateless static helpers that group game API calls: styling text, reading an item's lore
 * component, finding the targeted entity, registering key bindings and building the position
 * screen. It also has small entity, item, interaction and command helpers. Each method is a thin
 * wrapper with no state of its own, so callers depend on these signatures rather than on the game
 * calls behind them.
 */
package pl.selnebex.kostka.bklore.compat;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_8162;
import net.minecraft.class_9069;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import pl.selnebex.kostka.bklore.gui.PositionScreen;

public class Compat {
    public static class_2583 withUnderline(class_2583 style, boolean val) {
        return style.method_30938(val);
    }

    /**
     * The result gets a click event that opens the URL and a hover tooltip showing it; URI.create
     * throws IllegalArgumentException for a malformed url.
     */
    public static class_2583 createLinkStyle(class_2583 baseStyle, String url) {
        return baseStyle
                .method_10958(new class_2558.class_10608(URI.create(url)))
                .method_10949(new class_2568.class_10613(class_2561.method_43470("§7Otwórz: §a" + url)));
    }

    public static List<class_2561> getLore(class_1799 stack) {
        // Items without the lore component give an empty list instead of null, so callers can loop
        // over the result directly.
        class_9290 lore = stack.method_58694(class_9334.field_49632);
        if (lore != null) return lore.comp_2400();
        return Collections.emptyList();
    }

    public static class_1297 getTargetEntity(class_310 client) {
        // field_1692 takes priority; the hit result is used only when that field is null and the
        // hit is an entity hit, and any other case returns null.
        if (client.field_1692 != null) return client.field_1692;
        if (client.field_1765 instanceof class_3966 entityHit) return entityHit.method_17782();
        return null;
    }

    // The category argument is ignored; the binding always goes into a fixed built-in category
    public static class_304 registerKeyBinding(String name, int key, String category) {
        return KeyBindingHelper.registerKeyBinding(new class_304(name, key, class_304.class_11900.field_62556));
    }

    public static class_437 createPositionScreen() {
        return new PositionScreen();
    }

    public static boolean isPositionScreen(class_437 screen) {
        // This is a type check, so any PositionScreen or subclass counts, and a null screen
        // returns false.
        return screen instanceof PositionScreen;
    }

    public static boolean isArmadillo(class_1297 entity) {
        return entity instanceof class_9069;
    }

    public static void interactEntity(class_310 client, class_1297 entity) {
        // Does nothing while either field is null, so it is harmless to call before a world is
        // joined.
        if (client.field_1761 != null && client.field_1724 != null) {
            client.field_1761.method_2905(client.field_1724, entity, class_1268.field_5808);
        }
    }

    public static boolean isBrush(class_1799 stack) {
        return stack.method_7909() instanceof class_8162;
    }

    public static void sendCommand(class_310 client, String command) {
         // The call is dropped without a player; otherwise the command string is passed unchanged
         // to the player's network handler.
         if (client.field_1724 != null) client.field_1724.field_3944.method_45730(command);
    }
}
