package com.cy.yyjia.mobilegameh5.zhe28.event;

/**
 * Posted on the default EventBus when a payment page reports that the payment finished, so the user centre reloads the balance.
 */
public class PayCompleteEvent {
}
