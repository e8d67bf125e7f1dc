/*
 * Common shape of list replies: result, message and typed item list.
 */
package com.zenrovio.shop.bean;

import java.util.List;

/**
 * 用于装载列表数据的自定义的JavaBean类标签。
 */
public interface ListData<T> {
    String getResult();
    String getMsg();
    List<T> getInfo();
}
