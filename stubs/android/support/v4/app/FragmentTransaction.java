package android.support.v4.app;

/** Stand-in for the support library's FragmentTransaction: a(int, Fragment) adds, b() commits. */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) { this.transaction = transaction; }

    public FragmentTransaction a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public int b() { return transaction.commit(); }
}
