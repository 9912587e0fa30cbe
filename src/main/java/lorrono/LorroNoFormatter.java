/*
 * Turns a list of problem-zone ids into a single display string.
 */
package lorrono;

import java.util.List;

public interface LorroNoFormatter {
    String formatLorroNo(List<Integer> lorroNo);
}
