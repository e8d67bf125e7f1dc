/*
 * One wallet flow entry, holding its id, creation time, title, balance, price, types and state as
 * strings.
 */
package com.ixnezo.project.bean;

/**
 * 用户钱包流水表
 * 
 */
public class UserCapitalFlow {

public String c_id;
public String created_at;//时间
public String title;
public String balance;//余额
public String price;
public String capital_type;
public String frozen_type;
public String state;
}
