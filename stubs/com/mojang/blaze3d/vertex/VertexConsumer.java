// Stand-in for the host: Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {}
