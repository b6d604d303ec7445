/*
 * Outcome listener: a typed value on success, else an error code and message.
 */
package com.brareto.channel_base.interfaces;

public interface UnionCallBack<T> {

    void onSuccess(T t);

    void onFailure(int errorCode, String msg);
}
