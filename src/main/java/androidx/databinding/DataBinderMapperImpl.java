/*
 * Builds one list of binding mappers at construction, starting with the app's own and following
 * each mapper's dependencies, then answers each lookup by asking them in list order.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The merged mapper: asks the app's mapper and its dependencies in turn, and the first binding found
 * wins.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public final List<DataBinderMapper> mappers = new ArrayList<>();
    public final List<Class> mapperClasses = new ArrayList<>();

    public DataBinderMapperImpl() {
        // Registered first, so the app's own mapper is asked before any dependency.
        addMapper(new com.galberio.stepcounter.DataBinderMapperImpl());
    }

    public void addMapper(DataBinderMapper mapper) {
        // Deduplicating by class keeps each mapper once and stops dependency cycles from recursing
        // forever.
        if (!mapperClasses.contains(mapper.getClass())) {
            mapperClasses.add(mapper.getClass());
            mappers.add(mapper);
            // Depth first: a mapper's dependencies are added right after it, before its later
            // siblings.
            for (Object dependency : mapper.collectDependencies()) {
                addMapper((DataBinderMapper) dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // Null when no mapper knows the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
