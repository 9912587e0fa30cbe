/*
 * Hosts the debug console screen. On a fresh creation it adds the debug menu fragment to a single
 * container, and later screens are swapped into that same container through showFragment. Each
 * swap is recorded on a named back stack, so Back returns to the screen shown before it.
 */
package com.jalvivo.bettermen.debugconsole.presentation.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import lib.shared.debugconsole.core.ConsoleIds;
import lib.shared.debugconsole.core.ConsoleLayouts;
import lib.shared.debugconsole.core.presentation.ui.fragments.ConsoleNavigation;
import lib.shared.debugconsole.core.presentation.ui.fragments.DebugMenuFragment;

public class DebugConsoleActivity extends AppCompatActivity {

  /**
   * Replaces whatever currently fills the container, so only one console screen is attached at a
   * time; the tag is taken from the fragment passed in.
   */
  public void showFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(ConsoleIds.ll_debug_container, fragment, fragment.getTag());
    // Every replacement shares the same back-stack name, so each console screen can be popped by
    // that one name.
    transaction.addToBackStack(ConsoleNavigation.BACK_STACK_NAME);
    transaction.commit();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ConsoleLayouts.debug_console_activity);
    // Runs only on a fresh creation; restored fragments are kept otherwise.
    if (savedInstanceState == null) {
      showDefaultFragment();
    }
  }

  public void showDefaultFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Uses add rather than replace and records no back-stack entry, so the menu is the base screen
    // and Back from it leaves the activity; its tag is the fragment's simple class name.
    transaction.add(ConsoleIds.ll_debug_container, DebugMenuFragment.newInstance(), DebugMenuFragment.class.getSimpleName());
    transaction.commit();
  }
}
