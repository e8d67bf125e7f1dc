/*
 * Holds a single public title string and has no behaviour of its own.
 */
package com.ixnezo.project.bean;

public class Applay {
	public String title;
}
