// Stand-in for LitePal (org.litepal), written for this project: the registry does not serve that
// library. Only the members the project calls are here, on Android's own SQLite.
package org.litepal;

import org.litepal.crud.TableStore;

import java.util.List;

/** A query waiting for the class it reads: {@code LitePal.where(...).find(Type.class)}. */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions == null ? new String[0] : conditions;
    }

    /** The matching records, oldest first; an empty list when none match. */
    public <T> List<T> find(Class<T> modelClass) {
        return TableStore.find(modelClass, conditions);
    }
}
