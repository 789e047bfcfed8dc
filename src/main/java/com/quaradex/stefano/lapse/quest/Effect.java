/*
 * Holds an effect's type and its changeable duration. Because equals and hashCode read only the
 * type, hash sets and list lookups treat effects by type alone.
 */
package com.quaradex.stefano.lapse.quest;

/**
 * An active effect: its type (1 radar … 11 war) and the cards it has left. Two effects of the same
 * type are equal whatever their durations, so a probe with duration -1 finds an active one.
 */
public class Effect {

    private int type;
    private int duration;

    public Effect(int type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Duration is the only field that changes, so an effect found by type can be counted down in
     * place.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Effect && ((Effect) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }

    @Override
    public String toString() {
        return "Effect " + type + " (" + duration + ")";
    }
}
