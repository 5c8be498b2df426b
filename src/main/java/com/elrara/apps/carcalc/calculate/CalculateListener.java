/*
 * Callback for each new cost result. The entity is null when InsurancePanel clears its result.
 */
package com.elrara.apps.carcalc.calculate;

interface CalculateListener {
    void onCalculated(CalculateEntity entity);
    
}
