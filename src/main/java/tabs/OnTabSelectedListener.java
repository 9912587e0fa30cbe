package tabs;

/**
 * Told when the user picks a tab of a SwitchMultiButton: the tab's index and its text.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int index, String tabText);
}
