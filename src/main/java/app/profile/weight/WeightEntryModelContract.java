/*
 * Interface for reading and setting an entry date and setting a weight.
 */
package app.profile.weight;

public interface WeightEntryModelContract {
    Long getEntryDate();

    void setEntryDate(long entryDate);

    void setWeight(double weight);
}
