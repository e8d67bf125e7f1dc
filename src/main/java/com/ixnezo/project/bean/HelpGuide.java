/*
 * Serializable help entry holding an id, a title and a url.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 帮助说明
 */
public class HelpGuide implements Serializable {

	public String b_id;
	public String title;
	public String url;
}
