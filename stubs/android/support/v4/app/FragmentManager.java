package android.support.v4.app;

/** Stand-in for the support library's FragmentManager: a() begins a transaction, b() pops the back stack. */
public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) { this.manager = manager; }

    public FragmentTransaction a() { return new FragmentTransaction(manager.beginTransaction()); }

    public void b() { manager.popBackStack(); }
}
