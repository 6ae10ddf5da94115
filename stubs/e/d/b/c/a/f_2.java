package e.d.b.c.a;

/**
 * Stand-in for the ad service's request and its builder.
 */
public class f_2 {

    public f_2(a builder) {
    }

    public static class a {
    }
}
