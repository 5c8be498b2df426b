/*
 * Behaves exactly like OutputVolumnWatcher: after each edit of the payment-term field it calls
 * LoanBuyCarFragment.calculate().
 */
package com.elrara.apps.carcalc.calculate;

/**
 * Recalculates once a picked payment term has been written into the field.
 */
class PaymentDeadlineWatcher extends OutputVolumnWatcher {

    PaymentDeadlineWatcher(LoanBuyCarFragment fragment) {
        super(fragment);
    }
}
