// Stand-in for the host: Mojang's PoseStack, each pose an offset and a scale in the screen's plane.
package com.mojang.blaze3d.vertex;
import java.util.*;
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[] { 0, 0, 1, 1 }));
    public float[] last() { return poses.peek(); }
    public void pushPose() { poses.push(last().clone()); }
    public void popPose() { poses.pop(); }
    public void translate(float x, float y, float z) {
        last()[0] += last()[2] * x;
        last()[1] += last()[3] * y;
    }
    public void scale(float x, float y, float z) {
        last()[2] *= x;
        last()[3] *= y;
    }
}
