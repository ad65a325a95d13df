// Stand-in for Konfetti (Size): a piece's mass, its variance and its size in dp.
package nl.dionsegijn.konfetti.core.models;

public final class Size {
    public final float mass;
    public final float massVariance;
    public final int sizeInDp;

    public Size(float mass, float massVariance, int sizeInDp) {
        this.mass = mass;
        this.massVariance = massVariance;
        this.sizeInDp = sizeInDp;
    }
}
