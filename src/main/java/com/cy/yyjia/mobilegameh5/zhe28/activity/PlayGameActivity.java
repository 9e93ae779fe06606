package com.cy.yyjia.mobilegameh5.zhe28.activity;

import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;

/**
 * Plays a downloaded micro-client: the unzipped game in Constants.UNZIP_FILES_PATH, opened by the
 * unzip broadcast's receiver.
 */
public class PlayGameActivity extends PlayActivity {

    @Override
    protected String getPlayUrl() {
        // Ignores "play_url". UNZIP_FILES_PATH must end with a separator, since index.html is
        // appended directly.
        return "file://" + Constants.UNZIP_FILES_PATH + "index.html";
    }
}
