package e.d.b.c.a.y;

/**
 * Stand-in for the ad service's initialisation status.
 */
public class b {
}
