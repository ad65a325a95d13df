// Stand-in for Konfetti (Size): a piece's mass, its variance and its size in dp.
package Z3;

public final class e_2 {
    public final float mass;
    public final float massVariance;
    public final int sizeInDp;

    public e_2(float mass, float massVariance, int sizeInDp) {
        this.mass = mass;
        this.massVariance = massVariance;
        this.sizeInDp = sizeInDp;
    }
}
