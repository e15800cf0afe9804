// Stand-in for Minecraft's class_746 (ClientPlayerEntity): the client's own player; messages are printed.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_634 field_3944;

    public class_746(String name, class_634 networkHandler) {
        super(name);
        this.field_3944 = networkHandler;
    }

    /**
     * Printed to standard output here, but Minecraft shows it in chat or the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "actionbar " : "message ") + class_124.method_539(message.getString()));
    }
}
