package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One entry of the start-up configuration's list of the same name; the app reads none of its fields.
 */
public class ShareType {
}
