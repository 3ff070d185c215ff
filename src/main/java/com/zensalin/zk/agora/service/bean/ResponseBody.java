package com.zensalin.zk.agora.service.bean;

/**
 * The classroom service's answer: code "0" when done, otherwise msg tells why not.
 */
public class ResponseBody<T> {
    public String code;
    public String msg;
    public T data;
}
