package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

/** Stand-in for the design library's Snackbar: a() shows the text for a while, which a Toast does. */
public class Snackbar {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private final Toast toast;

    private Snackbar(Toast toast) { this.toast = toast; }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), text, duration));
    }

    public void a() { toast.show(); }
}
