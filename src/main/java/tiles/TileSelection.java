package tiles;

/**
 * Which of the three purchase tiles is selected; the XML attribute selectedItem is its ordinal.
 */
public enum TileSelection {
    FIRST, SECOND, THIRD
}
