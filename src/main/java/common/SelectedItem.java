/*
 * Process-wide static holding the description screen's input; it stays 0 until a screen writes it.
 */
package common;

/**
 * The item the description screen shows: 1-8 the guide entries, 9 subscriptions, 10-20 the
 * highlight channels and 21-28 the TV channels. Set just before that screen starts.
 */
public final class SelectedItem {

    public static int selected;
}
