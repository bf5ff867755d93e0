/*
 * Checks by reflection that every public constant in ResourceIds.StringIds and ResourceIds.FlagIds
 * is a resource ID whose entry name equals the constant's own name. Each string resource must also
 * be non-empty, and each flag resource false.
 */
package kr.co.sysavan.sspatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyIdNamesAndLoadsItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field field : ResourceIds.StringIds.class.getFields()) {
            // getInt(null) works only because these fields are static.
            int id = field.getInt(null);
            // Matching the entry name catches a constant that points at the wrong resource.
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertFalse(resources.getString(id).isEmpty());
        }
        for (Field field : ResourceIds.FlagIds.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertFalse(resources.getBoolean(id));
        }
    }
}
