// Stand-in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<String> interactions = new ArrayList<>();

    /**
     * Records the target instead of sending an interaction to the server.
     */
    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        interactions.add(entity + " " + hand);
        return new class_1269() {};
    }
}
