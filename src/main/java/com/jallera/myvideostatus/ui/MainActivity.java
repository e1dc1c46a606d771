/*
 * Builds the player screen from the launch intent's extras and places it in the window's content
 * area. The activity has no layout or views of its own.
 */
package com.jallera.myvideostatus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jallera.myvideostatus.ui.fragments.video.PlayVideoFragment;

/**
 * Opens the player screen for the video that the launch intent names in its extras "ID", "TITLE" and "IMG". The
 * screen sits on the back stack, and the activity closes once the back stack is empty.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before the first transaction, so popping the only entry, as
        // Back does, finishes the activity instead of leaving it with no screen.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) finish();
        });
        // On re-creation the fragment manager restores the screen by itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, PlayVideoFragment.newInstance(intent.getStringExtra("ID"),
                            intent.getStringExtra("TITLE"), intent.getStringExtra("IMG")))
                    .addToBackStack(null)
                    .commit();
        }
    }
}
