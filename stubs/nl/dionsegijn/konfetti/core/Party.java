// Stand-in for Konfetti (Party): the settings of one burst.
package nl.dionsegijn.konfetti.core;

import java.util.List;

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

public final class Party {
    public final int angle;
    public final int spread;
    public final float speed;
    public final float maxSpeed;
    public final List size;
    public final List colors;
    public final List shapes;
    public final long timeToLive;
    public final Object position;
    public final Rotation rotation;
    public final EmitterConfig emitter;

    public Party(int angle, int spread, float speed, float maxSpeed, List size, List colors, List shapes,
            long timeToLive, Object position, Rotation rotation, EmitterConfig emitter) {
        this.angle = angle;
        this.spread = spread;
        this.speed = speed;
        this.maxSpeed = maxSpeed;
        this.size = size;
        this.colors = colors;
        this.shapes = shapes;
        this.timeToLive = timeToLive;
        this.position = position;
        this.rotation = rotation;
        this.emitter = emitter;
    }

    /**
     * A copy of p (the data class's copy with defaults, as Java sees it). Mask bit i set keeps p's field i, clear takes
     * the argument. Bits: 0 angle, 1 spread, 2 speed, 3 maxSpeed, 5 size, 6 colors, 7 shapes, 8 timeToLive,
     * 10 position, 12 rotation; the emitter always comes from p.
     */
    public static Party copy$default(Party p, int angle, int spread, float speed, float maxSpeed, List size, List colors,
            List shapes, long timeToLive, Object position, Rotation rotation, int mask) {
        return new Party((mask & 1) != 0 ? p.angle : angle,
                (mask & 2) != 0 ? p.spread : spread,
                (mask & 4) != 0 ? p.speed : speed,
                (mask & 8) != 0 ? p.maxSpeed : maxSpeed,
                (mask & 32) != 0 ? p.size : size,
                (mask & 64) != 0 ? p.colors : colors,
                (mask & 128) != 0 ? p.shapes : shapes,
                (mask & 256) != 0 ? p.timeToLive : timeToLive,
                (mask & 1024) != 0 ? p.position : position,
                (mask & 4096) != 0 ? p.rotation : rotation,
                p.emitter);
    }
}
