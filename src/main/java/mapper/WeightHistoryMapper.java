/*
 * Contract for converting weight history between domain WeightHistoryEntry objects and stored
 * WeightHistoryEntity objects; toEntity yields a list.
 */
package mapper;

import app.weight2.WeightHistoryEntity;
import weighthistory.WeightHistoryEntry;

import java.util.List;

public interface WeightHistoryMapper {

    List<WeightHistoryEntity> toEntity(WeightHistoryEntry weightHistoryEntry);

    List<WeightHistoryEntry> toDomainList(List<WeightHistoryEntity> weightHistoryEntryList);

}
