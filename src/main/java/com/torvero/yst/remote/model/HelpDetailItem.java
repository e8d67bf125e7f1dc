package com.torvero.yst.remote.model;

/**
 * One stored FAQ entry (helpDtl).
 */
public class HelpDetailItem {
	public String id;
	public String pid;
	public String title;
	public String content;
}
