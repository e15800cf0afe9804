/*
 * Keeps two static flags that purchase chat lines set and that only reset clears. The title hook
 * calls reset on death, team swap and game over. Between resets the flags can only go from false
 * to true.
 */
package starlight.bettercvc.utils;

import net.minecraft.class_2561;

public final class ArmorUpgradeState {

    private static boolean hasHelmet = false;
    private static boolean hasBodyArmor = false;

    private ArmorUpgradeState() {}

    /**
     * Tracks helmet and body armor purchases from chat lines.
     */
    public static void onChatMessage(class_2561 text) {
        String msg = text.getString();
        if (msg == null) return;

        // Matching is by prefix and case-sensitive, so any text after these phrases is allowed. A
        // line matching neither phrase leaves both flags as they were.
        if (msg.startsWith("You purchased a Helmet")) {
            hasHelmet = true;
        } else if (msg.startsWith("You purchased Body Armor")) {
            hasBodyArmor = true;
        }
    }

    public static boolean hasHelmet() {
        return hasHelmet;
    }

    public static boolean hasBodyArmor() {
        return hasBodyArmor;
    }

    /**
     * Clears both purchase flags.
     */
    public static void reset() {
        hasHelmet = false;
        hasBodyArmor = false;
    }
}
