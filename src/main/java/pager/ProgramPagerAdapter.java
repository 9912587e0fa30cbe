/*
 * Creates one card fragment per position from the program's id only. getItemPosition marks every
 * page as gone whenever the data changes, so the pager recreates all of them.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.programcard.ProgramCardFragment;
import app.workout2.Program;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One ProgramCardFragment per program, in the list's order. setPrograms replaces the list and
 * rebuilds the pages.
 */
public final class ProgramPagerAdapter extends FragmentStatePagerAdapter {
    private List<Program> programs = new ArrayList<>();

    public ProgramPagerAdapter(FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED, and
        // its neighbours stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public final void setPrograms(List<Program> programs) {
        Intrinsics.checkNotNullParameter(programs, "programs");
        // The list is stored by reference. Later changes the caller makes to it appear only after
        // another notifyDataSetChanged.
        this.programs = programs;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie in 0 until getCount, or get throws IndexOutOfBoundsException.
        return ProgramCardFragment.FACTORY.newInstance(programs.get(position).getId());
    }

    @Override
    public int getCount() {
        return programs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every page destroys and recreates all fragments on each
        // notifyDataSetChanged, even pages whose program is unchanged.
        return POSITION_NONE;
    }
}
