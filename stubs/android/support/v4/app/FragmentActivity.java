package android.support.v4.app;

/** Stand-in for the support library's FragmentActivity: e() is the activity's fragment manager. */
public class FragmentActivity extends android.app.Activity {

    public FragmentManager e() { return new FragmentManager(getFragmentManager()); }
}
