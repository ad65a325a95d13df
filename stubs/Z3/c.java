// Stand-in for Konfetti (Shape.Square): square pieces.
package Z3;

public final class c {
    public static final c a = new c();

    private c() {
    }
}
