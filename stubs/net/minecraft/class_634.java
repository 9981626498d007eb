// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> sent = new ArrayList<>();

    /**
     * Records the command instead of sending it to the server.
     */
    public void method_45730(String command) {
        sent.add(command);
    }
}
