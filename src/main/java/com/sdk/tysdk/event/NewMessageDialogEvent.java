package com.sdk.tysdk.event;

/** A message dialog: title, content and the close button's text. */
public class NewMessageDialogEvent {
    /**
     * All three texts are shown as given; none is checked.
     */
    public final String title;
    public final String content;
    public final String closeText;

    public NewMessageDialogEvent(String title, String content, String closeText) {
        this.title = title;
        this.content = content;
        this.closeText = closeText;
    }
}
