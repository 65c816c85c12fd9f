/*
 * A plain holder whose public fields default to null and false until set.
 */
package model;

/**
 * One theme of a category: the link of its template zip and whether it needs a subscription.
 */
public class ThemeItem {
    public String link;
    public boolean premium;
}
