package androidx.databinding;

import android.view.View;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Until the app's mapper (com.jalvivo.bettermen.DataBinderMapperImpl) joins the build, a test adds
 * the few layout-to-binding entries it needs to DataBindingUtil's root mapper here, and removes
 * them after.
 */
public final class LayoutBindings extends DataBinderMapper {
    private final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new LinkedHashMap<>();

    public LayoutBindings put(int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        bindings.put(layoutId, binding);
        return this;
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = bindings.get(layoutId);
        return binding == null ? null : binding.apply(component, view);
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override public int getLayoutId(String tag) {
        return 0;
    }

    @Override public String convertBrIdToString(int id) {
        return null;
    }

    private static MergedDataBinderMapper root() throws ReflectiveOperationException {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        return (MergedDataBinderMapper) mapper.get(null);
    }

    public LayoutBindings install() throws ReflectiveOperationException {
        root().addMapper(this);
        return this;
    }

    public void uninstall() throws ReflectiveOperationException {
        for (String name : new String[]{"mMappers", "mExistingMappers"}) {
            Field field = MergedDataBinderMapper.class.getDeclaredField(name);
            field.setAccessible(true);
            Collection<?> entries = (Collection<?>) field.get(root());
            entries.remove(name.equals("mMappers") ? this : LayoutBindings.class);
        }
    }
}
