// Stand-in for Minecraft's RenderPipeline (Blaze3D): the name of a way of drawing.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
