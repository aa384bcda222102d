/*
 * Triple-DES in CBC mode with PKCS5 padding, carried as Base64 text. The string methods wrap the
 * byte methods. The byte methods build the key from the key string's bytes in the default charset
 * and derive the IV from the iv string through CipherIvUtil.generateIv. That IV depends only on
 * the iv string and the block size, so encrypt and decrypt called with the same iv string use the
 * same IV. Each method catches every exception, prints it and returns null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加密工具类
 */
public class TripleDesUtil {
    // 加密算法
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    /**
     * 3DES加密
     *
     * @param keyStr    加密密钥String
     * @param plainText 待加密明文
     */
    public static String encrypt(String keyStr, String plainText, String iv) {
        String encryptedText = null;
        try {
            // getBytes uses the default charset, which matches the new String in decrypt.
            encryptedText = Base64Util.encode(encryptToBytes(keyStr, plainText.getBytes(), iv));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText;
    }

    /**
     * 3DES解密
     *
     * @param keyStr        密钥String
     * @param encryptedText 需要解密的密文的字符串
     */
    public static String decrypt(String keyStr, String encryptedText, String iv) {
        String plainText = null;
        try {
            byte[] data = Base64Util.decode(encryptedText);
            byte[] clearBytes = decryptFromBytes(keyStr, data, iv);
            plainText = new String(clearBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }

    /**
     * 3DES加密
     *
     * @param keyStr    密钥String
     * @param plainText 需要加密的数据bytes
     */
    public static byte[] encryptToBytes(String keyStr, byte[] plainText, String iv) {
        byte[] encryptedText = null;
        try {
            // The key bytes must form a length that DESede accepts, or init throws and null is
            // returned.
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(),
                    "DESede");

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(CipherIvUtil.generateIv(cipher,iv)));
            encryptedText = cipher.doFinal(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText;
    }

    /**
     * 将加密后的数据bytes解密
     *
     * @param keyStr        密钥String
     * @param encryptedText 需要解密的加密数据bytes
     */
    public static byte[] decryptFromBytes(String keyStr, byte[] encryptedText, String iv) {
        byte[] clearText = null;
        try {
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(),
                    "DESede");

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(CipherIvUtil.generateIv(cipher,iv)));
            // A wrong key or corrupted data fails in doFinal. The null that is then returned makes
            // decrypt's new String throw, and that exception is caught as well.
            clearText = cipher.doFinal(encryptedText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearText;
    }
}
