/*
 * Holds one card's resource ids and its level changes. Three constructors build a two-answer card,
 * a one-answer card with right set to 0, and an effect card with no answers and a zeroed table of
 * two rows by four. Every field except ready is fixed after construction, and StoryActivity.show
 * reads the ids to fill the screen.
 */
package com.quaradex.stefano.lapse.quest;

/**
 * One card: the speaker, the text, the image and two answers with their level changes. A text card
 * has one answer; an effect card shows an effect's icon, title and details instead of answers.
 */
public class Quest {

    private int id;
    private int characterName;
    private int text;
    private int image;
    private int left;
    private int right;
    private int icon;
    private int title;
    private int details;
    /**
     * Indexed by answer and then level; the effect-card constructor builds it as two rows of four
     * zeros.
     */
    private int[][] deltas;
    /**
     * Written only through setReady and read by hasPending; every new card starts with false.
     */
    private boolean ready;

    public Quest(int id, int name, int text, int image, int left, int right, int[][] deltas) {
        this.id = id;
        this.characterName = name;
        this.text = text;
        this.image = image;
        this.left = left;
        this.right = right;
        this.deltas = deltas;
    }

    public Quest(int id, int name, int text, int image, int answer, int[][] deltas) {
        this(id, name, text, image, answer, 0, deltas);
    }

    /**
     * The fourth argument becomes the image. Left and right are 0, so show treats the card as
     * needing a single tap.
     */
    public Quest(int id, int name, int text, int card, int icon, int title, int details) {
        this(id, name, text, card, 0, 0, new int[2][4]);
        this.icon = icon;
        this.title = title;
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public int getCharacterName() {
        return characterName;
    }

    public int getText() {
        return text;
    }

    public int getImage() {
        return image;
    }

    public int getLeft() {
        return left;
    }

    /**
     * 0 on a text card and on an effect card, which have a single answer.
     */
    public int getRight() {
        return right;
    }

    /**
     * 0 unless this is an effect card.
     */
    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getDetails() {
        return details;
    }

    /**
     * Row 0 holds the four level changes of the left answer, row 1 those of the right one.
     */
    public int[] getDeltas(int direction) {
        // For a two-row table, a direction other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        return deltas[direction];
    }

    /**
     * The story flag of special and chained cards.
     */
    public boolean hasPending() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Pool quests and story cards share ids, so a card is matched by its id and its text.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Quest && ((Quest) o).id == id && ((Quest) o).text == text;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so equal quests hash alike; for example, id 94
        // with text 7 gives 31 * 94 + 7 = 2921.
        return 31 * id + text;
    }
}
