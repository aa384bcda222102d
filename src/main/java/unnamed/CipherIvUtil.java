/*
 * Builds an IV array sized to the cipher's block size from a salt string, and generates a random
 * salt when none is given.
 */
package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class CipherIvUtil {

    public static byte[] generateIv(Cipher cipher, String salt) {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[cipher.getBlockSize()];
        if (TextUtils.isEmpty(salt)) {
            salt = String.valueOf(random.nextDouble());
        }
        // The buffer is twice the block size, for example 16 bytes for an 8-byte block. Salt
        // characters repeat cyclically starting at index 1.
        byte[] manipulatedIv = new byte[iv.length * 2];
        random.nextBytes(iv);
        for (int i = 1; i < manipulatedIv.length; i++) {
            manipulatedIv[i] = (byte) (0x7F & salt.codePointAt(i % salt.length()));
            // manipulatedIv[0] 始终为 0，因此后半段（即返回的 IV）全为 0
            if (i >= iv.length) {
                manipulatedIv[i] = (byte) (manipulatedIv[i] & manipulatedIv[0]);
            }
        }
        // Only the second half of the buffer is copied back, and it replaces the random bytes that
        // were drawn into iv.
        System.arraycopy(manipulatedIv, iv.length, iv, 0, iv.length);
        return iv;
    }
}
