package uk.co.veldarex.app.view.modules.main;

import java.util.ArrayList;
import java.util.List;

/**
 * One drawer entry read from assets/nav_items.json: its label and the sub-entries shown when it
 * is expanded (empty for a plain entry).
 */
public class NavModel {

    private String text;

    private List<NavModel> array = new ArrayList<>();

    public String getText() {
        return text;
    }

    public List<NavModel> getArray() {
        return array;
    }
}
