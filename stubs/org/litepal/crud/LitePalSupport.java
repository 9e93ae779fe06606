// Stand-in for LitePal (org.litepal), written for this project: the registry does not serve that
// library. Only the members the project calls are here, on Android's own SQLite.
package org.litepal.crud;

/**
 * Base of a record class: its fields (strings, numbers, booleans) are the columns of the table
 * named after the class.
 */
public class LitePalSupport {

    /** Row id of this record once saved or read; 0 before. */
    long baseObjId;

    /** Inserts the record the first time, updates its row afterwards. False if the write failed. */
    public boolean save() {
        return TableStore.save(this);
    }
}
