package com.zenrovio.shop.callback;

/**
 * onData may receive a failed result; the receiver checks the payload itself.
 */
public interface ResultCallback<T> {

    /**
     * 服务器返回数据成功, 此时不一定请求成功
     *
     * @param data nullable
     */
    void onData(T data, boolean isLoadMore);

    /**
     * 请求失败
     */
    void onError(Throwable e, boolean isLoadMore);
}
