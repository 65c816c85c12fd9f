/*
 * A plain holder whose themes list starts empty; size is stored apart from the list, so the two
 * can differ.
 */
package model;

import java.util.ArrayList;

/**
 * One category of the settings document: its id, name, theme count and themes.
 */
public class CategoryItem {
    public int id;
    public String name;
    public int size;
    public ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();
}
