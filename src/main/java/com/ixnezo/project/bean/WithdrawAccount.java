/*
 * Serializable withdrawal account that holds w_id, uid, an int type and the accounts string.
 * toString prints all four fields.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 提现账号
 */
public class WithdrawAccount implements Serializable {
	private static final long serialVersionUID = 1L;
	public String w_id;
	public String uid;
	public int type;
	public String accounts;

	@Override
	public String toString() {
		return "WithdrawAccount [w_id=" + w_id + ", type=" + type
				+ ", accounts=" + accounts + ", uid=" + uid + "]";
	}

}
