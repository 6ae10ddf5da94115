package e.d.b.c.a.y;

/**
 * Stand-in for the ad service's initialisation listener.
 */
public interface c_2 {
    void a(b status);
}
