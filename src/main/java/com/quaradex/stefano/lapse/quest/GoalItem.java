/*
 * Holds one goal's title, its two subtitles and an id, plus a mutable state that starts at 0;
 * GoalAdapter treats state 2 as active, 1 as inactive and anything else as hidden.
 */
package com.quaradex.stefano.lapse.quest;

public class GoalItem {

    private String title;
    private String activeSubtitle;
    private String inactiveSubtitle;
    private int state;
    private int id;

    public GoalItem(int id, String title, String activeSubtitle, String inactiveSubtitle) {
        super();
        this.id = id;
        this.title = title;
        this.activeSubtitle = activeSubtitle;
        this.inactiveSubtitle = inactiveSubtitle;
        // New goals start at state 0, which GoalAdapter displays as "? ? ?" until setState changes
        // it.
        this.state = 0;
    }

    public String getTitle() {
        return this.title;
    }

    public String getActiveSubtitle() {
        return this.activeSubtitle;
    }

    public String getInactiveSubtitle() {
        return this.inactiveSubtitle;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }
}
