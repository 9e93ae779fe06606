/*
 * Pairs an int event type with an untyped data payload.
 */
package com.cy.yyjia.mobilegameh5.zhe28.model;

public class MyEventModel {

    public int eventType;
    public Object data;
}
