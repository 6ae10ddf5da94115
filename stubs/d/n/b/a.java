package d.n.b;

/**
 * Stand-in for the support library's back-stack record, the transaction a manager begins.
 */
public class a extends z {

    public a(q manager) {
        super(manager);
    }
}
