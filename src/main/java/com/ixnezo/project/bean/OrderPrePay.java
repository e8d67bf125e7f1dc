/*
 * Serializable pre-payment record that keeps balance, price, order and people counts as strings.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 *  订单预付信息
 */
public class OrderPrePay implements Serializable{
public String balance; //余额
public String pre_pay;
public String price;
public String p_id;
public String title;
public String orders;
public String people;
public String max_people;
}
