/*
 * Gson-filled holder for one shop tab; the fields are public plain strings, so id and color arrive
 * unchecked.
 */
package com.calnenia.taobu.shop.model;

import java.io.Serializable;

/**
 * A tab of the Shop page: its goods are asked for by id, and color ("#RRGGBB") tints the header
 * while the tab is shown.
 */
public class Channel implements Serializable {
    public String id;
    public String title;
    public String color;
}
