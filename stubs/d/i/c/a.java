package d.i.c;

/**
 * Stand-in for the support library's context helper; callers only touch its lock object.
 */
public class a {
    public static final Object a = new Object();
}
