/*
 * Round-trips a byte message through TripleDesUtil with keys of several lengths, including one
 * over twenty-four characters. The ciphertext must differ from the input, and decryption with the
 * same key must return it. Decrypting with another key may either throw GeneralSecurityException
 * or return bytes other than the input; both outcomes pass.
 */
package com.renvotro.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;

public class TripleDesUtilTest {

	@Test
	public void decryptGivesTheDataBackOnlyWithTheSameKey() throws Exception {
		byte[] data = "credit limit 100,000".getBytes("UTF-8");
		String[] keys = {"short key", "a key that is longer than twenty-four characters", ""};
		for (int i = 0; i < keys.length; i++) {
			byte[] encrypted = TripleDesUtil.Encrypt(keys[i], data);
			assertFalse(Arrays.equals(data, encrypted));
			assertArrayEquals(data, TripleDesUtil.Decrypt(keys[i], encrypted));
		}
		byte[] encrypted = TripleDesUtil.Encrypt("short key", data);
		try {
			assertFalse(Arrays.equals(data, TripleDesUtil.Decrypt("other key", encrypted)));
		} catch (GeneralSecurityException e) {
		}
	}
}
