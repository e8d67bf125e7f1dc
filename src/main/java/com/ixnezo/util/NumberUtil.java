/*
 * Formats a price with exactly two decimals, e.g. 3.5f becomes "3.50".
 */
package com.ixnezo.util;

import java.text.DecimalFormat;

public class NumberUtil {

	public static String formatPrice(float price)
	{
		DecimalFormat df = new DecimalFormat("0.00");
		
		return df.format(price);
		
	}
	
}
