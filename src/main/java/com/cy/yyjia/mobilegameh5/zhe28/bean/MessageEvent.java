package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * Posted on the default EventBus when the login state or the account data changes (login, logout,
 * account info saved); subscribers reload what they show of the user.
 */
public class MessageEvent {
}
