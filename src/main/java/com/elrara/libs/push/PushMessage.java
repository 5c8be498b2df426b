/*
 * Plain holder of a push message's fields, all unset (0 or null) until their setters run.
 * PushNotifier reads type to choose between a notification and the message listener, and uses
 * title, content and ticker as the notification text.
 */
package com.elrara.libs.push;

/**
 * A push message. Type 1 is a notification; the extra travels to the screen it opens.
 */
public class PushMessage {

    /**
     * Only 1 is treated specially; every other value counts as a message that is not a
     * notification.
     */
    private int type;
    private String title;
    private String content;
    private String ticker;
    private String extra;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTicker() {
        return this.ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
