package com.dorrivik.sbpt_user.http;

public interface UrlConstant {
    String BASE = "http://203.0.113.10/";
}
