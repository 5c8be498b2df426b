// Stand-in for the vanchu common library's InputLimitListener, written from its callers in this
// project.
package com.vanchu.libs.common.ui;

/**
 * Told by InputLimitWatcher about each change of its field.
 */
public interface InputLimitListener {

    /**
     * The text grew past limit and was cut back to limit characters.
     */
    void onExceedLimit(int limit);

    /**
     * The text changed and is within limit.
     */
    void onInputChanged(String text, int limit);
}
