/*
 * Immutable: the id, the payload of any type and the flag are fixed in the constructor and only
 * read back through the getters.
 */
package com.alvevia.gamedapruoi.Model;

/**
 * A message posted on MyApplication.bus: an id and a text that the subscribers filter on, and a
 * flag.
 */
public class Mesenger<T> {

    private final int id;
    private final T mes;
    private final boolean ckeck;

    public Mesenger(int id, T mes, boolean ckeck) {
        this.id = id;
        this.mes = mes;
        this.ckeck = ckeck;
    }

    public int getId() {
        return id;
    }

    public T getMes() {
        return mes;
    }

    public boolean isCkeck() {
        return ckeck;
    }
}
