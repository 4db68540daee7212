package s4;

/** Stand-in for a play-services-ads holder whose field b takes three ads values. */
public final class s51 {
    public final Target b;

    public s51(Target b) {
        this.b = b;
    }

    public interface Target {
        void a(hg1 first, xf1 second, a21 third) throws mg1;
    }
}
