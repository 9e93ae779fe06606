package com.cy.yyjia.mobilegameh5.zhe28.event;

/**
 * Posted on the default EventBus when the nickname, QQ or address was changed, so the account screen shows the saved values.
 */
public class NickNameEvent {
}
