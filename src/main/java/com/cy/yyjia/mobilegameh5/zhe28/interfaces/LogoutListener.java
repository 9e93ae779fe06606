/*
 * Single-method callback notified when the user logs out.
 */
package com.cy.yyjia.mobilegameh5.zhe28.interfaces;

public interface LogoutListener {

    void logout();
}
