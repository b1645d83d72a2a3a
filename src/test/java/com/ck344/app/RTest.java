/*
 * Checks that every field in each nested class of R appears, with the same hex ID, in the resource
 * table that aapt dumps.
 */
package com.ck344.app;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
  @Test
  public void everyIdNamesItsResource() throws Exception {
    // Dots become underscores here and in each entry, so a resource named a.b matches its field
    // a_b.
    String table = new String(new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml"
        + " -S src/main/res -F target/app.ap_ && aapt dump resources target/app.ap_")
        .redirectErrorStream(true).start().getInputStream().readAllBytes()).replace('.', '_');
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Rebuilds a dump line's prefix: an ID of 0x7f010000 is written as 0x7f010000 followed by
        // package:type/name.
        String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), BuildConfig.APPLICATION_ID,
            type.getSimpleName(), field.getName()).replace('.', '_');
        assertTrue(entry, table.contains(entry));
      }
    }
  }
}
