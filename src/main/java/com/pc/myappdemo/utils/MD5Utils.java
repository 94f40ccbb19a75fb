/*
 * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex characters. b & 0xff with %02x
 * turns byte -1 into "ff" and byte 10 into "0a".
 */
package com.pc.myappdemo.utils;

import java.security.MessageDigest;

/**
 * Description: MD5加密（小写十六进制）
 */
public class MD5Utils {

	public static String md5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
