// Stand-in for Minecraft's class_332 (DrawContext): prints each draw call, positions after the matrix stack;
// a texture that is neither on the class path nor registered prints as missing.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final class_310 client;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(class_310 client) {
        this.client = client;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public int method_51421() {
        return client.method_22683().method_4486();
    }

    public int method_51443() {
        return client.method_22683().method_4502();
    }

    /**
     * Prints the corners as given, where the real fill swaps reversed corners.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %s %s #%08X%n", at(x1, y1), at(x2, y2), color);
    }

    public void method_51738(int x1, int x2, int y, int color) {
        method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void method_51742(int x, int y1, int y2, int color) {
        method_25294(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" %s #%08X%s%n", text, at(x, y), color, shadow ? " shadow" : "");
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        method_51433(renderer, text, x, y, color, true);
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        boolean found = client.method_1531().has(texture) || client.method_1478().method_14486(texture).isPresent();
        float sx = (float) Math.hypot(matrices.m00(), matrices.m01());
        float sy = (float) Math.hypot(matrices.m10(), matrices.m11());
        System.out.printf("texture %s %s %dx%d%s%n", texture, at(x, y), Math.round(width * sx), Math.round(height * sy),
                found ? "" : " missing");
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.printf("item %s %s%n", stack.method_7909(), at(x, y));
    }

    /**
     * Prints the given point, where the real tooltip is drawn shifted from it and kept on screen.
     */
    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        System.out.printf("tooltip \"%s\" %s%n", text.getString(), at(x, y));
    }

    private String at(int x, int y) {
        Vector2f p = matrices.transformPosition(new Vector2f(x, y));
        return Math.round(p.x) + "," + Math.round(p.y);
    }
}
