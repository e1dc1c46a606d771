package android.support.v4.app;

import android.app.Dialog;

/**
 * Stand-in for the support library's DialogFragment: show(FragmentManager, String), b(boolean) setCancelable,
 * b() getDialog and a() dismiss, handed on to android.app.DialogFragment.
 */
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) { show(manager.manager, tag); }

    public void b(boolean cancelable) { setCancelable(cancelable); }

    public Dialog b() { return getDialog(); }

    public void a() { dismiss(); }
}
