/*
 * Pairs a raw item list with a label that stays null until assigned.
 */
package app.state;

import java.util.ArrayList;

public final class NamedList {
    public final ArrayList items = new ArrayList();
    public String label;
}
