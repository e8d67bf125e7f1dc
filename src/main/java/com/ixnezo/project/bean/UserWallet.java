/*
 * Serializable wallet record that holds uid, withdrawals, balance and frozen as strings, plus its
 * UserCapitalFlow entries in capital_flow.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户钱包表
 * 
 */
public class UserWallet implements Serializable {
	private static final long serialVersionUID = 1L;
public String uid;
public String withdrawals;
public String balance;//余额
public String frozen;//冻结金额
public List<UserCapitalFlow> capital_flow;

}
