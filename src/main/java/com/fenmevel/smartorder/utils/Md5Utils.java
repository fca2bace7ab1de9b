/*
 * Hashes the string's bytes, in the platform default charset, with MD5 and returns the digest as
 * 32 lowercase hex characters.
 */
package com.fenmevel.smartorder.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
  public static String md5(String s) {
    byte[] digest = null;
    byte[] digestBytes = s.getBytes();
    try {
      digest = MessageDigest.getInstance("MD5").digest(digestBytes);
    } catch (NoSuchAlgorithmException e) {}
    StringBuilder builder = new StringBuilder();
    for (int index = 0; index < digest.length; index++) {
        // A negative byte prints as eight characters, such as "ffffff9a", so only the last two are
        // kept; a single digit is zero-padded, so 0x0a becomes "0a".
        String hex = Integer.toHexString(digest[index]);
        if (hex.length() == 1) {
          builder.append('0');
          builder.append(hex.charAt(hex.length() - 1));
        } else {
          builder.append(hex.substring(hex.length() - 2));
        }
      }
   return builder.toString();
  }
}
