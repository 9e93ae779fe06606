package com.cy.yyjia.mobilegameh5.zhe28.event;

/**
 * Posted on the default EventBus when the user's points change (a task reward or a sign-in), so the screens showing the points reload them.
 */
public class CreditEvent {
}
