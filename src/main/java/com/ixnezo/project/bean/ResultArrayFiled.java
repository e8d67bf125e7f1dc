/*
 * Serializable holder of two UserItemTask lists, implement and launch.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;
import java.util.List;

public class ResultArrayFiled implements Serializable {
public List<UserItemTask> implement;
public List<UserItemTask> launch;
}
