// Stand-in for LitePal (org.litepal), written for this project: the registry does not serve that
// library. Only the members the project calls are here, on Android's own SQLite.
package org.litepal;

import android.content.Context;

import org.litepal.crud.TableStore;

import java.util.List;

/**
 * Entry point: {@link #initialize(Context)} once (the Application does it), then queries on the
 * tables of LitePalSupport subclasses. Conditions are a where clause with ? marks followed by its
 * values, e.g. {@code where("appId = ?", id)}; the values are always bound as parameters.
 */
public class LitePal {

    private LitePal() {
    }

    /** Opens (creating if needed) the app's record database. A later call starts from the new context. */
    public static void initialize(Context context) {
        TableStore.open(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Every saved record of the class, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return TableStore.find(modelClass, new String[0]);
    }

    /** Deletes the records of the class that match the conditions (all of them with none). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return TableStore.delete(modelClass, conditions);
    }
}
