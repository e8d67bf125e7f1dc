/*
 * Holds w_id, uid, accounts and an int type, the same fields as WithdrawAccount, but it is not
 * Serializable.
 */
package com.ixnezo.project.bean;

public class UserItemCapitalFlow {
public String w_id;
public String uid;
public String accounts;
public int type;
}
