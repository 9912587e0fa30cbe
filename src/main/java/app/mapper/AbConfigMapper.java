/*
 * Converts string-valued configs into AbConfigModel key/value entries.
 */
package app.mapper;

import java.util.List;

import app.config.AbstractConfig;
import app.model2.AbConfigModel;

public interface AbConfigMapper {
    List<AbConfigModel> mapAbConfigs(List<? extends AbstractConfig<String>> list);
}
