/*
 * Five load outcomes for the weight history screen, carried by WeightHistoryViewModel.
 */
package weighthistory;

public enum WeightHistoryLoadState {
    LOADED,
    LOADING,
    ERROR,
    EMPTY,
    NOT_ENOUGH_DATA
}
