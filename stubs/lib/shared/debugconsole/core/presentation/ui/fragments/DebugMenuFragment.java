// Stand-in for the menu screen of the shared debug-console library (lib.shared.debugconsole), which
// no registry serves. It shows the console's title; the library's own tools are not part of the app.
package lib.shared.debugconsole.core.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvivo.bettermen.R;

public class DebugMenuFragment extends Fragment {

    public static DebugMenuFragment newInstance() {
        return new DebugMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.s147_debug_console);
        return title;
    }
}
