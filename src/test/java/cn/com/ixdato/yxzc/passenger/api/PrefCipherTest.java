/*
 * Checks that PrefCipher round-trips short, multi-byte and long values, encrypts "" to "", and
 * reads malformed stored text as null.
 */
package cn.com.ixdato.yxzc.passenger.api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * Stored personal fields go through AES with the Base64 codec on the library's block coders.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefCipherTest {

    @Test
    public void encryptedValuesReadBackAcrossLinesAndPadding() {
        // The long value is 156 characters, which spans several cipher blocks and a longer encoded
        // output; "1" exercises padding of a single byte.
        for (String plain : new String[]{"1", "13800000002", "深圳市", "long-address-".repeat(12)}) {
            String stored = PrefCipher.encrypt(plain);
            assertNotEquals(plain, stored);
            assertEquals(plain, PrefCipher.decrypt(stored));
        }
        assertEquals("", PrefCipher.encrypt(""));
    }

    @Test
    public void corruptStoredValueReadsAsNull() {
        assertNull(PrefCipher.decrypt("not*base64"));
        // Well-formed Base64 of only 4 characters, too short to be a cipher text.
        assertNull(PrefCipher.decrypt("QUJD"));
    }
}
