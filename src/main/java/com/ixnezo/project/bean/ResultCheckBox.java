/*
 * Result that holds a single state_cabinet string, set and read directly.
 */
package com.ixnezo.project.bean;

public class ResultCheckBox {
public String state_cabinet;
}
