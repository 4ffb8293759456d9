/*
 * Checks the generated R and BuildConfig classes by reflection: each styleable index must point at
 * its matching attribute, ids must be distinct within and across resource classes, and the build
 * flag must be false.
 */
package com.obtemex.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void styleableIndexSelectsItsAttr() throws Exception {
        for (Field table : R.styleable.class.getFields()) {
            if (table.getType() != int[].class) {
                continue;
            }
            int[] attrs = (int[]) table.get(null);
            String prefix = table.getName() + "_";
            Set<Integer> indexed = new HashSet<>();
            for (Field index : R.styleable.class.getFields()) {
                // Only int fields named with this table's name plus an underscore are treated as
                // this table's indexes; array fields are skipped by their type.
                if (index.getType() != int.class || !index.getName().startsWith(prefix)) {
                    continue;
                }
                int i = index.getInt(null);
                // Stripping the prefix turns Banner_delay_time into delay_time; if no attr field
                // has that name, getField throws and fails the test.
                int attr = R.attr.class.getField(index.getName().substring(prefix.length())).getInt(null);
                assertEquals(index.getName(), attr, attrs[i]);
                indexed.add(i);
            }
            // The set counts distinct slots, so two indexes on the same slot leave an entry
            // uncovered and fail here.
            assertEquals(table.getName() + " entries without an index", attrs.length, indexed.size());
        }
    }

    @Test
    public void idsAreDistinctAndTypedByClass() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds arrays and positions rather than ids, so it is skipped.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertTrue(field + " repeats an id", ids.add(id));
                assertEquals(field + " package byte", 0x7f, id >>> 24);
                // For 0x7f0b0001 the shifted and masked type byte is 0x0b; every field of one
                // class must share it.
                typeBytes.add((id >> 16) & 0xff);
            }
            assertEquals(type.getSimpleName() + " type bytes", 1, typeBytes.size());
            int typeByte = typeBytes.iterator().next();
            String other = typeOwners.put(typeByte, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its type byte with " + other, other);
        }
    }

    @Test
    public void releaseBuild() throws Exception {
        assertFalse(BuildConfig.class.getField("DEBUG").getBoolean(null));
    }
}
