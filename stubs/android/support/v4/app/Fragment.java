package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment, under the short member names the app calls. Each member hands on
 * to android.app.Fragment, and the framework's lifecycle calls reach the app through the hooks b, d, e, t, g, u, v.
 */
public class Fragment extends android.app.Fragment {

    public void g(Bundle args) { setArguments(args); }

    public FragmentActivity l() { return (FragmentActivity) getActivity(); }

    public android.content.res.Resources m() { return getResources(); }

    public FragmentManager n() { return new FragmentManager(getFragmentManager()); }

    public boolean q() { return isAdded(); }

    public String a(int resId) { return getString(resId); }

    public void e(boolean retain) { setRetainInstance(retain); }

    public void b(Bundle savedInstanceState) {}

    public void d(Bundle savedInstanceState) {}

    public void e(Bundle outState) {}

    public void t() {}

    public void g() {}

    public void u() {}

    public void v() {}

    @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); b(savedInstanceState); }

    @Override public void onActivityCreated(Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState); d(savedInstanceState); }

    @Override public void onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); e(outState); }

    @Override public void onStart() { super.onStart(); t(); }

    @Override public void onPause() { super.onPause(); g(); }

    @Override public void onStop() { super.onStop(); u(); }

    @Override public void onDestroy() { super.onDestroy(); v(); }
}
