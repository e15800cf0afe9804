// Stand-in for Minecraft's class_268 (Team): a colour, with no prefix or suffix.
package net.minecraft;

public final class class_268 {
    private final class_124 color;

    public class_268(class_124 color) {
        this.color = color;
    }

    public class_124 method_1202() {
        return color;
    }

    /** The name as the team shows it: with no prefix or suffix, the name itself. */
    public static class_2561 method_1142(class_268 team, class_2561 name) {
        return name;
    }
}
