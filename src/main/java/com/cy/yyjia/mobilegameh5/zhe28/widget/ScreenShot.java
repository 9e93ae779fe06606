package com.cy.yyjia.mobilegameh5.zhe28.widget;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures of a game and the one tapped, handed to the picture viewer as the extra "phone".
 */
public class ScreenShot implements Serializable {

    /**
     * The list must itself be serializable, such as an ArrayList, for the object to travel as an
     * extra.
     */
    private List<String> photeUrls;
    /**
     * Index into photeUrls of the picture to open first.
     */
    private int position;

    public List<String> getPhoteUrls() {
        return photeUrls;
    }

    public void setPhoteUrls(List<String> photeUrls) {
        this.photeUrls = photeUrls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
