/*
 * Address of the other-features page, built by appending its path to ServerConstants.BASE_URL.
 */
package com.elrara.apps.carcalc.constant;

public class FeatureConstants {
    public static final String OTHER_FEATURES_URL = ServerConstants.BASE_URL + "/other_features.html";
}
