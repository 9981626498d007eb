// Stand-in for Minecraft's Style.
package net.minecraft;

public record class_2583(Boolean underline, class_2558 clickEvent, class_2568 hoverEvent) {
    public class_2583 method_30938(Boolean underline) {
        return new class_2583(underline, clickEvent, hoverEvent);
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(underline, clickEvent, hoverEvent);
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(underline, clickEvent, hoverEvent);
    }
}
