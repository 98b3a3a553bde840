/*
 * Encrypts and decrypts byte arrays with Triple DES in ECB mode with PKCS5 padding, keyed by a
 * caller string. Both directions first bring the key to 24 characters through paddingKey. They
 * then build a DESede key spec from its bytes, turn it into a SecretKey with the shared factory
 * and run a fresh Cipher. So data decrypts only with a key that normalizes to the same string it
 * was encrypted with.
 */
package com.renvotro.crypto;

import com.sun.crypto.provider.SunJCE;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.lang.StringUtils;

public class TripleDesUtil {
	//加密方法
	private static final  String Algrithm  = "DESede";
	//加密/解密方式name
	private static final  String AlgrithmAndFillModel = "DESede/ECB/PKCS5Padding";
	private static final  String paddingKey = "PLACEHOLDER_DEFAULT_KEY_X";
	/**
	 * Created on first use by getKeyFactory and reused by every later call.
	 */
	private static SecretKeyFactory keyFactory = null;
	static {
		// Registers the SunJCE provider once, when the class loads, before any cipher or key
		// factory is requested.
		Security.addProvider(new SunJCE());
	}
	/**
	 * 加密
	 * @param key
	 * @param data
	 * @return
	 * @throws GeneralSecurityException
	 */
	public static byte[]  Encrypt(String key,byte[] data) throws GeneralSecurityException{
		String desKey = paddingKey(key);
		DESedeKeySpec tripleDesKeySpect = new DESedeKeySpec(desKey.getBytes());
		SecretKey secretKey = getKeyFactory().generateSecret(tripleDesKeySpect);    // 根据密钥材料生成 SecretKey 
		Cipher cipher = Cipher.getInstance(AlgrithmAndFillModel);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		return cipher.doFinal(data);
	}
	/**
	 * 解密
	 * @param key
	 * @param encryptedData
	 * @return
	 * @throws GeneralSecurityException
	 */
	public static byte[]  Decrypt(String key ,byte[] encryptedData) throws GeneralSecurityException{
		String desKey = paddingKey(key);
		DESedeKeySpec tripleDesKeySpect = new DESedeKeySpec(desKey.getBytes());
		SecretKey secretKey = getKeyFactory().generateSecret(tripleDesKeySpect);
		Cipher cipher = Cipher.getInstance(AlgrithmAndFillModel);
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		return cipher.doFinal(encryptedData);
	}
	
	/**
	 * Pads or cuts a key to 24 characters: a 6-character key gets the first 18 default characters
	 * appended, a 30-character key keeps its first 24, and a null or empty key is replaced by the
	 * whole default string.
	 */
	private static String paddingKey(String key){
		if(StringUtils.isEmpty(key))
			return paddingKey;
		//不足24位，用默认串补齐
		if(key.length()<24)
			return key.concat(paddingKey.substring(0, 24 - key.length()));
		//超出长度范围
		if(key.length()>24)
			return key.substring(0, 24);
		return key;
	}
	
	
	
	private static final SecretKeyFactory getKeyFactory() throws NoSuchAlgorithmException{
        if(keyFactory==null){
            keyFactory = SecretKeyFactory.getInstance(Algrithm);
        }
        return keyFactory;
    }

}
