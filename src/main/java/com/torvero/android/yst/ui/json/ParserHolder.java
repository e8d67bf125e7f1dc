/*
 * Holds one shared ResultParser, a DefaultResultParser created when the class loads.
 */
package com.torvero.android.yst.ui.json;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public class ParserHolder {

	public static final ResultParser parser; 
	
	static {
		parser = new DefaultResultParser();
	}
}
