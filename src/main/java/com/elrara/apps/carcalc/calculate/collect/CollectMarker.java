/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.elrara.apps.carcalc.calculate.collect;

class CollectMarker {
}
