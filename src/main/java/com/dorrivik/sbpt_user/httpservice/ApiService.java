/*
 * One getter per endpoint interface; ApiFactory implements it.
 */
package com.dorrivik.sbpt_user.httpservice;

public interface ApiService {
    HomeService getHomeService();
    OrderService getOrderService();
    MyService getMyService();
    UserService getUserService();
}
