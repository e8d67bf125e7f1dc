/*
 * Computes the MD5 digest of a string and returns it as lowercase hexadecimal text.
 */
package com.ixnezo.util;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class Md5Util {
	
	public static String md5(String string)
	{
	    byte[] hash;
	    // A null input or an unavailable algorithm ends in the catch, which prints the error and
	    // returns null.
	    try
	    {
	        hash = string.getBytes();
	        MessageDigest md = MessageDigest.getInstance("MD5");
	        md.reset();
	        md.update(hash);
	        hash = md.digest();
	    }
	    catch (Exception e)
	    {
	        System.err.println(e.toString());
	        return null;
	    }
	    StringBuffer hex = new StringBuffer();
	    for (byte element : hash)
	    {
	        int i = element & 0xFF;
	        // Pads bytes below 0x10 so each byte gives two characters, e.g. 0x0A becomes "0a",
	        // making 32 characters for the 16-byte digest.
	        if (i < 0x10)
	            hex.append("0");
	        hex.append(Integer.toHexString(i));
	    }  
	    return hex.toString();
	}
}
