/*
 * Pins how JsonUtils reads a server reply. getObjectJson turns the value of any key into text. The
 * list and bean readers return null for empty, null or broken input instead of throwing.
 */
package com.cy.yyjia.mobilegameh5.zhe28.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    public static class Item {
        String name;
    }

    /**
     * DATA holds one key of each JSON kind (string, number, array, object and null), so each case
     * of getObjectJson is checked.
     */
    private static final String DATA =
            "{\"code\":\"AB12\",\"count\":3,\"list\":[{\"name\":\"a\"}],\"info\":{\"x\":1},\"empty\":null}";

    @Test
    public void getObjectJsonGivesTextForEveryKindOfValue() {
        assertEquals("AB12", JsonUtils.getObjectJson(DATA, "code"));
        assertEquals("3", JsonUtils.getObjectJson(DATA, "count"));
        assertEquals("[{\"name\":\"a\"}]", JsonUtils.getObjectJson(DATA, "list"));
        assertEquals("{\"x\":1}", JsonUtils.getObjectJson(DATA, "info"));
        // Screens compare this with "null" to tell an empty list from a missing one.
        assertEquals("null", JsonUtils.getObjectJson(DATA, "empty"));
        // A missing key, text that is not JSON and null input all give "", unlike a JSON null,
        // which gives "null".
        assertEquals("", JsonUtils.getObjectJson(DATA, "missing"));
        assertEquals("", JsonUtils.getObjectJson("not json", "code"));
        assertEquals("", JsonUtils.getObjectJson(null, "code"));
    }

    @Test
    public void listAndBeanReadersGiveNullForNoData() {
        List<Item> items = JsonUtils.jsonToList(JsonUtils.getObjectJson(DATA, "list"), Item.class);
        assertEquals("a", items.get(0).name);
        assertNull(JsonUtils.jsonToList("", Item.class));
        assertNull(JsonUtils.jsonToList("null", Item.class));
        assertNull(JsonUtils.GsonToBean("{broken", Item.class));
    }
}
